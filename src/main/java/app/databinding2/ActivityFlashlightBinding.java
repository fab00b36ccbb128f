/*
 * Gives typed access to the flashlight layout's views, with a static inflate entry point. The
 * views are two on/off image buttons, a wheel view, an image, a status text and a banner
 * container.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.shchurov.horizontalwheelview.HorizontalWheelView;
import com.galnovo.newcolorephonescreen.R;

public abstract class ActivityFlashlightBinding extends ViewDataBinding {
  public final LinearLayout bannerContainer;

  public final ImageView buttonOff;

  public final ImageView buttonOn;

  public final HorizontalWheelView horizontalWheelView;

  public final ImageView imageView2;

  public final TextView textStatus;

  /**
   * buttonOff and buttonOn are adjacent ImageView parameters and imageView2 is a third. Swapping
   * arguments among them compiles but binds the wrong views.
   */
  public ActivityFlashlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerContainer, ImageView buttonOff, ImageView buttonOn,
      HorizontalWheelView horizontalWheelView, ImageView imageView2, TextView textStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.buttonOff = buttonOff;
    this.buttonOn = buttonOn;
    this.horizontalWheelView = horizontalWheelView;
    this.imageView2 = imageView2;
    this.textStatus = textStatus;
  }

  public static ActivityFlashlightBinding inflate(LayoutInflater inflater) {
    // Inflates R.layout.activity_flashlight unattached, using the default component.
    return (ActivityFlashlightBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_flashlight, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
