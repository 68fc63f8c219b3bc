/*
 * Abstract binding for a profile screen with a title, a submit button, a content frame, an edit
 * field and a nested SettingsDialogBinding. The view model field is set through the abstract
 * setViewModel. The two static inflate methods build the layout, and the shorter one supplies the
 * library's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;
import jp.soldario.userapp.viewmodel.profile.ProfileActivityViewModel;

public abstract class ProfileBinding2 extends ViewDataBinding {

    public final TextView titleText;
    public final Button submitButton;
    public final FrameLayout contentFrame;
    /**
     * The included layout brings its own binding object, so its views are reached through this
     * field.
     */
    public final SettingsDialogBinding includedLayout;
    public final EditText inputField;
    public ProfileActivityViewModel mViewModel;


    public ProfileBinding2(Object bindingComponent, View root, int localFieldCount,
            TextView titleText, Button submitButton, FrameLayout contentFrame,
            SettingsDialogBinding includedLayout, EditText inputField) {

        super(bindingComponent, root, localFieldCount);

        this.titleText = titleText;
        this.submitButton = submitButton;
        this.contentFrame = contentFrame;
        this.includedLayout = includedLayout;
        this.inputField = inputField;
    }

    public abstract void setViewModel(ProfileActivityViewModel viewModel);

    public static ProfileBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is passed on as the binding component.
        Object bindingComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout under ResourceIds4.resIdProfile into the given parent, and attachToRoot
     * decides whether it is added to that parent. The cast assumes the layout produces this
     * binding type.
     */
    public static ProfileBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ProfileBinding2) ViewDataBinding.inflateInternal(inflater, ResourceIds4.resIdProfile, root, attachToRoot, bindingComponent);
    }

}
