/*
 * Declares the views of the main screen, plus an inflate helper. The views are seven CardViews, a
 * GridLayout, a header image and text, a scroll view, a native ad container, and a banner
 * container with its ad view.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.galnovo.newcolorephonescreen.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final AdView adView;

  public final LinearLayout bannerContainer;

  public final CardView cvColorScreen;

  public final CardView cvDiscoBall;

  public final CardView cvFlashSettings;

  public final CardView cvSiren;

  public final ImageView imageView;

  public final CardView cvLedFlash;

  public final GridLayout mainGrid;

  public final NativeAdLayout nativeAdContainer;

  public final CardView cvRateApp;

  public final ScrollView scrollView;

  public final CardView cvShareApp;

  public final TextView textView;

  /**
   * Four parameters are renamed on assignment: colorscreen to cvColorScreen, ledflash to
   * cvLedFlash, rateapp to cvRateApp and shareapp to cvShareApp. The seven CardView parameters
   * share one type, so reordering them compiles but mixes up which card each field holds.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, LinearLayout bannerContainer, CardView colorscreen, CardView cvDiscoBall,
      CardView cvFlashSettings, CardView cvSiren, ImageView imageView, CardView ledflash,
      GridLayout mainGrid, NativeAdLayout nativeAdContainer, CardView rateapp, ScrollView scrollView,
      CardView shareapp, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bannerContainer = bannerContainer;
    this.cvColorScreen = colorscreen;
    this.cvDiscoBall = cvDiscoBall;
    this.cvFlashSettings = cvFlashSettings;
    this.cvSiren = cvSiren;
    this.imageView = imageView;
    this.cvLedFlash = ledflash;
    this.mainGrid = mainGrid;
    this.nativeAdContainer = nativeAdContainer;
    this.cvRateApp = rateapp;
    this.scrollView = scrollView;
    this.cvShareApp = shareapp;
    this.textView = textView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // Inflates the main layout with no parent, using the default component.
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
