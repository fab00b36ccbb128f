/*
 * Creates the disco ball binding from a root view whose layout includes the toolbar layout.
 * mapBindings fills four slots from both the include table and the id table, and the included
 * toolbar binding lands in slot 1. invalidateAll, hasPendingBindings and executeBindings each
 * reach that nested binding after handling this binding's own mDirtyFlags.
 */
package app.databinding2;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.galnovo.newcolorephonescreen.R;

public class ActivityDiscoBallBindingImpl extends ActivityDiscoBallBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // The 4 is the slot count. setIncludes says the view in slot 0 holds one include,
    // toolbar_layout, whose binding goes in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(
        0
        , new String[] {"toolbar_layout"}
        , new int[] {1}
        , new int[] {R.layout.toolbar_layout});
    // Ids start at slot 2 because slot 1 is taken by the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivDiscoBall, 2);
    sViewsWithIds.put(R.id.banner_container, 3);
  }

  public final RelativeLayout rootLayout;

  public ActivityDiscoBallBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityDiscoBallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1 here, where the layouts without an include pass 0. The
    // ToolbarBase cast on slot 1 needs mapBindings to have put a binding object, not a view, in
    // that slot.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[3]
        , (ToolbarBase) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    // The root sits in slot 0 and is kept in this subclass rather than in the parent.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);

    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * Sets bit 0x2 where the layouts without an include use 0x1. It refreshes the included toolbar
   * before requestRebind(). A null toolbarLayout throws NullPointerException here, and the constructor calls
   * this method.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nested toolbar also counts, so this can return true while this binding's
    // own bits are zero.
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Clears its own bits and then runs the included toolbar's pending bindings.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarLayout);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
