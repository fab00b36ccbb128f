/*
 * Wires the main layout's binding. The static table gives 14 view ids the slots 1 to 14,
 * mapBindings fills 15 slots from the root, and the private constructor hands them to the parent
 * in the parent's parameter order. With no variables, the only state is mDirtyFlags, which
 * invalidateAll sets and executeBindings clears under synchronized(this).
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galnovo.newcolorephonescreen.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    // Some ids differ from the fields they feed. scrollView2 feeds scrollView, and colorscreen,
    // ledflash, rateapp and shareapp feed the cv-prefixed card fields.
    SparseIntArray viewIdValues = new SparseIntArray();
    viewIdValues.put(R.id.imageView, 1);
    viewIdValues.put(R.id.textView, 2);
    viewIdValues.put(R.id.scrollView2, 3);
    viewIdValues.put(R.id.native_ad_container, 4);
    viewIdValues.put(R.id.mainGrid, 5);
    viewIdValues.put(R.id.cvFlashSettings, 6);
    viewIdValues.put(R.id.ledflash, 7);
    viewIdValues.put(R.id.cvDiscoBall, 8);
    viewIdValues.put(R.id.cvSiren, 9);
    viewIdValues.put(R.id.colorscreen, 10);
    viewIdValues.put(R.id.rateapp, 11);
    viewIdValues.put(R.id.shareapp, 12);
    viewIdValues.put(R.id.adView, 13);
    viewIdValues.put(R.id.banner_container, 14);
    sViewsWithIds = viewIdValues;
  }

  public final ConstraintLayout rootLayout;

  public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 15 is the highest slot, 14, plus one for the root in slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Trace: the third argument is bindings[10], the view with R.id.colorscreen, which the parent
    // stores as cvColorScreen.
    super(bindingComponent, root, 0
        , (com.google.android.gms.ads.AdView) bindings[13]
        , (android.widget.LinearLayout) bindings[14]
        , (androidx.cardview.widget.CardView) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[8]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[9]
        , (android.widget.ImageView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (android.widget.GridLayout) bindings[5]
        , (com.facebook.ads.NativeAdLayout) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[11]
        , (android.widget.ScrollView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[12]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the layout tag from the root once the fields are bound.
    this.rootLayout.setTag(null);

    // Keeps this binding on the root under the dataBinding key.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Called last, so every field exists when the rebind is requested.
    invalidateAll();
  }

  /**
   * Sets bit 0x1 and then calls requestRebind(), as in the other layouts without an include.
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
    // No variables are declared, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change can mark this binding dirty.
    return false;
  }

  /**
   * Clears all bits, so hasPendingBindings() reports clean until the next invalidateAll().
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
