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
 * Views of activity_permission: the Allow and Skip buttons, their row, the title and explanation
 * texts, an image, and the native ad with its wrapper.
 */
public abstract class ActivityPermissionBinding extends ViewDataBinding {
  public final Button btAllow;

  public final Button btReject;

  public final ImageView imageView;

  public final LinearLayout linearLayout;

  public final LinearLayout nAdsContainer;

  public final NativeAdLayout nativeAdContainer;

  public final TextView textView;

  public final TextView tvPermission;

  /**
   * The two Buttons, two LinearLayouts and two TextViews have matching types, so a call that
   * swaps the two of a pair still compiles.
   */
  public ActivityPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAllow, Button btReject, ImageView imageView, LinearLayout linearLayout,
      LinearLayout nAdsContainer, NativeAdLayout nativeAdContainer, TextView textView,
      TextView tvPermission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAllow = btAllow;
    this.btReject = btReject;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.nAdsContainer = nAdsContainer;
    this.nativeAdContainer = nativeAdContainer;
    this.textView = textView;
    this.tvPermission = tvPermission;
  }

  /**
   * The cast succeeds only if the object built for this layout is an ActivityPermissionBinding.
   * Otherwise it throws ClassCastException.
   */
  public static ActivityPermissionBinding inflate(LayoutInflater inflater) {
    return (ActivityPermissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_permission, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
