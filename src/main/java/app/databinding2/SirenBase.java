/*
 * Abstract binding for the siren screen holding its ad view, banner container, siren image and
 * included toolbar binding; the subclass supplies these after mapping the layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.galnovo.newcolorephonescreen.R;

public abstract class SirenBase extends ViewDataBinding {
    public final AdView adView;
    public final LinearLayout bannerContainer;
    public final ToolbarBase toolbar;
    public final ImageView sirenImage;
    public SirenBase(Object _bindingComponent, View _root, int _localFieldCount, AdView adView, LinearLayout bannerContainer, ToolbarBase toolbar, ImageView ivSiren) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.bannerContainer = bannerContainer;
        this.toolbar = toolbar;
        // Link the included toolbar binding back to this one.
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        this.sirenImage = ivSiren;
    }
    public static SirenBase inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add the root view
        // itself.
        return (SirenBase)ViewDataBinding.inflateInternal(inflater, R.layout.activity_siren, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
