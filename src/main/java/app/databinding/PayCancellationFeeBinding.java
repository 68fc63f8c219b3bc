/*
 * Abstract binding for a cancellation-fee payment screen with twelve views and one view model
 * variable. The views are an app bar and toolbar, a title, a subtitle, close and info icons, info
 * and footer layouts with their texts, and price and total texts. The constructor only stores the
 * located views; storing the view model is left to the subclass's setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.soldario.userapp.viewmodel.top.pay_cancellation_fee.PayCancellationFeeViewModel;

public abstract class PayCancellationFeeBinding extends ViewDataBinding {

    /**
     * Six parameters share the AppCompatTextView type and two share AppCompatImageView, so order
     * matters: a swap compiles and silently binds the wrong view to a field.
     */
    public PayCancellationFeeBinding(
            Object component,
            View root,
            int dataFieldCount,
            AppBarLayout appBar,
            AppCompatTextView titleText,
            AppCompatImageView closeIcon,
            AppCompatTextView subtitleText,
            AppCompatImageView infoIcon,
            ConstraintLayout infoLayout,
            AppCompatTextView infoText,
            ConstraintLayout footerLayout,
            AppCompatTextView footerText,
            AppCompatTextView priceText,
            AppCompatTextView totalText,
            Toolbar toolbar
    ) {
        super(component, root, dataFieldCount);
        this.appBar = appBar;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.subtitleText = subtitleText;
        this.infoIcon = infoIcon;
        this.infoLayout = infoLayout;
        this.infoText = infoText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.toolbar = toolbar;
    }

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatImageView infoIcon;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final AppCompatTextView infoText;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView totalText;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Null until assigned; writing it directly skips setViewModel.
     */
    public PayCancellationFeeViewModel viewModel;

    public abstract void setViewModel(@Nullable PayCancellationFeeViewModel value);
}
