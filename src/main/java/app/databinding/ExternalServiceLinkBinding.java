/*
 * Base binding for a screen with a title, a subtitle, two buttons and an included header menu,
 * driven by one view-model variable. A concrete subclass supplies the views through the
 * constructor and implements setViewModel to bind them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.viewmodel.externalLink.ExternalServiceLinkViewModel;

public abstract class ExternalServiceLinkBinding extends ViewDataBinding {

      @Nullable
    public ExternalServiceLinkViewModel mViewModel;
    @NonNull
    public final Button mLinkButton;
    /**
     * This is the binding of an included header layout, so its views are reached through this
     * nested object rather than directly.
     */
    @NonNull
    public final HeaderMenuBinding mToolbarInclude;
    @NonNull
    public final Button mSecondaryButton;
    @NonNull
    public final TextView mTitleText;
    @NonNull
    public final TextView mSubtitleText;

    public ExternalServiceLinkBinding(
            Object bindingComponent,
            View root_,
            int localFieldCount_,
        @NonNull Button linkButton,
        @NonNull HeaderMenuBinding toolbarInclude,
        @NonNull Button secondaryButton,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText
    ) {
        super(bindingComponent, root_, localFieldCount_);
        this.mLinkButton = linkButton;
        this.mToolbarInclude = toolbarInclude;
        this.mSecondaryButton = secondaryButton;
        this.mTitleText = titleText;
        this.mSubtitleText = subtitleText;
    }
    /**
     * Implemented by the concrete binding, and the view model passed in may be null.
     */
    public abstract void setViewModel(@Nullable ExternalServiceLinkViewModel ViewModel);
}
