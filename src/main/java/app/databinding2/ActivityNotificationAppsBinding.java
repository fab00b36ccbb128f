/*
 * Holds the view references of the notification apps screen. These are three app lists with header
 * texts, a search field and icon, the included toolbar as a nested binding, and native and banner
 * ad containers. The constructor registers the toolbar binding as contained before it sets the
 * remaining fields, and inflate builds the layout with the default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.galnovo.newcolorephonescreen.R;

public abstract class ActivityNotificationAppsBinding extends ViewDataBinding {
  public final AdView adView;

  public final LinearLayout bannerContainer;

  public final ToolbarBase toolbar;

  public final ImageView ivSearch;

  public final LinearLayout nAdsContainer;

  public final NativeAdLayout nativeAdContainer;

  public final RecyclerView rvAllApps;

  public final RecyclerView rvApps;

  public final RecyclerView rvSystemApps;

  public final TextView titleText;

  public final EditText searchInput;

  public final TextView tvAllApps;

  public final TextView tvApps;

  public final TextView tvDownloadedApps;

  public final TextView tvSystemApps;

  /**
   * One parameter name differs from the field it fills: nAds goes to nAdsContainer.
   * The three RecyclerView
   * parameters sit side by side, so swapping them still compiles.
   */
  public ActivityNotificationAppsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AdView adView, LinearLayout bannerContainer, ToolbarBase toolbar,
      ImageView ivSearch, LinearLayout nAds, NativeAdLayout nativeAdContainer,
      RecyclerView rvAllApps, RecyclerView rvApps, RecyclerView rvSystemApps, TextView titleText,
      EditText searchInput, TextView tvAllApps, TextView tvApps, TextView tvDownloadedApps,
      TextView tvSystemApps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bannerContainer = bannerContainer;
    this.toolbar = toolbar;
    // register this binding as the container of the included toolbar binding
    if (toolbar != null) {
      setContainedBinding(toolbar);
    }
    this.ivSearch = ivSearch;
    this.nAdsContainer = nAds;
    this.nativeAdContainer = nativeAdContainer;
    this.rvAllApps = rvAllApps;
    this.rvApps = rvApps;
    this.rvSystemApps = rvSystemApps;
    // The Impl subclass fills titleText from the view with id textView3.
    this.titleText = titleText;
    // searchInput is an EditText and the only editable view here. The Impl subclass takes it from
    // the slot of R.id.textView6.
    this.searchInput = searchInput;
    this.tvAllApps = tvAllApps;
    this.tvApps = tvApps;
    this.tvDownloadedApps = tvDownloadedApps;
    this.tvSystemApps = tvSystemApps;
  }

  public static ActivityNotificationAppsBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and returns the binding cast to this type.
    return (ActivityNotificationAppsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_notification_apps, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
