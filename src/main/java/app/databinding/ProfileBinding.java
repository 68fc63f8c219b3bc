/*
 * Declares the views of a profile layout: three edit fields, five label texts, images, guidelines,
 * a scroll container and an included layout bound as SettingsDialogBinding, with a
 * ProfileActivityViewModel variable. The static inflate methods create the layout by id through
 * ViewDataBinding. The three-argument form uses DataBindingUtil's default component, and the
 * four-argument form uses whatever component it is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.res.LayoutIds;
import jp.soldario.userapp.viewmodel.profile.ProfileActivityViewModel;

public abstract class ProfileBinding extends ViewDataBinding {

    public final View topDivider;
    public final MaterialButton saveButton;
    public final AppCompatTextView titleText;
    /**
     * Guidelines only position other views inside a ConstraintLayout and are not drawn.
     */
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    /**
     * Child binding of the included layout; its views are reached through this object.
     */
    public final SettingsDialogBinding headerInclude;
    public final View bottomDivider;
    public final AppCompatImageView avatarImage;
    public final AppCompatImageView cameraImage;
    public final AppCompatImageView editImage;
    public final ScrollView scrollContainer;
    public final AppCompatEditText nameInput;
    public final AppCompatEditText phoneInput;
    public final AppCompatEditText emailInput;
    public final AppCompatTextView label1Text;
    public final AppCompatTextView label2Text;
    public final AppCompatTextView label3Text;
    public final AppCompatTextView label4Text;
    public final AppCompatTextView label5Text;
    /**
     * The field alone schedules no rebind. setViewModel, implemented by the concrete binding, is
     * the entry point for a change.
     */
    public ProfileActivityViewModel viewModel;

    public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, View topDivider, MaterialButton saveButton, AppCompatTextView titleText, Guideline startGuideline, Guideline endGuideline, SettingsDialogBinding headerInclude, View bottomDivider, AppCompatImageView avatarImage, AppCompatImageView cameraImage, AppCompatImageView editImage, ScrollView scrollContainer, AppCompatEditText nameInput, AppCompatEditText phoneInput, AppCompatEditText emailInput, AppCompatTextView label1Text, AppCompatTextView label2Text, AppCompatTextView label3Text, AppCompatTextView label4Text, AppCompatTextView label5Text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.headerInclude = headerInclude;
        this.bottomDivider = bottomDivider;
        this.avatarImage = avatarImage;
        this.cameraImage = cameraImage;
        this.editImage = editImage;
        this.scrollContainer = scrollContainer;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.label1Text = label1Text;
        this.label2Text = label2Text;
        this.label3Text = label3Text;
        this.label4Text = label4Text;
        this.label5Text = label5Text;
    }

    public abstract void setViewModel(ProfileActivityViewModel viewModel);

    /**
     * Inflates with the default binding component.
     */
    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // the default component is looked up and passed to inflation
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the new view is added to root. Otherwise root only supplies layout
     * parameters for the new view, and a null root supplies none.
     */
    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.profileLayout, root, attachToRoot, component);
    }

}
