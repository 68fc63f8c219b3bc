/*
 * Abstract base for a payment method list screen with a toolbar, a coupon section, several account
 * lists, a fragment container and a footer summary. It stores every view and included binding
 * passed to the constructor in a final field. Filling the nullable view model slot is left to the
 * abstract setViewModel. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding before assigning the fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import jp.soldario.userapp.viewmodel.payment.ReservePaymentMethodListActivityViewModel;

/**
 * 予約決済方法一覧画面の DataBinding バインダー。
 *
 * @see ReservePaymentMethodListActivityViewModel 対応する ViewModel
 */
public abstract class ReservePaymentMethodListActivityBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView couponEmptyText;

    /**
     * A ConstraintLayout Group, so the coupon views it references can be shown or hidden together.
     */
    @NonNull
    public final Group couponGroup;

    @NonNull
    public final RecyclerView coupons;

    /**
     * Hosts a fragment inside this layout. The fragment is added through a FragmentManager, not
     * through this binding.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * An included layout's binding, so the views of the empty state are reached through it.
     */
    @NonNull
    public final EmptyStateBinding2 emptyState;

    @NonNull
    public final ConstraintLayout couponSection;

    @NonNull
    public final AppCompatTextView couponLabel;

    @NonNull
    public final ConstraintLayout paymentTypeSection;

    @NonNull
    public final RecyclerView creditCardsView;

    /**
     * A ConstraintLayout Barrier, which positions itself at the outermost edge of the views it
     * references.
     */
    @NonNull
    public final Barrier paymentTypeBarrier;

    @NonNull
    public final RecyclerView paymentAccounts;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView businessAccounts;

    /**
     * An included layout's binding, whose inner views are reached through this field.
     */
    @NonNull
    public final TitledCardBinding titledCard;

    /**
     * An included layout's binding, whose inner views are reached through this field.
     */
    @NonNull
    public final LabelBinding2 label;

    @NonNull
    public final ConstraintLayout footer;

    @NonNull
    public final AppCompatTextView summaryTitle;

    @NonNull
    public final AppCompatTextView summaryValue;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Binding に設定する ViewModel。
     */
    @Nullable
    public ReservePaymentMethodListActivityViewModel viewModel;

    /**
     * Each argument is assigned to the field with its own name, in parameter order.
     */
    public ReservePaymentMethodListActivityBinding(
        @Nullable Object bindingComponent,
        @NonNull View root,
        int localFieldCount,
        @NonNull AppCompatTextView couponEmptyText,
        @NonNull Group couponGroup,
        @NonNull RecyclerView coupons,
        @NonNull FragmentContainerView fragmentContainer,
        @NonNull EmptyStateBinding2 emptyState,
        @NonNull ConstraintLayout couponSection,
        @NonNull AppCompatTextView couponLabel,
        @NonNull ConstraintLayout paymentTypeSection,
        @NonNull RecyclerView creditCardsView,
        @NonNull Barrier paymentTypeBarrier,
        @NonNull RecyclerView paymentAccounts,
        @NonNull View divider,
        @NonNull RecyclerView businessAccounts,
        @NonNull TitledCardBinding titledCard,
        @NonNull LabelBinding2 label,
        @NonNull ConstraintLayout footer,
        @NonNull AppCompatTextView summaryTitle,
        @NonNull AppCompatTextView summaryValue,
        @NonNull Toolbar toolbar
    ) {
        // The superclass call must come first. localFieldCount sets how many observables a
        // subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.couponEmptyText = couponEmptyText;
        this.couponGroup = couponGroup;
        this.coupons = coupons;
        this.fragmentContainer = fragmentContainer;
        this.emptyState = emptyState;
        this.couponSection = couponSection;
        this.couponLabel = couponLabel;
        this.paymentTypeSection = paymentTypeSection;
        this.creditCardsView = creditCardsView;
        this.paymentTypeBarrier = paymentTypeBarrier;
        this.paymentAccounts = paymentAccounts;
        this.divider = divider;
        this.businessAccounts = businessAccounts;
        this.titledCard = titledCard;
        this.label = label;
        this.footer = footer;
        this.summaryTitle = summaryTitle;
        this.summaryValue = summaryValue;
        this.toolbar = toolbar;
    }

    /**
     * 対応する {@link ReservePaymentMethodListActivityViewModel} を設定する。
     */
    public abstract void setViewModel(@Nullable ReservePaymentMethodListActivityViewModel viewModel);
}
