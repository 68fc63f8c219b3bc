/*
 * Abstract binding holder for a reservation confirmation screen. It exposes the header, price,
 * detail, footer, progress and cancel parts of the layout as typed views, including a nested
 * IconTitleBinding, a slide bar and a search progress view. The only variable is the view model,
 * declared with an abstract setter. The constructor forwards the component, root and count to
 * ViewDataBinding and stores each of its 28 views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.view.custom_view.slidebar.SlideBar;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.ReserveBeforeOrderConfirmFragmentViewModel;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.search_progress.ReserveSearchProgressView;

public abstract class ReserveBeforeOrderConfirmBinding extends ViewDataBinding
{
    public final AppCompatImageView arrowImage;
    public final AppCompatImageView backButton;
    public final AppCompatButton confirmButton;
    public final CardView infoCard;
    public final AppCompatImageView closeImage;
    public final View bottomDivider;
    public final AppCompatTextView priceText;
    public final AppCompatImageView logoImage;
    public final View divider;
    public final AppCompatTextView descriptionText;
    public final AppCompatImageView iconImage;
    public final View separator;
    public final AppCompatTextView retryText;
    public final AppCompatImageView statusImage;
    public final AppCompatTextView statusText;
    public final AppCompatTextView cancelText2;
    public final AppCompatTextView titleText;
    public final ConstraintLayout cancelLayout;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout detailLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout priceLayout;
    public final ConstraintLayout progressLayout;
    public final ConstraintLayout summaryLayout;
    /**
     * A binding of its own rather than a view; the views inside that section are reached through
     * it.
     */
    public final IconTitleBinding includedHeader;
    public final ReserveSearchProgressView searchProgress;
    public final SlideBar slideBar;
    /**
     * Public and not final; nothing here assigns it, so it is null until setViewModel is
     * implemented and called.
     */
    public ReserveBeforeOrderConfirmFragmentViewModel viewModel;

    /**
     * Arguments must come in this parameter order, which differs from the field order. Eight are
     * ConstraintLayouts, six are image views and six are text views, so swapping two of the same
     * type still compiles but binds the wrong view.
     */
    public ReserveBeforeOrderConfirmBinding(final Object bindingComponent, final View root, final int n, final AppCompatImageView backButton, final AppCompatTextView titleText, final ConstraintLayout headerLayout, final AppCompatImageView logoImage, final ConstraintLayout contentLayout, final IconTitleBinding includedHeader, final AppCompatTextView priceText, final AppCompatImageView arrowImage, final ConstraintLayout priceLayout, final CardView infoCard, final View divider, final View bottomDivider, final AppCompatButton confirmButton, final AppCompatImageView closeImage, final AppCompatTextView descriptionText, final ConstraintLayout detailLayout, final SlideBar slideBar, final View separator, final AppCompatImageView iconImage, final ConstraintLayout footerLayout, final ConstraintLayout summaryLayout, final AppCompatImageView statusImage, final AppCompatTextView statusText, final ConstraintLayout progressLayout, final ReserveSearchProgressView searchProgress, final AppCompatTextView retryText, final ConstraintLayout cancelLayout, final AppCompatTextView cancelText2)
    {
        // n is passed through to ViewDataBinding unchanged.
        super(bindingComponent, root, n);
        this.backButton = backButton;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
        this.includedHeader = includedHeader;
        this.priceText = priceText;
        this.arrowImage = arrowImage;
        this.priceLayout = priceLayout;
        this.infoCard = infoCard;
        this.divider = divider;
        this.bottomDivider = bottomDivider;
        this.confirmButton = confirmButton;
        this.closeImage = closeImage;
        this.descriptionText = descriptionText;
        this.detailLayout = detailLayout;
        this.slideBar = slideBar;
        this.separator = separator;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
        this.summaryLayout = summaryLayout;
        this.statusImage = statusImage;
        this.statusText = statusText;
        this.progressLayout = progressLayout;
        this.searchProgress = searchProgress;
        this.retryText = retryText;
        this.cancelLayout = cancelLayout;
        this.cancelText2 = cancelText2;
    }

    public abstract void setViewModel(final ReserveBeforeOrderConfirmFragmentViewModel p0);
}
