package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galnovo.newcolorephonescreen.R;

public class SplashBinding extends SplashBase {
    public static final SparseIntArray viewIndices = new SparseIntArray();
    public long is;
    public final ConstraintLayout android;
    static {
        viewIndices.put(R.id.splashimage, 1);
        viewIndices.put(R.id.linearLayout, 2);
        viewIndices.put(R.id.go, 3);
    }
    public SplashBinding(a.k.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 4, null, viewIndices));
    }
    private SplashBinding(a.k.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[1]
        );
        this.is = -1;
        this.android = (ConstraintLayout) bindings[0];
        this.android.setTag(null);
        root.setTag(a.k.g.a_2.dataBinding, this);
        g();
    }
    @Override
    public void b() {
        synchronized (this) {
            this.is = 0;
        }
    }
    @Override
    public boolean e() {
        synchronized (this) {
            if (this.is != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void g() {
        synchronized (this) {
            this.is = 1;
        }
        l();
    }
}
