/*
 * Declares the binding for a settings row with a SafeSwitch, a label layout and two containers,
 * plus a label string and a checked flag whose setters the concrete binding supplies. Callers get
 * it through inflate, which inflates the settings-switch layout via inflateInternal and returns
 * the mapped subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.view.custom_view.SafeSwitch;
import res.LayoutIds;

public abstract class SettingsSwitchBinding extends ViewDataBinding {
    /**
     * Fields for the label text and checked state; they are null and false until set.
     */
    public String mLabel;
    public boolean mChecked;
    public final SafeSwitch settingSwitch;
    public final LinearLayout labelLayout;
    public final FrameLayout bottomContainer;
    public final LinearLayout topContainer;

    /**
     * Views are assigned in parameter order: switch, label layout, bottom frame, top layout.
     */
    public SettingsSwitchBinding(Object bindingComponent, View view, int localFieldCount, SafeSwitch safeSwitch, LinearLayout linearLayout, FrameLayout frameLayout, LinearLayout linearLayout2) {
        super(bindingComponent, view, localFieldCount);
        this.settingSwitch = safeSwitch;
        this.labelLayout = linearLayout;
        this.bottomContainer = frameLayout;
        this.topContainer = linearLayout2;
    }

    /**
     * Overload without a binding component; null is passed on.
     */
    public static SettingsSwitchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    public static SettingsSwitchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Attaches to viewGroup only when attachToParent is true. The cast requires the layout to
        // be mapped to this type.
        return (SettingsSwitchBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.settingsSwitch, viewGroup, attachToParent, bindingComponent);
    }

    public abstract void setChecked(boolean z);

    public abstract void setLabel(String str);
}
