package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;
import com.galnovo.newcolorephonescreen.R;

/**
 * Views of activity_permission: two groups, each with a layout, text and button, plus an image and
 * a native ad container.
 */
public abstract class ActivityPermissionBinding extends ViewDataBinding {
  public final Button firstButton;

  public final Button secondButton;

  public final ImageView imageView;

  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final NativeAdLayout nativeAdContainer;

  public final TextView firstText;

  public final TextView secondText;

  /**
   * The first and second groups have matching types, so a call that exchanges the Button,
   * LinearLayout or TextView pairs still compiles.
   */
  public ActivityPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, ImageView imageView, LinearLayout firstLayout,
      LinearLayout secondLayout, NativeAdLayout nativeAdContainer, TextView firstText,
      TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.imageView = imageView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.nativeAdContainer = nativeAdContainer;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  /**
   * The cast succeeds only if the object built for this layout is an ActivityPermissionBinding.
   * Otherwise it throws ClassCastException.
   */
  public static ActivityPermissionBinding inflate(LayoutInflater inflater) {
    return (ActivityPermissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_permission, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
