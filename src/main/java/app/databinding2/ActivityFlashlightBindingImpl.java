/*
 * Builds the flashlight binding from seven slots filled by mapBindings: slot 0 is the
 * ConstraintLayout root and slots 1 to 6 are the ids in the static block. It then runs the same
 * set-bit, clear-bit dirty cycle as the other layouts without variables.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galnovo.newcolorephonescreen.R;

public class ActivityFlashlightBindingImpl extends ActivityFlashlightBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // These slot numbers fix which array index each cast in the private constructor reads.
    SparseIntArray viewIdValues = new SparseIntArray();
    viewIdValues.put(R.id.horizontalWheelView, 1);
    viewIdValues.put(R.id.textStatus, 2);
    viewIdValues.put(R.id.imageView2, 3);
    viewIdValues.put(R.id.buttonoff, 4);
    viewIdValues.put(R.id.buttonon, 5);
    viewIdValues.put(R.id.banner_container, 6);
    sViewsWithIds = viewIdValues;
  }

  public final ConstraintLayout rootLayout;

  public ActivityFlashlightBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 7 is one past the highest slot, 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private ActivityFlashlightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent's parameter order, not slot order. buttonOff comes from slot 4
    // because R.id.buttonoff maps to 4, and buttonOn comes from slot 5.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (com.github.shchurov.horizontalwheelview.HorizontalWheelView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Leaves the root without the layout tag that the mapper checked.
    this.rootLayout.setTag(null);

    // Lets the library find this binding from its root view by the dataBinding key.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Follows the same pattern as the other layouts without an include: set bit 0x1, then call requestRebind().
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so any id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
