/*
 * Base binding for a screen with text inputs, labels, buttons, a toolbar and an error view,
 * carrying a country code, a view model and loading and profile flags. It holds two alternative
 * groups of view fields, and each group is filled by its own constructor. Concrete subclasses
 * implement the abstract setters, while getViewModel returns the stored model. Instances come from
 * inflate, which loads the telephone-number fragment layout, or from inflateWithComponent, which
 * loads the intro layout, and both cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;
import jp.soldario.userapp.R;
import jp.soldario.userapp.model.datastore.local.config.CountryCodeData;
import jp.soldario.userapp.viewmodel.intro.IntroViewModel;

public abstract class IntroBinding extends ViewDataBinding {

      @Nullable
    public CountryCodeData mCountryCode;
    @Nullable
    public IntroViewModel mViewModel;
    /**
     * These are plain boolean state fields next to the bound variables, and they are false until
     * assigned.
     */
    public boolean loading;
    public boolean profile;
    /**
     * Only the eight-view constructor sets these. An instance built with the other constructor
     * leaves this whole m-prefixed group null.
     */
    @NonNull
    public TextView mTitleView;
    @NonNull
    public EditText mPhoneInput;
    @NonNull
    public LinearLayout mContentLayout;
    @NonNull
    public RelativeLayout mFooterLayout;
    @NonNull
    public Button mSubmitButton;
    @NonNull
    public Toolbar mToolbar;
    @NonNull
    public FrameLayout mProgressContainer;
    @NonNull
    public TextView mErrorView;

    /**
     * This is the second view group, set only by the longer constructor. The eight-view
     * constructor leaves every field here null.
     */
    public Button firstButton;
    public LinearLayout firstContainer;
    public EditText firstInput;
    public TextView firstLabel;
    public LinearLayout secondContainer;
    public EditText secondInput;
    public TextView secondLabel;
    public Button secondButton;
    public Toolbar toolbar;
    public FrameLayout fragmentContainer;

    public TextView errorText;

    public IntroBinding(
            Object bindingComponent,
            View root_,
            int localFieldCount_,
        @NonNull TextView titleView,
        @NonNull EditText phoneInput,
        @NonNull LinearLayout contentLayout,
        @NonNull RelativeLayout footerLayout,
        @NonNull Button submitButton,
        @NonNull Toolbar toolbar,
        @NonNull FrameLayout progressContainer,
        @NonNull TextView errorView
    ) {
        super(bindingComponent, root_, localFieldCount_);
        this.mTitleView = titleView;
        this.mPhoneInput = phoneInput;
        this.mContentLayout = contentLayout;
        this.mFooterLayout = footerLayout;
        this.mSubmitButton = submitButton;
        this.mToolbar = toolbar;
        this.mProgressContainer = progressContainer;
        this.mErrorView = errorView;
    }
    /**
     * This constructor fills only the unprefixed fields and no m-prefixed view field. Code that
     * reads mTitleView or its siblings must therefore know which constructor built the instance.
     */
    public IntroBinding(Object bindingComponent, View root, int LocalFieldCount, Button firstButton, LinearLayout firstContainer, EditText firstInput, TextView firstLabel, LinearLayout secondContainer, EditText secondInput, TextView secondLabel, Button secondButton, Toolbar toolbar, FrameLayout fragmentContainer, TextView errorText) {
        super(bindingComponent, root, LocalFieldCount);
        this.firstButton = firstButton;
        this.firstContainer = firstContainer;
        this.firstInput = firstInput;
        this.firstLabel = firstLabel;
        this.secondContainer = secondContainer;
        this.secondInput = secondInput;
        this.secondLabel = secondLabel;
        this.secondButton = secondButton;
        this.toolbar = toolbar;
        this.fragmentContainer = fragmentContainer;
        this.errorText = errorText;
    }

    public abstract void setCountryCode(@Nullable CountryCodeData CountryCode);
    public abstract void setLoading(boolean Loading);
    public abstract void setViewModel(@Nullable IntroViewModel ViewModel);
    // The getter the Kotlin callers' `binding.viewModel = ...` needs, so that it goes through setViewModel.
    @Nullable
    public IntroViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setProfile(boolean profile);
    @NonNull
    public static IntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static IntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Loads the telephone-number fragment layout, which differs from the intro layout used by
        // inflateWithComponent, so the two entry points can yield bindings for different layouts.
        // The cast fails unless that layout's binding is an IntroBinding.
        return ((IntroBinding)inflateInternal(inflater, ResourceIds4.register_telephone_number_fragment, root, attachToRoot, component));
    }

    public static IntroBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Uses the R class's intro layout and passes the caller's component straight through.
        return (IntroBinding) ViewDataBinding.inflateInternal(inflater, R.layout.intro, root, attachToRoot, bindingComponent);
    }
}
