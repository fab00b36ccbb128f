package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.galnovo.newcolorephonescreen.R;

public class AppItemBinding extends AppItemBase {
    public static final SparseIntArray viewIndices;
    public long is;
    public final LinearLayout android;
    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.ivAppsIcon, 1);
        viewIndices.put(R.id.tvAppsName, 2);
        viewIndices.put(R.id.switchCompat, 3);
    }
    public AppItemBinding(a.k.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 4, null, viewIndices));
    }
    private AppItemBinding(a.k.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (SwitchCompat) bindings[3]
                , (TextView) bindings[2]
        );
        this.is = -1;
        this.android = (LinearLayout) bindings[0];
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
