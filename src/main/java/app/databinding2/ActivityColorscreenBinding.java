/*
 * Declares the typed view references of the color screen layout and a static inflate entry point.
 * The Impl subclass supplies the views, in constructor order, from the array its mapping step
 * fills. Each field is final and set once in the constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.divyanshu.colorseekbar.ColorSeekBar;
import com.google.android.gms.ads.AdView;
import com.galnovo.newcolorephonescreen.R;

public abstract class ActivityColorscreenBinding extends ViewDataBinding {
  public final AdView adView;

  public final LinearLayout bannerContainer;

  public final ColorSeekBar colorSeekBar;

  public final ConstraintLayout colorLayout;

  public final ImageView ivBack;

  public final Toolbar toolbar;

  public final View v1;

  public final View v10;

  public final View v11;

  public final View v12;

  public final View v2;

  public final View v3;

  public final View v4;

  public final View v5;

  public final View v6;

  public final View v7;

  public final View v8;

  public final View v9;

  /**
   * Parameter rootLayout is stored in colorLayout. The twelve View parameters run v1, v10, v11,
   * v12, then v2 to v9, not in numeric order. Because they share one type, passing them out of
   * order still compiles and silently binds the wrong views.
   */
  public ActivityColorscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, LinearLayout bannerContainer, ColorSeekBar colorSeekBar,
      ConstraintLayout rootLayout, ImageView ivBack, Toolbar toolbar, View v1, View v10, View v11,
      View v12, View v2, View v3, View v4, View v5, View v6, View v7, View v8, View v9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bannerContainer = bannerContainer;
    this.colorSeekBar = colorSeekBar;
    this.colorLayout = rootLayout;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.v1 = v1;
    this.v10 = v10;
    this.v11 = v11;
    this.v12 = v12;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.v5 = v5;
    this.v6 = v6;
    this.v7 = v7;
    this.v8 = v8;
    this.v9 = v9;
  }

  public static ActivityColorscreenBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, attachToParent false, and the default component from
    // DataBindingUtil. The cast holds only while this layout maps to a binding of this type.
    return (ActivityColorscreenBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_colorscreen, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
