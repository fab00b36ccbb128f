/*
 * Binds the settings screen layout, which includes a toolbar layout and sixty id-mapped views.
 * Construction runs mapBindings over the root to fill a 62-slot array, passes those views and the
 * toolbar's own binding to SettingsBase, keeps the constraint-layout root and tags the root view
 * with this binding. The binding has no variables; its pending state is dirtyFlags plus whatever
 * the included toolbar binding reports, and invalidateAll, executeBindings and hasPendingBindings
 * each forward to that toolbar binding so the two stay in step.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.galnovo.newcolorephonescreen.R;

public class SettingsBinding extends SettingsBase {
    /**
     * Describes layouts included inside this one; created with 62, the same count passed to
     * mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * View id to slot map for every non-included view with an id; slots run 2 through 61 without
     * gaps.
     */
    public static final SparseIntArray viewIndices;
    /**
     * Starts at -1, all bits set; the constructor's call to invalidateAll narrows it to 2 before
     * any binding runs.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        includes = new ViewDataBinding.IncludedLayouts(62);
        // The view in slot 0 includes toolbar_layout, whose binding is placed in slot 1, which is
        // why viewIndices starts at 2 and the constructor casts bindings[1] to ToolbarBase.
        includes.setIncludes(0, new String[]{"toolbar_layout"}, new int[]{1}, new int[]{R.layout.toolbar_layout});
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.imageView2, 2);
        viewIndices.put(R.id.ivTorch, 3);
        viewIndices.put(R.id.tvOnOff, 4);
        viewIndices.put(R.id.nCard, 5);
        viewIndices.put(R.id.my_template, 6);
        viewIndices.put(R.id.cardView, 7);
        viewIndices.put(R.id.textView2, 8);
        viewIndices.put(R.id.incomingCallLayout, 9);
        viewIndices.put(R.id.incomingCall, 10);
        viewIndices.put(R.id.tvIncomingCall, 11);
        viewIndices.put(R.id.incall, 12);
        viewIndices.put(R.id.incommingSmsLayout, 13);
        viewIndices.put(R.id.incomingSms, 14);
        viewIndices.put(R.id.tvIncomingSms, 15);
        viewIndices.put(R.id.inSMS, 16);
        viewIndices.put(R.id.tvDangerious, 17);
        viewIndices.put(R.id.tvNotificationApps, 18);
        viewIndices.put(R.id.notificationapps, 19);
        viewIndices.put(R.id.tvSelectApps, 20);
        viewIndices.put(R.id.nCard1, 21);
        viewIndices.put(R.id.native_ad_container, 22);
        viewIndices.put(R.id.cardViewMode, 23);
        viewIndices.put(R.id.tvMode, 24);
        viewIndices.put(R.id.tvNormalMode, 25);
        viewIndices.put(R.id.tvVibrationMode, 26);
        viewIndices.put(R.id.tvSilentMode, 27);
        viewIndices.put(R.id.vibrationmode, 28);
        viewIndices.put(R.id.normalmode, 29);
        viewIndices.put(R.id.silentmode, 30);
        viewIndices.put(R.id.nCard99, 31);
        viewIndices.put(R.id.native_banner_ad_container, 32);
        viewIndices.put(R.id.cardViewModeBattery, 33);
        viewIndices.put(R.id.tvModeBattery, 34);
        viewIndices.put(R.id.tvBatteryPercentage, 35);
        viewIndices.put(R.id.tvPercentage, 36);
        viewIndices.put(R.id.sbBatteryPercentage, 37);
        viewIndices.put(R.id.nCard2, 38);
        viewIndices.put(R.id.native_ad_container1, 39);
        viewIndices.put(R.id.cvTime, 40);
        viewIndices.put(R.id.tvStartTime, 41);
        viewIndices.put(R.id.timely, 42);
        viewIndices.put(R.id.tvStime, 43);
        viewIndices.put(R.id.tvSelectableStartTime, 44);
        viewIndices.put(R.id.tvEtime, 45);
        viewIndices.put(R.id.tvSelectableEndTime, 46);
        viewIndices.put(R.id.cvActivationTime, 47);
        viewIndices.put(R.id.tvActivationTime, 48);
        viewIndices.put(R.id.tvAT, 49);
        viewIndices.put(R.id.tvSelectedTime, 50);
        viewIndices.put(R.id.nCard90, 51);
        viewIndices.put(R.id.native_banner_ad_container1, 52);
        viewIndices.put(R.id.cvEnablesForMode, 53);
        viewIndices.put(R.id.tvEnablesForMode, 54);
        viewIndices.put(R.id.tvDarkMode, 55);
        viewIndices.put(R.id.scMode, 56);
        viewIndices.put(R.id.tvLanguage, 57);
        viewIndices.put(R.id.tvRateUs, 58);
        viewIndices.put(R.id.tvShare, 59);
        viewIndices.put(R.id.adView, 60);
        viewIndices.put(R.id.banner_container, 61);
    }

    public SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 62 is the array length, so it must exceed every slot in viewIndices and includes; the
        // highest used is 61.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 62, includes, viewIndices));
    }

    private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count passed to ViewDataBinding. The casts follow
        // SettingsBase's parameter order rather than slot order, so a new view needs its id in
        // viewIndices, a slot here and a matching parameter position; e.g. R.id.adView was put at
        // 60 and bindings[60] is the first argument, cast to AdView.
        super(bindingComponent, root, 1
                , (AdView) bindings[60]
                , (LinearLayout) bindings[61]
                , (CardView) bindings[7]
                , (CardView) bindings[23]
                , (CardView) bindings[33]
                , (CardView) bindings[47]
                , (CardView) bindings[53]
                , (CardView) bindings[40]
                , (ImageView) bindings[2]
                , (SwitchCompat) bindings[16]
                , (SwitchCompat) bindings[12]
                , (ToolbarBase) bindings[1]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[13]
                , (ImageView) bindings[3]
                , (TemplateView) bindings[6]
                , (CardView) bindings[5]
                , (CardView) bindings[21]
                , (CardView) bindings[38]
                , (CardView) bindings[51]
                , (CardView) bindings[31]
                , (NativeAdLayout) bindings[22]
                , (NativeAdLayout) bindings[39]
                , (NativeAdLayout) bindings[32]
                , (NativeAdLayout) bindings[52]
                , (SwitchCompat) bindings[29]
                , (SwitchCompat) bindings[19]
                , (SeekBar) bindings[37]
                , (SwitchCompat) bindings[56]
                , (SwitchCompat) bindings[30]
                , (TextView) bindings[8]
                , (SwitchCompat) bindings[42]
                , (TextView) bindings[49]
                , (TextView) bindings[48]
                , (TextView) bindings[35]
                , (TextView) bindings[17]
                , (TextView) bindings[55]
                , (TextView) bindings[54]
                , (TextView) bindings[45]
                , (TextView) bindings[11]
                , (TextView) bindings[15]
                , (TextView) bindings[57]
                , (TextView) bindings[24]
                , (TextView) bindings[34]
                , (TextView) bindings[25]
                , (TextView) bindings[18]
                , (TextView) bindings[4]
                , (TextView) bindings[36]
                , (TextView) bindings[58]
                , (TextView) bindings[20]
                , (TextView) bindings[46]
                , (TextView) bindings[44]
                , (TextView) bindings[50]
                , (TextView) bindings[59]
                , (TextView) bindings[27]
                , (TextView) bindings[41]
                , (TextView) bindings[43]
                , (TextView) bindings[26]
                , (SwitchCompat) bindings[28]
        );
        // Slot 0 is the root itself; its tag is cleared after mapping, and the binding is stored
        // under the library's dataBinding tag on root so the binding can be looked up from the
        // view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs the included toolbar's pending bindings as part of this one, since this binding has
        // none of its own to apply.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside the lock on this binding; pending work in the included toolbar counts as
        // pending here too.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks this binding dirty with 2; the toolbar is invalidated next so its state is
            // reset too before the rebind is requested.
            this.dirtyFlags = 2L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is rejected and the caller gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a change notification never triggers a rebind.
        return false;
    }
}
