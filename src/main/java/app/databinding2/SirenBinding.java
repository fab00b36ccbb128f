/*
 * Concrete siren-screen binding: mapBindings fills a five-slot array where slot 0 is the
 * relative-layout root, slot 1 the included toolbar's binding and slots 2 to 4 the id-mapped
 * views, and the constructor hands these to SirenBase. Its dirty state covers both itself and the
 * toolbar: invalidateAll, executeBindings and hasPendingBindings each also act on the toolbar
 * binding.
 */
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
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIndices;
    public long dirtyFlags;
    public final RelativeLayout rootLayout;
    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0 includes toolbar_layout with its binding at slot 1, so viewIndices starts at 2.
        includes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{1}, new int[]{R.layout.toolbar_layout});
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.ivSiren, 2);
        viewIndices.put(R.id.adView, 3);
        viewIndices.put(R.id.banner_container, 4);
    }
    public SirenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIndices));
    }
    private SirenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1; arguments follow SirenBase's parameter order, so bindings[3], where
        // R.id.adView was put, comes first.
        super(bindingComponent, root, 1
                , (AdView) bindings[3]
                , (LinearLayout) bindings[4]
                , (ToolbarBase) bindings[1]
                , (ImageView) bindings[2]
        );
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reads the toolbar field directly, so slot 1 must yield a toolbar binding for this call
        // and invalidateAll to work.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is non-zero, so hasPendingBindings reports true until executeBindings clears it.
            this.dirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
