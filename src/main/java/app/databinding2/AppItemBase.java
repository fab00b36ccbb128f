/*
 * Abstract binding for a list row that holds its icon, name label and on/off switch as public
 * final views, which a subclass looks up and passes to the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class AppItemBase extends ViewDataBinding {
    public final ImageView appsIcon;
    public final SwitchCompat appSwitch;
    public final TextView appsName;
    public AppItemBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView appsIcon, SwitchCompat appSwitch, TextView appsName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appsIcon = appsIcon;
        this.appSwitch = appSwitch;
        this.appsName = appsName;
    }
}
