/*
 * Abstract binding for the splash screen that exposes its go button, a linear layout and the
 * splash image, plus a static inflate that builds activity_splash with the default binding
 * component, no parent and no attachment.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.galnovo.newcolorephonescreen.R;

public abstract class SplashBase extends ViewDataBinding {
    public final Button go;
    public final LinearLayout linearLayout;
    public final ImageView splashImage;
    public static SplashBase inflate(LayoutInflater inflater) {
        // The result is cast from the generic binding the library creates for that layout.
        return (SplashBase)ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public SplashBase(Object _bindingComponent, View _root, int _localFieldCount, Button go, LinearLayout linearLayout, ImageView splashImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.go = go;
        this.linearLayout = linearLayout;
        this.splashImage = splashImage;
    }
}
