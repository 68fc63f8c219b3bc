/*
 * Binds the cancellation-fee payment screen to a PayCancellationFeeViewModel. setViewModel sets
 * bit 0x2 and requests a rebind, and each emission of the model's UI StateFlow, observed as local
 * field 0, sets bit 0x1 through onFieldChange. executeBindings takes and clears the bits under the
 * lock, reads the current UiModel and its payment data, and writes texts, visibilities, the
 * button's enabled state and the payment icon. Click listeners are rebound only when the view
 * model itself changes or everything is invalidated; the two cached listener objects are
 * re-pointed at the current model through bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.di2.ResourceIds3;
import jp.soldario.userapp.domain.model.ui.ImageBinding;
import jp.soldario.userapp.domain.model.ui.ImageSource;
import jp.soldario.userapp.domain.model.ui.PaymentData;
import jp.soldario.userapp.viewmodel.top.pay_cancellation_fee.PayCancellationFeeViewModel;

public class CancellationFeeActivityBinding extends PayCancellationFeeBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-mapped views take slots 8 to 13, slots 1 to 7 come from binding tags and slot 0 is the
     * root, for 14 slots in total.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final MaterialButton actionButton;
    public final CoordinatorLayout coordinator;
    /**
     * Dirty bits are 0x1 for a flow emission, 0x2 for the view model and 0x4 for everything. The
     * -1 start holds only until the constructor's invalidateAll sets 0x4.
     */
    public long mDirtyFlags = -1L;


    /**
     * Kept across passes, so a new view model reuses the same listener objects through bind
     * instead of allocating new ones.
     */
    public ConfirmClickListener mListenerConfirm13;
    public CancelClickListener mListenerCancel14;

    static {
        sViewsWithIds.put(ResourceIds3.appBarLayout, 8);
        sViewsWithIds.put(ResourceIds3.toolbar, 9);
        sViewsWithIds.put(ResourceIds3.feeLayout, 10);
        sViewsWithIds.put(ResourceIds3.feeLabelText, 11);
        sViewsWithIds.put(ResourceIds3.feeNoteText, 12);
        sViewsWithIds.put(ResourceIds3.feeInfoIcon, 13);
    }

    public CancellationFeeActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public CancellationFeeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the superclass constructor. Slots 7 and 0 are kept in this
        // class as actionButton and coordinator rather than passed up.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[8], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[13],
                (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[2],
                (AppCompatTextView) bindings[12], (ConstraintLayout) bindings[10], (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[6], (Toolbar) bindings[9]);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.actionButton = (MaterialButton) bindings[7];
        this.actionButton.setTag(null);
        this.infoIcon.setTag(null);
        this.infoLayout.setTag(null);
        this.priceText.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass binds both the model-driven views and the click listeners.
        invalidateAll();
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock keeps a bit set by a concurrent setter for
        // the following pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final PayCancellationFeeViewModel androidxMaterialAppbarTextInputLayoutEditTextViewModel1 = this.viewModel;

        PaymentData viewModelUiModelPaymentData = null;
        String viewModelUiModelPaymentDataLabel = null;
        boolean viewModelUiModelButtonEnabled = false;
        int viewModelUiModelPaymentVisibility = 0;
        String viewModelUiModelPaymentDataDescription = null;
        String viewModelUiModelFeeText = null;
        int viewModelUiModelTotalVisibility = 0;
        int viewModelViewVISIBLEViewGONE = 0;
        ImageSource viewModelUiModelPaymentDataIcon = null;
        ConfirmClickListener viewModelViewModelConfirmClickListener = null;
        CancelClickListener viewModelViewModelCancelClickListener = null;

        // 0x7 covers a flow emission, a new view model or full invalidation, and each of them
        // needs the current UiModel read again.
        boolean androidxMaterialAppbarTextInputLayoutEditTextViewModelLDataOnPrepared = (dirtyFlags & 0x7L) != 0;


        if (androidxMaterialAppbarTextInputLayoutEditTextViewModelLDataOnPrepared) {
                // Listeners depend only on the view model, so an emission alone (flags 0x1, where
                // 0x1 & 0x6 is 0) leaves them unchanged. With a null view model both listener
                // variables stay null.
                if ((dirtyFlags & 0x6L) != 0 && androidxMaterialAppbarTextInputLayoutEditTextViewModel1 != null) {
                    ConfirmClickListener viewModelConfirmClickListener = mListenerConfirm13;
                    if (viewModelConfirmClickListener == null) {
                        viewModelConfirmClickListener = new ConfirmClickListener();
                        mListenerConfirm13 = viewModelConfirmClickListener;
                    }
                    viewModelViewModelConfirmClickListener = viewModelConfirmClickListener.bind(androidxMaterialAppbarTextInputLayoutEditTextViewModel1);
                    CancelClickListener viewModelCancelClickListener = mListenerCancel14;
                    if (viewModelCancelClickListener == null) {
                        viewModelCancelClickListener = new CancelClickListener();
                        mListenerCancel14 = viewModelCancelClickListener;
                    }
                    viewModelViewModelCancelClickListener = viewModelCancelClickListener.bind(androidxMaterialAppbarTextInputLayoutEditTextViewModel1);
                }

                kotlinx.coroutines.flow.StateFlow viewModelUiModel = null;
                if (androidxMaterialAppbarTextInputLayoutEditTextViewModel1 != null) {
                    viewModelUiModel = androidxMaterialAppbarTextInputLayoutEditTextViewModel1.getUiModel();
                }
                // Keeps field 0 observing the current view model's flow so that its emissions
                // reach onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUiModel);
                PayCancellationFeeViewModel.UiModel viewModelUiModelValue = null;
                if (viewModelUiModel != null) {
                    viewModelUiModelValue = (PayCancellationFeeViewModel.UiModel) viewModelUiModel.getValue();
                }


                // Without a model the defaults stay in place: the visibilities are 0, which is
                // View.VISIBLE, the button is disabled and the fee text is null.
                if (viewModelUiModelValue != null) {
                    viewModelUiModelPaymentVisibility = viewModelUiModelValue.getPaymentMethodVisibility();
                    viewModelUiModelFeeText = viewModelUiModelValue.formatCancellationFee();
                    viewModelUiModelPaymentData = viewModelUiModelValue.getPaymentData();
                    viewModelUiModelTotalVisibility = viewModelUiModelValue.getSelectPaymentMethodTextVisibility();
                    viewModelUiModelButtonEnabled = viewModelUiModelValue.isExecutePaymentCancellationFeeEnabled();
    
                }


                // The label, description, icon and input limit come from payment data. They stay
                // null or 0 when the model or its payment data is absent.
                if (viewModelUiModelPaymentData != null) {
                    viewModelUiModelPaymentDataDescription = viewModelUiModelPaymentData.getDetail();
                    viewModelUiModelPaymentDataLabel = viewModelUiModelPaymentData.getLabel();
                    viewModelViewVISIBLEViewGONE = viewModelUiModelPaymentData.getInputLimit();
                    viewModelUiModelPaymentDataIcon = viewModelUiModelPaymentData.getIcon();
    
                }

            }
        if ((dirtyFlags & 0x7L) != 0) {

                // Without payment data the label is null, so the text is cleared while its
                // visibility still follows the model.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelUiModelPaymentDataLabel);
                this.titleText.setVisibility(viewModelUiModelPaymentVisibility);

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelUiModelPaymentDataDescription);
                // The payment visibility controls the title, the subtitle and the info icon, so the
                // three always show or hide together.
                this.subtitleText.setVisibility(viewModelUiModelPaymentVisibility);

                // Enabled only when the model reports that the fee payment can run, and false by
                // default.
                this.actionButton.setEnabled(viewModelUiModelButtonEnabled);


                // The icon source comes from the payment data and is null when there is none.
                ImageBinding.loadImage(this.infoIcon, viewModelUiModelPaymentDataIcon);

                this.infoIcon.setVisibility(viewModelUiModelPaymentVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelUiModelFeeText);
                // The total text uses its own visibility value, independent of the payment
                // visibility shared by the three views above.
                this.totalText.setVisibility(viewModelUiModelTotalVisibility);
        }
        // Only bits 0x2 and 0x4 reach this step, so a flow emission never replaces the listeners.
        if ((dirtyFlags & 0x6L) != 0) {

                // The action button executes the fee payment, and the info layout opens the payment
                // method list.
                ViewClickKt.setDebouncedClickListener(this.actionButton, viewModelViewModelCancelClickListener);
                // With a null view model the listener variables are still null here, so both views
                // are given null.
                ViewClickKt.setDebouncedClickListener(this.infoLayout, viewModelViewModelConfirmClickListener);
            }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4 alone, which every mask in executeBindings contains.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(PayCancellationFeeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of the view model's property id before scheduling the rebind.
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only registered field, and it holds the UI StateFlow.
                return onChangeLiveData((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(kotlinx.coroutines.flow.StateFlow LiveData, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Returning true schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

/**
 * Forwards a tap to onPaymentMethodClick. value has to be non-null when perform runs.
 */
public static class ConfirmClickListener implements ClickAction{
        public PayCancellationFeeViewModel value;
        @Override
        public void perform() {
             this.value.onPaymentMethodClick();
        }
        public ConfirmClickListener bind(PayCancellationFeeViewModel value) {
            // Stores the argument even when it is null, then returns null so that a caller using
            // the result attaches no listener.
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }
/**
 * Forwards a tap to onExecutePaymentCancellationFeeClick. The null rule from bind applies here too.
 */
public static class CancelClickListener implements ClickAction{
        public PayCancellationFeeViewModel value;
        @Override
        public void perform() {
             this.value.onExecutePaymentCancellationFeeClick();
        }
        public CancelClickListener bind(PayCancellationFeeViewModel value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing; the view model reaches this binding only
        // through setViewModel.
        return true;
    }
}
