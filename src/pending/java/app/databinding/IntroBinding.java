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
import jp.soldario.userapp.model.datastore.local.config.CountryCodeData;
import jp.soldario.userapp.viewmodel.intro.IntroViewModel;

/**
 * Base binding for the intro screen with its phone input, submit button and progress container.
 * The setters store the country code, loading flag and view model for the implementation.
 */
public abstract class IntroBinding extends ViewDataBinding {

      @Nullable
    public CountryCodeData mCountryCode;
    @Nullable
    public IntroViewModel mViewModel;
    /**
     * Primitive, so it reads false until setLoading is called.
     */
    public boolean mLoading;
    @NonNull
    public final TextView mTitleView;
    @NonNull
    public final EditText mPhoneInput;
    @NonNull
    public final LinearLayout mContentLayout;
    @NonNull
    public final RelativeLayout mFooterLayout;
    @NonNull
    public final Button mSubmitButton;
    @NonNull
    public final Toolbar mToolbar;
    @NonNull
    public final FrameLayout mProgressContainer;
    @NonNull
    public final TextView mErrorView;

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
     * The implementations of these setters store the value, then schedule a rebind.
     */
    public abstract void setCountryCode(@Nullable CountryCodeData CountryCode);
    public abstract void setLoading(boolean Loading);
    public abstract void setViewModel(@Nullable IntroViewModel ViewModel);
    @NonNull
    public static IntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The lookup result is ignored; the four-argument overload inflates with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static IntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((IntroBinding)inflateInternal(inflater, ResourceIds4.intro_fragment, root, attachToRoot, component));
    }
}
