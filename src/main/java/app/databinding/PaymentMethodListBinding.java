/*
 * Binds a scrollable payment-method screen to a NormalPaymentMethodListViewModel and to three
 * included sub-layout bindings. setViewModel sets bit 0x400 and invalidateAll sets 0x800. Ten
 * local field ids (six LiveData, one StateFlow of NormalPaymentMethodListFragmentUiModel and three
 * included bindings) each own one lower bit, and every change is made under this object's lock.
 * executeBindings re-reads and re-observes a LiveData or the StateFlow only when its own bit,
 * 0x400 or 0x800 is set, and then updates only the views that value feeds. The StateFlow supplies
 * both adapter lists and several visibilities, while the LiveData drive the payment-type title and
 * the coupon label's text, color and visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.jvm.functions.Function1;
import app.payment.ui.BusinessPaymentMethodAdapterExtensionsKt;
import app.payment.ui.SectionAdapterExtensionsKt;
import kotlinx.coroutines.flow.StateFlow;
import app.paymentmethod.ui.NormalPaymentMethodListFragmentUiModel;
import app.di2.ResourceIds3;
import app.di2.ResourceIds4;
import app.map.state.TextViewExtKt;
import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.domain.model.ui.TextColor;
import jp.soldario.userapp.domain.model.ui.TextColorBinding;
import jp.soldario.userapp.viewmodel.payment.NormalPaymentMethodListViewModel;

public class PaymentMethodListBinding extends NormalPaymentMethodListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 19 binding slots; all three included layouts sit inside slot 1, the container,
        // and their bindings land in slots 10, 11 and 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(
            1,
            new String[] {"recycler_credit_card_header", "recycler_credit_card_footer", "recycler_coupon_empty"},
            new int[] {10, 11, 12},
            new int[] {ResourceIds4.layoutRecyclerCreditCardHeader, ResourceIds4.layoutRecyclerCreditCardFooter, ResourceIds4.layoutRecyclerCouponEmpty});
        // These views are found by id and placed in slots 9 and 13 to 18, so the constructor can
        // hand them to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.resIdDivider, 9);
        sViewsWithIds.put(ResourceIds3.resIdContentLayout, 13);
        sViewsWithIds.put(ResourceIds3.resIdSectionLayout, 14);
        sViewsWithIds.put(ResourceIds3.resIdDescriptionText, 15);
        sViewsWithIds.put(ResourceIds3.resIdSecondaryList, 16);
        sViewsWithIds.put(ResourceIds3.resIdSecondaryLayout, 17);
        sViewsWithIds.put(ResourceIds3.resIdBarrier, 18);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with
     * 0x800.
     */
    public long mDirtyFlags = -1L;
    // views
    public final NestedScrollView scrollView;
    public final ConstraintLayout container;

    public PaymentMethodListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public PaymentMethodListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 matches local field ids 0 to 9, which onFieldChange dispatches.
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (EmptyStateBinding2) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (TitledCardBinding) bindings[11]
            , (LabelBinding2) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        );
        this.closeButton.setTag(null);
        this.headerGroup.setTag(null);
        this.creditCardsView.setTag(null);
        // Links the included binding to this one, so a rebind the included binding requests is
        // routed through this binding; the same is done for the other two included bindings below.
        setContainedBinding(this.couponEmpty);
        this.paymentTypeTitle.setTag(null);
        this.privateAccountsView.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.container.setTag(null);
        this.coupons.setTag(null);
        setContainedBinding(this.titledCard);
        setContainedBinding(this.addPaymentMethod);
        this.couponLabel.setTag(null);
        setRootTag(root);
        // The first pass therefore sees 0x800, which passes every read mask and binds every view.
        invalidateAll();
    }
    /**
     * Each handler sets bit 1 << localFieldId: id 0 here gives 0x1, and id 9 further down gives
     * 0x200. Only fieldId 0 counts; any other id returns false and sets nothing.
     */
    private boolean onChangeHeader(LabelBinding2 Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCouponLabel(LiveData CouponLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePaymentTypeTitleVisibility(LiveData PaymentTypeTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFooter(TitledCardBinding Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmpty(EmptyStateBinding2 Empty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCouponLabelVisibility(LiveData CouponLabelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * This single bit, 0x40, refreshes both adapters and five view visibilities, because all of
     * them are taken from one StateFlow value.
     */
    private boolean onChangeListState(StateFlow ListStateHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCouponEmptyVisibility(LiveData CouponEmptyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePaymentTypeTitle(LiveData PaymentTypeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePaymentTypeTitleColor(LiveData PaymentTypeTitleColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this mask has any bit set or if any included binding reports pending
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addPaymentMethod.hasPendingBindings()) {
            return true;
        }
        if (titledCard.hasPendingBindings()) {
            return true;
        }
        if (couponEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed; 0x800 alone is enough because every read mask in
                // executeBindings includes it.
                mDirtyFlags = 0x800L;
        }
        // Included bindings keep their own flags, so they have to be invalidated separately.
        addPaymentMethod.invalidateAll();
        titledCard.invalidateAll();
        couponEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the local field id given to the registration calls in
        // executeBindings; ids 0, 3 and 4 go to the included bindings' handlers.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((LabelBinding2) object, fieldId);
            case 1 :
                return onChangeCouponLabel((LiveData) object, fieldId);
            case 2 :
                return onChangePaymentTypeTitleVisibility((LiveData) object, fieldId);
            case 3 :
                return onChangeFooter((TitledCardBinding) object, fieldId);
            case 4 :
                return onChangeEmpty((EmptyStateBinding2) object, fieldId);
            case 5 :
                return onChangeCouponLabelVisibility((LiveData) object, fieldId);
            case 6 :
                return onChangeListState((StateFlow) object, fieldId);
            case 7 :
                return onChangeCouponEmptyVisibility((LiveData) object, fieldId);
            case 8 :
                return onChangePaymentTypeTitle((LiveData) object, fieldId);
            case 9 :
                return onChangePaymentTypeTitleColor((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to each included binding so their LiveData observation follows
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        addPaymentMethod.setLifecycleOwner(lifecycleOwner);
        titledCard.setLifecycleOwner(lifecycleOwner);
        couponEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(NormalPaymentMethodListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x400 is part of every read mask, so a new view model causes every source to be
            // re-read and re-registered.
            mDirtyFlags |= 0x400L;
        }
        // 85 is the property id reported to observers of this binding.
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step, so a change that arrives during
            // binding leaves a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NormalPaymentMethodListViewModel viewModel = this.viewModel;
        TextColor.ColorResource paymentTypeTitleColor = null;
        // These defaults are bound whenever the view model or a value is missing: null text,
        // color, lists and actions, and visibility 0, which is View.VISIBLE.
        List coupons = null;
        int headerVisibility = 0;
        Text couponLabelText = null;
        List paymentMethods = null;
        Function1 paymentMethodAction = null;
        Function1 couponAction = null;
        int cardVisibility = 0;
        int couponLabelVisibility = 0;
        Text paymentTypeTitleText = null;
        View.OnClickListener closeClickListener = null;
        int paymentMethodListVisibility = 0;
        int couponEmptyVisibility = 0;
        int paymentTypeTitleVisibility = 0;

        // 0xfe6 is the union of the read masks below. It leaves out 0x1, 0x8 and 0x10, the
        // included bindings' bits, because no value is read from them here. Example: if only the
        // empty-coupon visibility emits, case 7 sets 0x80, this check passes, only the 0xc80 block
        // reads a value, and only the empty-state root's visibility is written.
        if ((dirtyFlags & 0xfe6L) != 0) {
            // Listeners and adapter actions are not observed, so they are read again only for a
            // new view model or a full invalidation.
            if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                closeClickListener = viewModel.getCloseClickListener();
                paymentMethodAction = viewModel.getPaymentAccountListAdapterUiAction();
                couponAction = viewModel.getBusinessPaymentMethodListAdapterUiAction();
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                LiveData couponLabelData = null;
                if (viewModel != null) {
                    couponLabelData = viewModel.getCouponLabel();
                }
                // Registers the LiveData as local field 1, so later emissions come back as bit
                // 0x2; passing null when there is no view model drops the slot's earlier
                // observation.
                updateLiveDataRegistration(1, couponLabelData);
                if (couponLabelData != null) {
                    couponLabelText = (Text) couponLabelData.getValue();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                LiveData paymentTypeTitleVisibilityData = null;
                if (viewModel != null) {
                    paymentTypeTitleVisibilityData = viewModel.getCouponBadgeVisibility();
                }
                updateLiveDataRegistration(2, paymentTypeTitleVisibilityData);
                // safeUnbox turns a null Integer, from a missing view model or an unset value,
                // into 0.
                paymentTypeTitleVisibility = ViewDataBinding.safeUnbox(paymentTypeTitleVisibilityData != null ? (Integer) paymentTypeTitleVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                LiveData couponLabelVisibilityData = null;
                if (viewModel != null) {
                    couponLabelVisibilityData = viewModel.getCouponVisibility();
                }
                updateLiveDataRegistration(5, couponLabelVisibilityData);
                couponLabelVisibility = ViewDataBinding.safeUnbox(couponLabelVisibilityData != null ? (Integer) couponLabelVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                StateFlow listStateHolder = null;
                if (viewModel != null) {
                    listStateHolder = viewModel.getState();
                }
                // Local field 6 follows the StateFlow in the same way, so each emission is
                // reported as bit 0x40.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, listStateHolder);
                NormalPaymentMethodListFragmentUiModel listState = null;
                if (listStateHolder != null) {
                    listState = (NormalPaymentMethodListFragmentUiModel) listStateHolder.getValue();
                }
                // If the state or its payment method type is null, the lists stay null and the
                // three visibilities stay 0.
                NormalPaymentMethodListFragmentUiModel.PaymentMethodType indicators = null;
                if (listState != null) {
                    indicators = listState.getPaymentMethodType();
                    paymentMethods = listState.getPaymentAccountListItems();
                    coupons = listState.getBusinessPaymentMethodListItems();
                }
                if (indicators != null) {
                    cardVisibility = indicators.getFirstVisibility();
                    paymentMethodListVisibility = indicators.getSecondVisibility();
                    headerVisibility = indicators.getThirdVisibility();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                LiveData couponEmptyVisibilityData = null;
                if (viewModel != null) {
                    couponEmptyVisibilityData = viewModel.getEmptyCouponVisibility();
                }
                updateLiveDataRegistration(7, couponEmptyVisibilityData);
                couponEmptyVisibility = ViewDataBinding.safeUnbox(couponEmptyVisibilityData != null ? (Integer) couponEmptyVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                LiveData paymentTypeTitleData = null;
                if (viewModel != null) {
                    paymentTypeTitleData = viewModel.getPaymentTypeTitle();
                }
                updateLiveDataRegistration(8, paymentTypeTitleData);
                if (paymentTypeTitleData != null) {
                    paymentTypeTitleText = (Text) paymentTypeTitleData.getValue();
                }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                LiveData paymentTypeTitleColorData = null;
                if (viewModel != null) {
                    paymentTypeTitleColorData = viewModel.getPaymentTypeIcon();
                }
                // The value read from getPaymentTypeIcon is applied below as the title's text
                // color.
                updateLiveDataRegistration(9, paymentTypeTitleColorData);
                if (paymentTypeTitleColorData != null) {
                    paymentTypeTitleColor = (TextColor.ColorResource) paymentTypeTitleColorData.getValue();
                }
            }
        }
        // The writes run after all the reads; each write block repeats its read mask, so a view is
        // touched only when one of its inputs changed.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.closeButton.setOnClickListener(closeClickListener);
            SectionAdapterExtensionsKt.dispatchUiAction(this.privateAccountsView, paymentMethodAction);
            BusinessPaymentMethodAdapterExtensionsKt.dispatchUiAction(this.businessAccountsView, couponAction);
            // The included card binding receives the same view model before it is executed at the
            // end.
            this.titledCard.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // One StateFlow value feeds several views: headerVisibility is also applied to
            // privateAccountsView, and paymentMethodListVisibility is also applied to titledCard's
            // root.
            this.headerGroup.setVisibility(headerVisibility);
            this.creditCardsView.setVisibility(paymentMethodListVisibility);
            SectionAdapterExtensionsKt.submitItems(this.privateAccountsView, paymentMethods);
            this.privateAccountsView.setVisibility(headerVisibility);
            BusinessPaymentMethodAdapterExtensionsKt.submitItems(this.businessAccountsView, coupons);
            this.businessAccountsView.setVisibility(cardVisibility);
            this.titledCard.getRoot().setVisibility(paymentMethodListVisibility);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            this.couponEmpty.getRoot().setVisibility(couponEmptyVisibility);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // Title text and title color use separate bits, 0x100 and 0x200, so a change to the
            // color leaves the text alone.
            TextViewExtKt.applyText(this.paymentTypeTitle, paymentTypeTitleText);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            TextColorBinding.applyTextColor(this.paymentTypeTitle, paymentTypeTitleColor);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            this.paymentTypeTitle.setVisibility(paymentTypeTitleVisibility);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewExtKt.applyText(this.couponLabel, couponLabelText);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            this.couponLabel.setVisibility(couponLabelVisibility);
        }
        // The included bindings run last, after this pass has written their parent views and
        // handed the view model to titledCard.
        executeBindingsOn(this.addPaymentMethod);
        executeBindingsOn(this.titledCard);
        executeBindingsOn(this.couponEmpty);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((NormalPaymentMethodListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
