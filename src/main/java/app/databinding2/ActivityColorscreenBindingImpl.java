/*
 * Builds the color screen binding from an inflated root. The static table gives each identified
 * view a slot, mapBindings fills an array of 18 objects from the root, and the private constructor
 * passes those slots to the parent's fields. The layout has no variables, so its update cycle only
 * moves mDirtyFlags: invalidateAll sets a bit, executeBindings clears it, and hasPendingBindings
 * reports whether any bit is set. Each access to mDirtyFlags is under synchronized(this).
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galnovo.newcolorephonescreen.R;

public class ActivityColorscreenBindingImpl extends ActivityColorscreenBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 17 are keyed by view id. Slot 0 holds the root view, which is why mapBindings
    // below is asked for 18 entries.
    SparseIntArray viewIdValues = new SparseIntArray();
    viewIdValues.put(R.id.toolbar, 1);
    viewIdValues.put(R.id.ivback, 2);
    viewIdValues.put(R.id.v1, 3);
    viewIdValues.put(R.id.v2, 4);
    viewIdValues.put(R.id.v3, 5);
    viewIdValues.put(R.id.v4, 6);
    viewIdValues.put(R.id.v5, 7);
    viewIdValues.put(R.id.v6, 8);
    viewIdValues.put(R.id.v7, 9);
    viewIdValues.put(R.id.v8, 10);
    viewIdValues.put(R.id.v9, 11);
    viewIdValues.put(R.id.v10, 12);
    viewIdValues.put(R.id.v11, 13);
    viewIdValues.put(R.id.v12, 14);
    viewIdValues.put(R.id.color_seek_bar, 15);
    viewIdValues.put(R.id.adView, 16);
    viewIdValues.put(R.id.banner_container, 17);
    sViewsWithIds = viewIdValues;
  }

  public ActivityColorscreenBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 18 must stay one more than the highest slot in sViewsWithIds, or slot 17 would
    // fall outside the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }
  private ActivityColorscreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because nothing observable is bound. Each cast reads the slot
    // given to that id above; for example, bindings[12] is v10 because R.id.v10 maps to 12.
    super(bindingComponent, root, 0
        , (com.google.android.gms.ads.AdView) bindings[16]
        , (android.widget.LinearLayout) bindings[17]
        , (com.divyanshu.colorseekbar.ColorSeekBar) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[11]
        );
    // Clears the root's layout tag, which the mapper's getDataBinder read to choose this class.
    this.colorLayout.setTag(null);

    // Stores this binding on the root under the library's dataBinding key, so the binding can be
    // found again from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs after every field is set. It replaces the all-ones starting value of mDirtyFlags with
    // 0x1 and schedules a rebind.
    invalidateAll();
  }

  /**
   * Sets dirty bit 0x1, replacing the all-ones initial value, then calls requestRebind().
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
    // This layout has no variables, so every id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Clears all dirty bits, so hasPendingBindings() then returns false.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
