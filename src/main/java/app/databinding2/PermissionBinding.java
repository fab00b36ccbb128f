/*
 * Binds the permission screen layout: mapBindings walks the root view into a nine-slot array using
 * viewIndices, and the private constructor passes eight of those views to
 * ActivityPermissionBinding and keeps slot 0 as the scroll-view root. No variables or observed
 * fields exist, so the binding state is just dirtyFlags: invalidateAll sets it and asks for a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;
import com.galnovo.newcolorephonescreen.R;

public class PermissionBinding extends ActivityPermissionBinding {
    // Maps view ids to their slot in the bindings array.
    public static final SparseIntArray viewIndices
            = new SparseIntArray();
    public long dirtyFlags;
    public final NestedScrollView rootLayout;

    static {
        viewIndices.put(R.id.imageView, 1);
        viewIndices.put(R.id.textView, 2);
        viewIndices.put(R.id.nAds, 3);
        viewIndices.put(R.id.native_ad_container, 4);
        viewIndices.put(R.id.tvpermission, 5);
        viewIndices.put(R.id.linearLayout, 6);
        viewIndices.put(R.id.btreject, 7);
        viewIndices.put(R.id.btallow, 8);
    }

    public PermissionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndices));
    }

    private PermissionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are ordered by the superclass constructor's parameters rather than by slot;
        // for example R.id.btallow was put at 8, so bindings[8] is the first Button, and each cast
        // must stay in step with the map above or the constructor throws ClassCastException.
        super(bindingComponent, root, 0
                , (Button) bindings[8]
                , (Button) bindings[7]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[3]
                , (NativeAdLayout) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
        );
        // -1 marks every bit dirty; invalidateAll below replaces it with 1, still non-zero, until
        // the first executeBindings.
        this.dirtyFlags = -1;
        this.rootLayout = (NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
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
