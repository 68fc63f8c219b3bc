/*
 * Binds a ride receipt screen to a view model that exposes its whole receipt as a StateFlow of
 * ReceiptUiState. setViewModel stores the model and sets bit 0x2, a new state arriving through
 * onFieldChange sets 0x1, and invalidateAll sets 0x4. Any of these makes executeBindings
 * re-register the flow observer and read the current state. It then pulls every text, image and
 * visibility value from that state and pushes them all onto the views in one pass. With no view
 * model or no state yet, texts fall back to null and most visibilities to 0, which is
 * View.VISIBLE.
 */
package app.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.di2.ResourceIds;
import app.di2.ResourceIds3;
import jp.soldario.userapp.domain.model.ui.ImageBinding;
import jp.soldario.userapp.domain.model.ui.ImageSource;
import jp.soldario.userapp.util.extentions.ImageViewKt;
import jp.soldario.userapp.view.ride_receipt.view_model.RideReceiptActivityViewModel;
import receipt.ui.ReceiptUiState;

public class RideReceiptActivityBinding extends RideReceiptBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Views found only by id take slots 27 to 44. Slot 0 is the root and slots 1 to 26 hold
        // views located through layout tags, so 45 slots are needed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.resIdLowerZ7, 27);
        sViewsWithIds.put(ResourceIds3.resIdJ7, 28);
        sViewsWithIds.put(ResourceIds3.resIdLowerIa, 29);
        sViewsWithIds.put(ResourceIds3.resIdLowerJa, 30);
        sViewsWithIds.put(ResourceIds3.resIdLowerZ8, 31);
        sViewsWithIds.put(ResourceIds3.resIdLowerV2, 32);
        sViewsWithIds.put(ResourceIds3.resIdM7, 33);
        sViewsWithIds.put(ResourceIds3.resIdN7, 34);
        sViewsWithIds.put(ResourceIds3.resIdM1, 35);
        sViewsWithIds.put(ResourceIds3.resIdL1, 36);
        sViewsWithIds.put(ResourceIds3.resIdE6, 37);
        sViewsWithIds.put(ResourceIds3.resIdD6, 38);
        sViewsWithIds.put(ResourceIds3.resIdE1, 39);
        sViewsWithIds.put(ResourceIds3.resIdG1, 40);
        sViewsWithIds.put(ResourceIds3.resIdLowerS6, 41);
        sViewsWithIds.put(ResourceIds3.resIdLowerY3, 42);
        sViewsWithIds.put(ResourceIds3.resIdLowerB9, 43);
        sViewsWithIds.put(ResourceIds3.resIdU5, 44);
    }

    // views
    public final android.widget.FrameLayout frameLayout;

    public final androidx.appcompat.widget.AppCompatTextView priceText;

    public final androidx.constraintlayout.widget.ConstraintLayout ratingLayout;

    public final androidx.appcompat.widget.AppCompatTextView dateText;

    public final androidx.appcompat.widget.AppCompatTextView timeText;

    public long mDirtyFlags = -1L;

    public RideReceiptActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    public RideReceiptActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives observer slot 0 to the view model's state flow, the only case
        // onFieldChange handles. The casts must keep the parameter order of the RideReceiptBinding
        // constructor, because a shifted slot of the same type still compiles and binds the wrong
        // view.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.iarcuschin.simpleratingbar.SimpleRatingBar) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.Button) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // mapBindings needed the layout tags only to locate these views. Clearing them leaves each
        // view's tag unset.
        this.firstImageView.setTag(null);
        this.secondImageView.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.secondLayout.setTag(null);
        this.sixthTextView.setTag(null);
        this.seventhTextView.setTag(null);
        this.eighthTextView.setTag(null);
        this.thirdLayout.setTag(null);
        this.tenthTextView.setTag(null);
        this.eleventhTextView.setTag(null);
        // These five views are declared in this class rather than in the base, so they are cast
        // from their slots here. The root FrameLayout is slot 0.
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.priceText = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.priceText.setTag(null);
        this.ratingLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[17];
        this.ratingLayout.setTag(null);
        this.dateText = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.dateText.setTag(null);
        this.timeText = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.timeText.setTag(null);
        this.fifthLayout.setTag(null);
        this.sixthLayout.setTag(null);
        this.sixteenthTextView.setTag(null);
        this.eighteenthTextView.setTag(null);
        this.eighthLayout.setTag(null);
        this.twentiethTextView.setTag(null);
        this.thirdImageView.setTag(null);
        this.twentySecondTextView.setTag(null);
        this.fourthImageView.setTag(null);
        this.twentyThirdTextView.setTag(null);
        this.twentyFifthTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. All three bits fall inside the 0x7 mask, so any one
                // of them re-runs the whole update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the state flow registered in slot 0 reaches this switch. Any other local field id
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeReceiptLiveData((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeReceiptLiveData(kotlinx.coroutines.flow.StateFlow receiptLiveData, int fieldId) {
        // fieldId 0 stands for a change of the whole object. It sets bit 0x1, and returning true
        // tells ViewDataBinding to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RideReceiptActivityViewModel ViewModel) {
        // The model is stored before the bit is set, so the next executeBindings reads the new
        // model and subscribes to its state flow.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a state change that arrives during
        // this pass sets fresh bits for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RideReceiptActivityViewModel viewModel = mViewModel;
        // These defaults apply when there is no view model or no state: null texts, images and
        // URL, visibility 0 (View.VISIBLE), and false for both flags.
        kotlinx.coroutines.flow.StateFlow viewModelGetReceiptLiveData = null;
        ReceiptUiState viewModelGetValue = null;
        java.lang.String viewModelTotalFare = null;
        java.lang.String viewModelPaymentMethodChangedText = null;
        int viewModelMoneyforwardLinkedVisibility = 0;
        java.lang.String viewModelCouponDiscountPrice = null;
        int viewModelQrPaymentImageVisibility = 0;
        SpannableString viewModelTotalFareBeforeDiscount = null;
        int viewModelCardDataVisibility = 0;
        java.lang.String viewModelCouponDiscountType = null;
        java.lang.String viewModelSystemFee = null;
        boolean viewModelIsDiscountCanceledGetValue = false;
        int viewModelDiscountAppliedVisibility = 0;
        boolean viewModelIsPaymentMethodChangedGetValue = false;
        java.lang.String viewModelTaxiFare = null;
        java.lang.String viewModelQrPaymentIconUrl = null;
        java.lang.String viewModelFareType = null;
        java.lang.String viewModelMaskedCardNumber = null;
        java.lang.String viewModelSubscriptionDiscountPrice = null;
        java.lang.String orderNo = null;
        int viewModelRingoImageVisibility = 0;
        java.lang.String viewModelSalesOfficeTel = null;
        int viewModelTotalFareBeforeDiscountTextVisibility = 0;
        java.lang.String viewModelCompanyInfoText = null;
        int viewModelApplePayImageVisibility = 0;
        int viewModelConcurLinkedVisibility = 0;
        int viewModelSubscriptionDiscountVisibility = 0;
        ImageSource viewModelPaymentImage = null;
        java.lang.String viewModelPaymentTypeText = null;
        int viewModelReserveOrderVisibility = 0;
        java.lang.String viewModelThanksForUsingText = null;
        int viewModelCashlessIconVisibility = 0;
        int viewModelDiscountVisibility = 0;
        int viewModelDiscountCanceledVisibility = 0;
        int viewModelPaymentChangedVisibility = 0;
        java.lang.String stringValueOfViewModelOrderNo = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelGetReceiptLiveData = viewModel.getState();
                }
                // This runs even with a null flow, so slot 0 always follows the current view
                // model's flow and a newly set model's flow replaces the old one.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelGetReceiptLiveData);

                if (viewModelGetReceiptLiveData != null) {
                    // getValue returns the latest state at once, without suspending. The cast is
                    // needed because the flow is held as a raw StateFlow.
                    viewModelGetValue = ((ReceiptUiState) viewModelGetReceiptLiveData.getValue());
                }

                if (viewModelGetValue != null) {
                    viewModelTotalFare = viewModelGetValue.getTotalFare();
                    viewModelPaymentMethodChangedText = viewModelGetValue.getPaymentMethodChangedText();
                    viewModelMoneyforwardLinkedVisibility = viewModelGetValue.getMoneyforwardLinkedVisibility();
                    viewModelCouponDiscountPrice = viewModelGetValue.getCouponDiscountPrice();
                    viewModelQrPaymentImageVisibility = viewModelGetValue.getQrPaymentImageVisibility();
                    viewModelTotalFareBeforeDiscount = viewModelGetValue.getTotalFareBeforeDiscount();
                    viewModelCardDataVisibility = viewModelGetValue.getCardDataVisibility();
                    viewModelCouponDiscountType = viewModelGetValue.getCouponDiscountType();
                    viewModelSystemFee = viewModelGetValue.getSystemFee();
                    viewModelIsDiscountCanceledGetValue = viewModelGetValue.isDiscountCanceled();
                    viewModelDiscountAppliedVisibility = viewModelGetValue.isDiscountAppliedVisibility();
                    viewModelIsPaymentMethodChangedGetValue = viewModelGetValue.isPaymentMethodChanged();
                    viewModelTaxiFare = viewModelGetValue.getTaxiFare();
                    viewModelQrPaymentIconUrl = viewModelGetValue.getQrPaymentIconUrl();
                    viewModelFareType = viewModelGetValue.getFareType();
                    viewModelMaskedCardNumber = viewModelGetValue.getMaskedCardNumber();
                    viewModelSubscriptionDiscountPrice = viewModelGetValue.getSubscriptionDiscountPrice();
                    orderNo = viewModelGetValue.getOrderNo();
                    viewModelRingoImageVisibility = viewModelGetValue.getRingoImageImageVisibility();
                    viewModelSalesOfficeTel = viewModelGetValue.getSalesOfficeTel();
                    viewModelTotalFareBeforeDiscountTextVisibility = viewModelGetValue.getTotalFareBeforeDiscountTextVisibility();
                    viewModelCompanyInfoText = viewModelGetValue.getCompanyInfoText();
                    viewModelApplePayImageVisibility = viewModelGetValue.getApplePayImageVisibility();
                    viewModelConcurLinkedVisibility = viewModelGetValue.getConcurLinkedVisibility();
                    viewModelSubscriptionDiscountVisibility = viewModelGetValue.getSubscriptionDiscountVisibility();
                    viewModelPaymentImage = viewModelGetValue.getPaymentImage();
                    viewModelPaymentTypeText = viewModelGetValue.getPaymentTypeText();
                    viewModelReserveOrderVisibility = viewModelGetValue.getReserveOrderVisibility();
                    viewModelThanksForUsingText = viewModelGetValue.getThanksForUsingText();
                    viewModelCashlessIconVisibility = viewModelGetValue.getCashlessIconVisibility();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsDiscountCanceledGetValue) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsPaymentMethodChangedGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // The discount-canceled flag drives two opposite visibilities. For example, when
                // isDiscountCanceled is true, eighthTextView and priceText get GONE and
                // seventhTextView gets VISIBLE. When it is false, the reverse holds.
                viewModelDiscountCanceledVisibility = viewModelIsDiscountCanceledGetValue ? View.GONE : View.VISIBLE;
                viewModelDiscountVisibility = viewModelIsDiscountCanceledGetValue ? View.VISIBLE : View.GONE;
                // The payment-method-changed row is shown only when its flag is true. With no
                // state the flag stays false, so the row is GONE.
                viewModelPaymentChangedVisibility = viewModelIsPaymentMethodChangedGetValue ? View.VISIBLE : View.GONE;

            // label text followed by the order number
            stringValueOfViewModelOrderNo = twentySecondTextView.getResources().getString(ResourceIds.orderNoLabel) + orderNo;
        }

        // There is no per-view mask. Any triggering bit rewrites every text, image and visibility
        // below, even when only one state value changed.
        if ((dirtyFlags & 0x7L) != 0) {
            this.firstImageView.setVisibility(viewModelApplePayImageVisibility);
            ImageBinding.loadImage(this.secondImageView, viewModelPaymentImage);
            // The payment image and the masked card number in firstTextView share the card-data
            // visibility, so they appear and disappear together.
            this.secondImageView.setVisibility(viewModelCardDataVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, viewModelMaskedCardNumber);
            this.firstTextView.setVisibility(viewModelCardDataVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, viewModelCompanyInfoText);
            this.secondLayout.setVisibility(viewModelConcurLinkedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sixthTextView, viewModelSalesOfficeTel);
            this.seventhTextView.setVisibility(viewModelDiscountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eighthTextView, viewModelCouponDiscountPrice);
            this.eighthTextView.setVisibility(viewModelDiscountCanceledVisibility);
            this.thirdLayout.setVisibility(viewModelDiscountAppliedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tenthTextView, viewModelTotalFare);
            // setText receives a SpannableString here, so any styling spans in the state's value
            // are kept on the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eleventhTextView, viewModelTotalFareBeforeDiscount);
            this.eleventhTextView.setVisibility(viewModelTotalFareBeforeDiscountTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelCouponDiscountType);
            this.priceText.setVisibility(viewModelDiscountCanceledVisibility);
            this.ratingLayout.setVisibility(viewModelCashlessIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelFareType);
            this.timeText.setVisibility(viewModelReserveOrderVisibility);
            this.fifthLayout.setVisibility(viewModelMoneyforwardLinkedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifteenthTextView, viewModelPaymentMethodChangedText);
            this.sixthLayout.setVisibility(viewModelPaymentChangedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sixteenthTextView, viewModelTaxiFare);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eighteenthTextView, viewModelPaymentTypeText);
            this.eighthLayout.setVisibility(viewModelSubscriptionDiscountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.twentiethTextView, viewModelSubscriptionDiscountPrice);
            this.thirdImageView.setVisibility(viewModelQrPaymentImageVisibility);
            // The URL is passed to loadUri whatever visibility was applied on the line above.
            ImageViewKt.loadUri(this.thirdImageView, viewModelQrPaymentIconUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.twentySecondTextView, stringValueOfViewModelOrderNo);
            this.fourthImageView.setVisibility(viewModelRingoImageVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.twentyThirdTextView, viewModelSystemFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.twentyFifthTextView, viewModelThanksForUsingText);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted. Any other id returns false.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((RideReceiptActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
