/*
 * Concrete binding for the row layout: it maps the row's views by id into a four-slot array, hands
 * the icon, switch and name to AppItemBase, and tags the root view with itself. The layout has no
 * variables or observed fields, so binding work only clears a dirty flag that invalidateAll sets
 * and hasPendingBindings reads.
 */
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
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is left for the root
     * layout.
     */
    public static final SparseIntArray viewIndices;
    public long dirtyFlags;
    public final LinearLayout rootLayout;
    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.ivAppsIcon, 1);
        viewIndices.put(R.id.tvAppsName, 2);
        viewIndices.put(R.id.switchCompat, 3);
    }
    public AppItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndices));
    }
    private AppItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow AppItemBase's parameter order, not slot order: R.id.switchCompat was
        // put at 3, so bindings[3] becomes appSwitch.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (SwitchCompat) bindings[3]
                , (TextView) bindings[2]
        );
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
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
