package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.galnovo.newcolorephonescreen.R;

public class SirenBinding extends SirenBase {
    public static final ViewDataBinding.c_2 includes;
    public static final SparseIntArray viewIndices;
    public long is;
    public final RelativeLayout android;
    static {
        includes = new ViewDataBinding.c_2(5);
        includes.a(0, new String[]{"toolbar_layout"}, new int[]{1}, new int[]{R.layout.toolbar_layout});
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.ivSiren, 2);
        viewIndices.put(R.id.adView, 3);
        viewIndices.put(R.id.banner_container, 4);
    }
    public SirenBinding(a.k.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 5, includes, viewIndices));
    }
    private SirenBinding(a.k.d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AdView) bindings[3]
                , (LinearLayout) bindings[4]
                , (ToolbarBase) bindings[1]
                , (ImageView) bindings[2]
        );
        this.is = -1;
        this.android = (RelativeLayout) bindings[0];
        this.android.setTag(null);
        root.setTag(a.k.g.a_2.dataBinding, this);
        g();
    }
    @Override
    public void b() {
        synchronized (this) {
            this.is = 0;
        }
        this.toolbar.c();
    }
    @Override
    public boolean e() {
        synchronized (this) {
            if (this.is != 0) {
                return true;
            }
        }
        if (this.toolbar.e()) {
            return true;
        }
        return false;
    }
    @Override
    public void g() {
        synchronized (this) {
            this.is = 2;
        }
        this.toolbar.g();
        l();
    }
}
