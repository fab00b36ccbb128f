/*
 * Abstract binding for the included toolbar layout, exposing the toolbar and its title text; the
 * settings and siren bindings receive an instance from slot 1 of their bindings arrays.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBase extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public ToolbarBase(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, TextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
}
