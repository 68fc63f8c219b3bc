/*
 * Abstract base that holds the views of a payment method list layout as final fields, plus a
 * nullable view model slot for a subclass to bind. The constructor passes the binding component,
 * root and local field count to ViewDataBinding, then stores each view or included binding in the
 * field of the same name. Its parameter order differs from the field order, so callers must match
 * arguments by name. Filling the view model slot is left to the abstract setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.soldario.userapp.viewmodel.payment.NormalPaymentMethodListViewModel;

/**
 * 通常決済方法一覧画面の DataBinding バインダー。
 *
 * @see NormalPaymentMethodListViewModel 対応する ViewModel
 */
public abstract class NormalPaymentMethodListBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView descriptionText;

    /**
     * An included layout's binding rather than a plain view, so its own views are reached through
     * it.
     */
    @NonNull
    public final EmptyStateBinding2 couponEmpty;

    /**
     * A ConstraintLayout Group, which applies visibility changes to all the views it references at
     * once.
     */
    @NonNull
    public final Group headerGroup;

    @NonNull
    public final ConstraintLayout sectionOne;

    @NonNull
    public final RecyclerView privateAccountsView;

    @NonNull
    public final ConstraintLayout footer;

    @NonNull
    public final AppCompatTextView couponLabel;

    @NonNull
    public final RecyclerView businessAccountsView;

    /**
     * An included layout's binding, whose inner views are reached through this field.
     */
    @NonNull
    public final LabelBinding2 addPaymentMethod;

    @NonNull
    public final AppCompatTextView paymentTypeTitle;

    @NonNull
    public final AppCompatTextView closeButton;

    /**
     * A ConstraintLayout Barrier, which positions itself at the outermost edge of the views it
     * references.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * An included layout's binding, whose inner views are reached through this field.
     */
    @NonNull
    public final TitledCardBinding titledCard;

    @NonNull
    public final RecyclerView coupons;

    @NonNull
    public final RecyclerView creditCardsView;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Binding に設定する ViewModel。
     */
    @Nullable
    public NormalPaymentMethodListViewModel viewModel;

    /**
     * The parameter order differs from the field order. Each argument is assigned to the field
     * with its own name.
     */
    public NormalPaymentMethodListBinding(
        @Nullable Object bindingComponent,
        @NonNull View root,
        int localFieldCount,
        @NonNull AppCompatTextView closeButton,
        @NonNull Group headerGroup,
        @NonNull RecyclerView creditCardsView,
        @NonNull EmptyStateBinding2 couponEmpty,
        @NonNull ConstraintLayout sectionOne,
        @NonNull AppCompatTextView paymentTypeTitle,
        @NonNull ConstraintLayout contentLayout,
        @NonNull RecyclerView businessAccountsView,
        @NonNull Barrier barrier,
        @NonNull RecyclerView privateAccountsView,
        @NonNull View divider,
        @NonNull RecyclerView coupons,
        @NonNull TitledCardBinding titledCard,
        @NonNull LabelBinding2 addPaymentMethod,
        @NonNull ConstraintLayout footer,
        @NonNull AppCompatTextView couponLabel,
        @NonNull AppCompatTextView descriptionText
    ) {
        // The superclass call must come first. localFieldCount tells ViewDataBinding how many
        // observable fields a subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.headerGroup = headerGroup;
        this.creditCardsView = creditCardsView;
        this.couponEmpty = couponEmpty;
        this.sectionOne = sectionOne;
        this.paymentTypeTitle = paymentTypeTitle;
        this.contentLayout = contentLayout;
        this.businessAccountsView = businessAccountsView;
        this.barrier = barrier;
        this.privateAccountsView = privateAccountsView;
        this.divider = divider;
        this.coupons = coupons;
        this.titledCard = titledCard;
        this.addPaymentMethod = addPaymentMethod;
        this.footer = footer;
        this.couponLabel = couponLabel;
        this.descriptionText = descriptionText;
    }

    /**
     * 対応する {@link NormalPaymentMethodListViewModel} を設定する。
     */
    public abstract void setViewModel(@Nullable NormalPaymentMethodListViewModel viewModel);
}
