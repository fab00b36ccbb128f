/*
 * Holds the disco ball layout's view references, with the included toolbar kept as a nested
 * binding, and offers a static inflate for that layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.galnovo.newcolorephonescreen.R;

public abstract class ActivityDiscoBallBinding extends ViewDataBinding {
  public final LinearLayout bannerContainer;

  public final ToolbarBase toolbarLayout;

  public final ImageView ivDiscoBall;

  /**
   * The toolbar binding is registered as contained only when it is not null. The Impl subclass
   * passes slot 1 of its mapped array here.
   */
  public ActivityDiscoBallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerContainer, ToolbarBase toolbarLayout, ImageView ivDiscoBall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.toolbarLayout = toolbarLayout;
    // register this binding as the container of the included toolbar binding
    if (toolbarLayout != null) {
      setContainedBinding(toolbarLayout);
    }
    this.ivDiscoBall = ivDiscoBall;
  }

  public static ActivityDiscoBallBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and with the default DataBindingUtil component.
    return (ActivityDiscoBallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_disco_ball, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
