/*
 * Builds the notification apps binding from a root that includes the toolbar layout. mapBindings
 * fills 16 slots: 0 is the root, 1 is the included toolbar binding, and 2 to 15 are the ids below.
 * The private constructor passes these to the parent in its parameter order. The dirty cycle spans
 * both bindings: invalidateAll and hasPendingBindings also reach the toolbar, and executeBindings
 * clears this binding's bits and then runs the toolbar's.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galnovo.newcolorephonescreen.R;

public class ActivityNotificationAppsBindingImpl extends ActivityNotificationAppsBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // 16 is the slot count and matches mapBindings below. The include in slot 0 puts the
    // toolbar_layout binding at slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(
        0
        , new String[] {"toolbar_layout"}
        , new int[] {1}
        , new int[] {R.layout.toolbar_layout});
    // Ids start at slot 2 because slot 1 is the include. Several ids differ from the fields they
    // feed: textView3 goes to titleText, textView6 to searchInput, and tvSyatemApps to
    // tvSystemApps.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nAds, 2);
    sViewsWithIds.put(R.id.native_ad_container, 3);
    sViewsWithIds.put(R.id.textView3, 4);
    sViewsWithIds.put(R.id.tvApps, 5);
    sViewsWithIds.put(R.id.tvDownloadedApps, 6);
    sViewsWithIds.put(R.id.tvSyatemApps, 7);
    sViewsWithIds.put(R.id.tvAllApps, 8);
    sViewsWithIds.put(R.id.textView6, 9);
    sViewsWithIds.put(R.id.ivSearch, 10);
    sViewsWithIds.put(R.id.rvApps, 11);
    sViewsWithIds.put(R.id.rvSystemApps, 12);
    sViewsWithIds.put(R.id.rvAllApps, 13);
    sViewsWithIds.put(R.id.adView, 14);
    sViewsWithIds.put(R.id.banner_container, 15);
  }

  public final ConstraintLayout rootLayout;

  public ActivityNotificationAppsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityNotificationAppsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 1, as in the other layout with an include. The RecyclerView slots
    // come in the parent's order rvAllApps, rvApps, rvSystemApps, which reads slots 13, 11 and 12,
    // matching the ids R.id.rvAllApps 13, rvApps 11 and rvSystemApps 12.
    super(bindingComponent, root, 1
        , (com.google.android.gms.ads.AdView) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (ToolbarBase) bindings[1]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[2]
        , (com.facebook.ads.NativeAdLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (android.widget.EditText) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag that the mapper used to choose this class.
    this.rootLayout.setTag(null);

    // Attaches this binding to the root so it can be looked up later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Runs last because it reads the toolbar field set by the parent constructor.
    invalidateAll();
  }

  /**
   * Sets bit 0x2, then refreshes the included toolbar before requestRebind(). A null toolbar throws
   * NullPointerException here, and the constructor calls this method.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A dirty toolbar makes this binding report pending work too.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Clears its own bits and runs the toolbar binding's pending bindings.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
