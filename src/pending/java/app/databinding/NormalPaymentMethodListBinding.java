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

    @NonNull
    public final EmptyStateBinding2 emptyState;

    @NonNull
    public final Group group;

    @NonNull
    public final ConstraintLayout sectionOne;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final ConstraintLayout footer;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final LabelBinding2 labelBinding;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TitledCardBinding titledCard;

    @NonNull
    public final RecyclerView thirdList;

    @NonNull
    public final RecyclerView recyclerView;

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
     * Fields are assigned in parameter order here, which differs from declaration order, so
     * callers must match this parameter list rather than the field list.
     */
    public NormalPaymentMethodListBinding(
        @Nullable Object bindingComponent,
        @NonNull View root,
        int localFieldCount,
        @NonNull AppCompatTextView titleText,
        @NonNull Group group,
        @NonNull RecyclerView recyclerView,
        @NonNull EmptyStateBinding2 emptyState,
        @NonNull ConstraintLayout sectionOne,
        @NonNull AppCompatTextView subtitleText,
        @NonNull ConstraintLayout contentLayout,
        @NonNull RecyclerView listView,
        @NonNull Barrier barrier,
        @NonNull RecyclerView secondList,
        @NonNull View divider,
        @NonNull RecyclerView thirdList,
        @NonNull TitledCardBinding titledCard,
        @NonNull LabelBinding2 labelBinding,
        @NonNull ConstraintLayout footer,
        @NonNull AppCompatTextView priceText,
        @NonNull AppCompatTextView descriptionText
    ) {
        // localFieldCount is the number of observable slots the base class tracks for this
        // binding, so it must match what the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.group = group;
        this.recyclerView = recyclerView;
        this.emptyState = emptyState;
        this.sectionOne = sectionOne;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.barrier = barrier;
        this.secondList = secondList;
        this.divider = divider;
        this.thirdList = thirdList;
        this.titledCard = titledCard;
        this.labelBinding = labelBinding;
        this.footer = footer;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
    }

    /**
     * 対応する {@link NormalPaymentMethodListViewModel} を設定する。
     */
    public abstract void setViewModel(@Nullable NormalPaymentMethodListViewModel viewModel);
}
