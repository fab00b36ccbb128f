package app.databinding2;

import a.k.d_2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.galnovo.newcolorephonescreen.R;

public class ActivityDiscoBallBindingImpl extends ActivityDiscoBallBinding {
  /**
   * Declares one include, toolbar_layout, placed inside slot 0 and stored in slot 1. The 4 matches
   * the bindings array length below.
   */
  public static final ViewDataBinding.c_2 sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.c_2(4);
    sIncludes.a(
        0
        , new String[] {"toolbar_layout"}
        , new int[] {1}
        , new int[] {R.layout.toolbar_layout});
    // Slots 2 and 3. With the root at 0 and the include at 1, there are four slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivDiscoBall, 2);
    sViewsWithIds.put(R.id.banner_container, 3);
  }

  public final RelativeLayout rootLayout;

  public ActivityDiscoBallBindingImpl(d_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityDiscoBallBindingImpl(d_2 bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 accounts for the included toolbar binding.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[3]
        , (ToolbarLayoutBinding) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);

    root.setTag(a.k.g.a_2.dataBinding, this);
    g();
  }

  /**
   * Sets bit 0x2 where the layouts without an include use 0x1. It refreshes the included toolbar
   * before l(). A null toolbarLayout throws NullPointerException here, and the constructor calls
   * this method.
   */
  @Override
  public void g() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    toolbarLayout.g();
    l();
  }

  /**
   * Reports dirty if this binding or the included toolbar is dirty. Its own flags are read under
   * the lock first, and the toolbar is checked outside it.
   */
  @Override
  public boolean e() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarLayout.e()) {
        return true;
    }
    return false;
  }



  /**
   * Clears its own bits and then calls c() on the included toolbar.
   */
  @Override
  public void b() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    toolbarLayout.c();
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
