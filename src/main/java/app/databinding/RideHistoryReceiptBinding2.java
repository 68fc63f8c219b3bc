/*
 * Binds a ride-history receipt layout to a RideHistoryReceiptViewModel. The constructor captures
 * the layout's views from a 102-slot array, setViewModel stores the model and marks it dirty, and
 * executeBindings copies the model's current RideHistoryReceiptUiState into texts, visibilities,
 * colours, an image and a rating. Change tracking lives in the shared mDirtyFlags bit set.
 * setViewModel, invalidateAll and the state-flow callback write it under a lock, and
 * executeBindings drains it. The model's state StateFlow is observed in slot 0, so each new value
 * comes back through onFieldChange, sets bit 0x1 and causes another pass. Ten small ClickAction
 * classes are each cached in a field and re-pointed at the current model, and each forwards
 * debounced clicks on one view to one view-model method.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.adapter.SimpleRatingBarExtensions;
import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import resources.ViewIds;
import app.map.state.TextViewExtKt;

import com.google.android.material.button.MaterialButton;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import jp.soldario.userapp.domain.model.ui.ImageBinding;
import jp.soldario.userapp.domain.model.ui.ImageSource;
import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.viewmodel.history.RideHistoryReceiptViewModel;

import kotlinx.coroutines.flow.StateFlow;

import ride.receipt.RideHistoryReceiptUiState;

public class RideHistoryReceiptBinding2 extends RideHistoryReceiptBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null for that argument.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array,
     * 49 through 101. mapBindings uses it to place those views, while slots 0 to 48 are filled
     * from the views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.guideline, 49);
        sViewsWithIds.put(ViewIds.confirmDivider, 50);
        sViewsWithIds.put(ViewIds.helpTitle, 51);
        sViewsWithIds.put(ViewIds.helpBarrier, 52);
        sViewsWithIds.put(ViewIds.endDivider, 53);
        sViewsWithIds.put(ViewIds.endTitle, 54);
        sViewsWithIds.put(ViewIds.endBarrier, 55);
        sViewsWithIds.put(ViewIds.titleDivider, 56);
        sViewsWithIds.put(ViewIds.titleLabel, 57);
        sViewsWithIds.put(ViewIds.titleBarrier, 58);
        sViewsWithIds.put(ViewIds.finalDivider, 59);
        sViewsWithIds.put(ViewIds.finalCaption, 60);
        sViewsWithIds.put(ViewIds.finalTitle, 61);
        sViewsWithIds.put(ViewIds.finalBarrier, 62);
        sViewsWithIds.put(ViewIds.amountDivider, 63);
        sViewsWithIds.put(ViewIds.amountLabel, 64);
        sViewsWithIds.put(ViewIds.amountBarrier, 65);
        sViewsWithIds.put(ViewIds.extraDivider, 66);
        sViewsWithIds.put(ViewIds.extraTitle, 67);
        sViewsWithIds.put(ViewIds.extraBarrier, 68);
        sViewsWithIds.put(ViewIds.feeDivider, 69);
        sViewsWithIds.put(ViewIds.feeCaption, 70);
        sViewsWithIds.put(ViewIds.feeTitle, 71);
        sViewsWithIds.put(ViewIds.feeBarrier, 72);
        sViewsWithIds.put(ViewIds.paymentDivider, 73);
        sViewsWithIds.put(ViewIds.paymentCaption, 74);
        sViewsWithIds.put(ViewIds.paymentTitle, 75);
        sViewsWithIds.put(ViewIds.paymentBarrier, 76);
        sViewsWithIds.put(ViewIds.noteDivider, 77);
        sViewsWithIds.put(ViewIds.noteTitle, 78);
        sViewsWithIds.put(ViewIds.noteBarrier, 79);
        sViewsWithIds.put(ViewIds.discountDivider, 80);
        sViewsWithIds.put(ViewIds.discountTitle, 81);
        sViewsWithIds.put(ViewIds.discountBarrier, 82);
        sViewsWithIds.put(ViewIds.tipDivider, 83);
        sViewsWithIds.put(ViewIds.tipTitle, 84);
        sViewsWithIds.put(ViewIds.tipSpace, 85);
        sViewsWithIds.put(ViewIds.tipBarrier, 86);
        sViewsWithIds.put(ViewIds.ratingDivider, 87);
        sViewsWithIds.put(ViewIds.ratingTitle, 88);
        sViewsWithIds.put(ViewIds.ratingSpace, 89);
        sViewsWithIds.put(ViewIds.ratingBarrier, 90);
        sViewsWithIds.put(ViewIds.totalDivider, 91);
        sViewsWithIds.put(ViewIds.totalTitle, 92);
        sViewsWithIds.put(ViewIds.totalBarrier, 93);
        sViewsWithIds.put(ViewIds.lastDivider, 94);
        sViewsWithIds.put(ViewIds.lastTitle, 95);
        sViewsWithIds.put(ViewIds.lastBarrier, 96);
        sViewsWithIds.put(ViewIds.fareDivider, 97);
        sViewsWithIds.put(ViewIds.fareTitle, 98);
        sViewsWithIds.put(ViewIds.fareSpace, 99);
        sViewsWithIds.put(ViewIds.fareBarrier, 100);
        // buttonDivider takes the last slot, 101, which is why the first constructor asks
        // mapBindings for 102 entries.
        sViewsWithIds.put(ViewIds.buttonDivider, 101);
    }
    // cached click actions
    public RetryListener retryListener;
    public ShareListener shareListener;
    public ReloadListener reloadListener;
    public HelpListener helpListener;
    public CloseListener closeListener;
    public DetailListener detailListener;
    public BackListener backListener;
    public CancelListener cancelListener;
    public ReceiptListener receiptListener;
    public RefreshListener refreshListener;
    /**
     * Bit set of pending work: 0x1 means the observed state flow emitted, 0x2 means a new view
     * model was set, and 0x4 means invalidateAll ran. It starts at -1 (every bit set), but the
     * constructor's invalidateAll call replaces it with 0x4 before any pass. It is read and
     * written only inside synchronized (this).
     */
    public long mDirtyFlags = -1L;
    // views
    public final ScrollView scrollView;
    /**
     * Eight ConstraintLayout Groups from slots 23, 27, 33, 36, 40, 42, 45 and 47. Setting a
     * group's visibility in executeBindings shows or hides all the views it references together.
     */
    public final Group group1;
    public final Group group2;
    public final Group group3;
    public final Group group4;
    public final Group group5;
    public final Group group6;
    public final Group group7;
    public final Group group8;

    /**
     * Inflation entry point. mapBindings walks the root and fills a 102-element array (slots 0 to
     * 101) with the views found by tag or through sViewsWithIds, then passes it to the array
     * constructor.
     */
    public RideHistoryReceiptBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 102, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes it to the superclass in the order that
     * constructor expects. The argument 1 is the count of observable fields this binding tracks,
     * matching the single state-flow slot 0. Slot indexes must agree with sViewsWithIds and the
     * layout tags; the casts are checked only at run time, so a mismatched index fails with
     * ClassCastException.
     */
    public RideHistoryReceiptBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[11]
            , (Barrier) bindings[58]
            , (View) bindings[56]
            , (AppCompatImageView) bindings[21]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[57]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (Barrier) bindings[100]
            , (View) bindings[97]
            , (AppCompatTextView) bindings[46]
            , (AppCompatTextView) bindings[98]
            , (Space) bindings[99]
            , (Barrier) bindings[93]
            , (View) bindings[91]
            , (AppCompatTextView) bindings[43]
            , (AppCompatTextView) bindings[92]
            , (Barrier) bindings[72]
            , (View) bindings[69]
            , (AppCompatTextView) bindings[32]
            , (AppCompatImageView) bindings[31]
            , (AppCompatTextView) bindings[71]
            , (AppCompatTextView) bindings[70]
            , (Barrier) bindings[65]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[25]
            , (View) bindings[63]
            , (AppCompatTextView) bindings[26]
            , (AppCompatTextView) bindings[64]
            , (Barrier) bindings[82]
            , (View) bindings[80]
            , (AppCompatTextView) bindings[38]
            , (AppCompatTextView) bindings[81]
            , (Barrier) bindings[86]
            , (View) bindings[83]
            , (AppCompatTextView) bindings[39]
            , (AppCompatTextView) bindings[84]
            , (Space) bindings[85]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (SimpleRatingBar) bindings[8]
            , (Barrier) bindings[90]
            , (View) bindings[87]
            , (AppCompatTextView) bindings[41]
            , (AppCompatTextView) bindings[88]
            , (Space) bindings[89]
            , (AppCompatImageView) bindings[16]
            , (AppCompatTextView) bindings[15]
            , (Guideline) bindings[49]
            , (MaterialButton) bindings[13]
            , (MaterialButton) bindings[48]
            , (View) bindings[101]
            , (Barrier) bindings[76]
            , (View) bindings[73]
            , (AppCompatTextView) bindings[35]
            , (AppCompatImageView) bindings[34]
            , (AppCompatTextView) bindings[75]
            , (AppCompatTextView) bindings[74]
            , (MaterialButton) bindings[12]
            , (Barrier) bindings[52]
            , (AppCompatImageView) bindings[29]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[30]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[51]
            , (Barrier) bindings[68]
            , (View) bindings[66]
            , (AppCompatTextView) bindings[28]
            , (AppCompatTextView) bindings[67]
            , (Barrier) bindings[62]
            , (View) bindings[59]
            , (AppCompatTextView) bindings[61]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[60]
            , (AppCompatTextView) bindings[7]
            , (MaterialButton) bindings[10]
            , (MaterialButton) bindings[9]
            , (AppCompatTextView) bindings[1]
            , (View) bindings[50]
            , (Barrier) bindings[55]
            , (View) bindings[53]
            , (AppCompatImageView) bindings[19]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[54]
            , (Barrier) bindings[96]
            , (View) bindings[94]
            , (AppCompatTextView) bindings[44]
            , (AppCompatTextView) bindings[95]
            , (Barrier) bindings[79]
            , (View) bindings[77]
            , (AppCompatTextView) bindings[37]
            , (AppCompatTextView) bindings[78]
            );
        // Each view captured through a binding tag has that tag cleared once the reference is held
        // here, leaving the view's tag free for other use.
        this.buttonPrimary.setTag(null);
        this.imageIcon.setTag(null);
        this.textTitle.setTag(null);
        this.textValue.setTag(null);
        this.textNote.setTag(null);
        this.textFare.setTag(null);
        this.textTotal.setTag(null);
        this.textFee.setTag(null);
        this.imageBadge.setTag(null);
        this.textSummary.setTag(null);
        this.textAmount.setTag(null);
        this.textCharge.setTag(null);
        this.textDiscountLabel.setTag(null);
        this.textTipLabel.setTag(null);
        this.textCouponLabel.setTag(null);
        this.textCouponValue.setTag(null);
        this.ratingBar.setTag(null);
        this.textRatingLabel.setTag(null);
        this.imageDriver.setTag(null);
        this.textDriverName.setTag(null);
        this.buttonReceipt.setTag(null);
        this.buttonShare.setTag(null);
        // Slot 0 is the root ScrollView; it and the eight groups are held in fields of this class
        // rather than in the superclass.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.group1 = (Group) bindings[23];
        this.group1.setTag(null);
        this.group2 = (Group) bindings[27];
        this.group2.setTag(null);
        this.group3 = (Group) bindings[33];
        this.group3.setTag(null);
        this.group4 = (Group) bindings[36];
        this.group4.setTag(null);
        this.group5 = (Group) bindings[40];
        this.group5.setTag(null);
        this.group6 = (Group) bindings[42];
        this.group6.setTag(null);
        this.group7 = (Group) bindings[45];
        this.group7.setTag(null);
        this.group8 = (Group) bindings[47];
        this.group8.setTag(null);
        this.textPaymentLabel.setTag(null);
        this.imagePaymentIcon.setTag(null);
        this.buttonHelp.setTag(null);
        this.imageHelp.setTag(null);
        this.textHelpLabel.setTag(null);
        this.textHelpValue.setTag(null);
        this.textHelpNote.setTag(null);
        this.textExtraLabel.setTag(null);
        this.textFinalValue.setTag(null);
        this.textFinalExtra.setTag(null);
        this.buttonCancel.setTag(null);
        this.buttonConfirm.setTag(null);
        this.textConfirm.setTag(null);
        this.imageEnd.setTag(null);
        this.textEndLabel.setTag(null);
        this.textEndValue.setTag(null);
        this.textLastLabel.setTag(null);
        this.textLastNote.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then sets flag 0x4
        // and requests the first pass, so the views are filled even before any view model is set,
        // with every value at its null default.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Handles a callback from the state flow in slot 0. Only fieldId 0 sets bit 0x1 and returns
     * true, which tells the base class that a rebind is needed; any other id returns false and
     * leaves the flags alone. The lock matches the one executeBindings uses to read and clear the
     * flags.
     */
    private boolean onChangeViewModelData(StateFlow<?> viewModelData, int fieldId) {
        // field id 0 stands for "all properties"
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Reports whether a pass is owed: any non-zero dirty bit means the views lag behind the model.
     * The flag is read under the same lock that executeBindings uses to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the flags to 0x4 alone, dropping any earlier bits. Nothing is lost, because 0x4 falls
     * inside both the 0x7 state mask and the 0x6 listener mask in executeBindings, so the next
     * pass rebuilds every view property and every click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Routes observable callbacks by local slot. Slot 0, the state flow registered in
     * executeBindings, is the only one in use, so any other slot returns false and causes no
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((StateFlow<?>) object, fieldId);
        }
        return false;
    }

    /**
     * Stores the model, marks bit 0x2, announces the variable change to property listeners and
     * requests a pass. The model may be null; the next pass then drops the state-flow registration
     * and passes a null action to every click target.
     */
    @Override
    public void setViewModel(RideHistoryReceiptViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 85 is the generated id of the viewModel variable
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    /**
     * One binding pass. The flags are copied and zeroed inside the lock, so a bit raised while the
     * views are being written stays set for the next pass. Bit 0x1 alone reruns only the property
     * work, while 0x2 or 0x4 also rebuild listeners. Example: the flow emits while the model is
     * unchanged, so dirtyFlags is 0x1, stateDirtyFlags is 0x1, and 0x1 & 0x6 is 0. The listener
     * block is skipped and only texts, visibilities and colours are rewritten.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works with a single model reference.
        RideHistoryReceiptViewModel viewModel = this.viewModel;
        // Keeps all three known bits; any one of them means the state must be re-read and the
        // views rewritten.
        long stateDirtyFlags = 0x7L & dirtyFlags;
        int tipGroupVisibility;
        String finalExtraText;
        ReloadListener reloadAction;
        Text tipText;
        float rating;
        Text couponLabelText;
        Text couponValueText;
        int endLabelVisibility;
        int amountVisibility;
        int badgeVisibility;
        Text confirmText;
        int paymentIconVisibility;
        Text lastNoteText;
        Text helpNoteText;
        int lastGroupVisibility;
        Text totalText;
        Text discountLabelText;
        int primaryButtonVisibility;
        ImageSource helpIcon;
        int helpLabelVisibility;
        int confirmButtonVisibility;
        Text ratingLabelText;
        int cancelButtonVisibility;
        int finalGroupVisibility;
        int fareGroupVisibility;
        int noteTextColor;
        int couponValueVisibility;
        Text endValueText;
        Text amountText;
        int summaryVisibility;
        Text chargeText;
        int amountGroupVisibility;
        int chargeVisibility;
        int feeGroupVisibility;
        int feeVisibility;
        int paymentLabelVisibility;
        int paymentGroupVisibility;
        Text driverNameText;
        Text lastLabelText;
        Text helpValueText;
        Text extraLabelText;
        Text helpLabelText;
        int ratingGroupVisibility;
        int ratingBarVisibility;
        Text cancelButtonText;
        Text finalValueText;
        Text fareText;
        int receiptButtonVisibility;
        int noteVisibility;
        int valueVisibility;
        boolean helpButtonEnabled;
        int finalExtraVisibility;
        String valueText;
        String noteText;
        int helpButtonVisibility;
        Drawable noteBackground;
        int titleTextColor;
        RefreshListener refreshAction;
        String titleText;
        CancelListener cancelAction;
        BackListener backAction;
        ReceiptListener receiptAction;
        ShareListener shareAction;
        DetailListener detailAction;
        HelpListener helpAction;
        CloseListener closeAction;
        RetryListener retryAction;

        if (stateDirtyFlags != 0) {
            // Listeners are re-pointed only when the model may have changed (0x2) or everything
            // was invalidated (0x4). Each listener object is created on first use and reused
            // afterwards, so later passes only swap the model it forwards to.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel::onClickLinkHelp
                retryAction = (((this.retryListener == null) ? (this.retryListener = new RetryListener()) : this.retryListener).setValue(viewModel));
                // read viewModel::onClickFareInfo
                shareAction = (((this.shareListener == null) ? (this.shareListener = new ShareListener()) : this.shareListener).setValue(viewModel));
                // read viewModel::onClickPayCancellationFee
                reloadAction = (((this.reloadListener == null) ? (this.reloadListener = new ReloadListener()) : this.reloadListener).setValue(viewModel));
                // read viewModel::onClickInquiryAboutCancel
                helpAction = (((this.helpListener == null) ? (this.helpListener = new HelpListener()) : this.helpListener).setValue(viewModel));
                // read viewModel::onClickSendReceiptButton
                closeAction = (((this.closeListener == null) ? (this.closeListener = new CloseListener()) : this.closeListener).setValue(viewModel));
                // read viewModel::onClickAboutLostButton
                detailAction = (((this.detailListener == null) ? (this.detailListener = new DetailListener()) : this.detailListener).setValue(viewModel));
                // read viewModel::onClickCancelFeeInfo
                backAction = (((this.backListener == null) ? (this.backListener = new BackListener()) : this.backListener).setValue(viewModel));
                // read viewModel::onClickReview
                cancelAction = (((this.cancelListener == null) ? (this.cancelListener = new CancelListener()) : this.cancelListener).setValue(viewModel));
                // read viewModel::onClickSystemFeeInfo
                receiptAction = (((this.receiptListener == null) ? (this.receiptListener = new ReceiptListener()) : this.receiptListener).setValue(viewModel));
                // read viewModel::onClickTelephoneText
                refreshAction = (((this.refreshListener == null) ? (this.refreshListener = new RefreshListener()) : this.refreshListener).setValue(viewModel));
            } else {
                // Without a model, or when only the state changed, the actions are null. In the
                // second case they go unused, because the listener block below tests the same 0x6
                // mask.
                backAction = null;
                cancelAction = null;
                receiptAction = null;
                refreshAction = null;
                closeAction = null;
                detailAction = null;
                retryAction = null;
                shareAction = null;
                reloadAction = null;
                helpAction = null;
            }
            StateFlow<RideHistoryReceiptUiState> data;
            if (viewModel != null) {
                // read viewModel.state
                data = viewModel.getState();
            } else {
                data = null;
            }
            // Registers the flow in observed slot 0 so each emission reaches onFieldChange with
            // local id 0. Passing a different flow replaces the registration, and passing null
            // removes it.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, data);
            RideHistoryReceiptUiState uiState;
            // The current value is read once here; later emissions arrive through the registration
            // above rather than through this read.
            if (data != null) {
                uiState = data.getValue();
            } else {
                uiState = null;
            }
            RideHistoryReceiptUiState.ReducedFee couponValue;
            RideHistoryReceiptUiState.SystemFee endSection;
            RideHistoryReceiptUiState.CouponDiscount amountSection;
            RideHistoryReceiptUiState.ConcurLinkedState feeSection;
            RideHistoryReceiptUiState.MoneyForwardLinked paymentSection;
            RideHistoryReceiptUiState.Fare driverSection;
            RideHistoryReceiptUiState.CarNumber lastSection;
            RideHistoryReceiptUiState.DepartureAddress discountSection;
            RideHistoryReceiptUiState.PaymentMethod helpSection;
            RideHistoryReceiptUiState.PaymentMethodChanged helpLabel;
            RideHistoryReceiptUiState.PhoneNumber ratingLabel;
            RideHistoryReceiptUiState.DriverReview ratingSection;
            RideHistoryReceiptUiState.DestinationAddress finalSection;
            RideHistoryReceiptUiState.SubscriptionDiscountPrice fareSection;
            RideHistoryReceiptUiState.DrivingTime tipSection;
            RideHistoryReceiptUiState.ReceiptItemUi status;
            // Each getter pulls one section or value of the receipt. The locals are named after
            // the view or group they are finally written to, not after the section they come from;
            // for example, getSendReceiptButtonVisibility feeds buttonPrimary and getOrderNo feeds
            // textCouponLabel.
            if (uiState != null) {
                couponLabelText = uiState.getOrderNo();
                couponValue = uiState.getReducedFee();
                endSection = uiState.getSystemFee();
                amountSection = uiState.getCouponDiscount();
                feeSection = uiState.getConcurLinked();
                confirmText = uiState.getOrderDateTime();
                paymentSection = uiState.getMoneyForwardLinked();
                lastNoteText = uiState.getCompanyName();
                driverSection = uiState.getFare();
                lastSection = uiState.getCarNumber();
                totalText = uiState.getTotalFare();
                discountSection = uiState.getDepartureAddress();
                primaryButtonVisibility = uiState.getSendReceiptButtonVisibility();
                helpSection = uiState.getPaymentMethod();
                helpLabel = uiState.getPaymentMethodChanged();
                confirmButtonVisibility = uiState.getAboutLostButtonVisibility();
                ratingLabel = uiState.getPhoneNumber();
                ratingSection = uiState.getDriverReview();
                finalSection = uiState.getDestinationAddress();
                fareSection = uiState.getSubscriptionDiscountPrice();
                status = uiState.getCancel();
                tipSection = uiState.getDrivingTime();
            } else {
                // With no state, every visibility falls back to 0, which is View.VISIBLE, and
                // every text falls back to null, so a missing state leaves the views shown rather
                // than hidden.
                primaryButtonVisibility = 0;
                confirmButtonVisibility = 0;
                tipSection = null;
                status = null;
                couponLabelText = null;
                couponValue = null;
                endSection = null;
                amountSection = null;
                feeSection = null;
                confirmText = null;
                paymentSection = null;
                lastNoteText = null;
                driverSection = null;
                lastSection = null;
                totalText = null;
                discountSection = null;
                helpSection = null;
                helpLabel = null;
                ratingLabel = null;
                ratingSection = null;
                finalSection = null;
                fareSection = null;
            }
            // Sections are unpacked one at a time, and a null section affects only its own views.
            // For example, a null reduced-fee section leaves textCouponValue visible with null
            // text while the other sections still bind normally.
            if (couponValue != null) {
                couponValueVisibility = couponValue.getVisibility();
                couponValueText = couponValue.getValue();
            } else {
                couponValueText = null;
                couponValueVisibility = 0;
            }
            // The system-fee section supplies textEndValue's text and textEndLabel's visibility.
            if (endSection != null) {
                endValueText = endSection.getValue();
                endLabelVisibility = endSection.getReserveLabelVisibility();
            } else {
                endLabelVisibility = 0;
                endValueText = null;
            }
            // One coupon-discount section feeds four targets. The discount price and cell
            // visibility go to textAmount, the discount type and divider visibility go to
            // textCharge, the value visibility goes to textSummary, and the label visibility goes
            // to group2.
            if (amountSection != null) {
                amountText = amountSection.getDiscountPrice();
                summaryVisibility = amountSection.getValueVisibility();
                chargeText = amountSection.getDiscountType();
                amountGroupVisibility = amountSection.getLabelVisibility();
                chargeVisibility = amountSection.getDividerVisibility();
                amountVisibility = amountSection.getCellVisibility();
            } else {
                amountVisibility = 0;
                amountText = null;
                summaryVisibility = 0;
                chargeText = null;
                amountGroupVisibility = 0;
                chargeVisibility = 0;
            }
            // This section carries no text, only three visibilities: the label goes to group3, the
            // value to textFee and the divider to imageBadge.
            if (feeSection != null) {
                feeGroupVisibility = feeSection.getLabelVisibility();
                feeVisibility = feeSection.getValueVisibility();
                badgeVisibility = feeSection.getDividerVisibility();
            } else {
                badgeVisibility = 0;
                feeGroupVisibility = 0;
                feeVisibility = 0;
            }
            // The same three-visibility shape as the section above: the divider goes to
            // textPaymentLabel, the label to group4 and the value to imagePaymentIcon.
            if (paymentSection != null) {
                paymentLabelVisibility = paymentSection.getDividerVisibility();
                paymentGroupVisibility = paymentSection.getLabelVisibility();
                paymentIconVisibility = paymentSection.getValueVisibility();
            } else {
                paymentIconVisibility = 0;
                paymentLabelVisibility = 0;
                paymentGroupVisibility = 0;
            }
            // The fare section supplies two texts: its total goes to textDriverName and its type
            // goes to textHelpNote.
            if (driverSection != null) {
                driverNameText = driverSection.getTotal();
                helpNoteText = driverSection.getType();
            } else {
                helpNoteText = null;
                driverNameText = null;
            }
            if (lastSection != null) {
                lastLabelText = lastSection.getValue();
                lastGroupVisibility = lastSection.getCellVisibility();
            } else {
                lastGroupVisibility = 0;
                lastLabelText = null;
            }
            // The departure-address section has only a value, so one conditional expression
            // replaces the if/else used for the other sections.
            discountLabelText = discountSection != null ? discountSection.getValue() : null;
            // The payment-method section gives textHelpValue its name, textExtraLabel its detail
            // and imageHelp its icon; the icon is null when the section is absent.
            if (helpSection != null) {
                helpValueText = helpSection.getNameText();
                extraLabelText = helpSection.getDetailText();
                helpIcon = helpSection.getIcon();
            } else {
                helpIcon = null;
                helpValueText = null;
                extraLabelText = null;
            }
            // The payment-method-changed section drives textHelpLabel's text and visibility.
            if (helpLabel != null) {
                helpLabelText = helpLabel.getValue();
                helpLabelVisibility = helpLabel.getVisibility();
            } else {
                helpLabelVisibility = 0;
                helpLabelText = null;
            }
            // The phone-number section sets textRatingLabel's text and the visibility of group6.
            if (ratingLabel != null) {
                ratingGroupVisibility = ratingLabel.getCellVisibility();
                ratingLabelText = ratingLabel.getValue();
            } else {
                ratingLabelText = null;
                ratingGroupVisibility = 0;
            }
            // The driver review drives two views. Its value visibility and label text go to
            // buttonCancel, its rating goes to ratingBar, and its int getValue becomes ratingBar's
            // visibility. A null review gives rating 0.0 and leaves both views visible.
            if (ratingSection != null) {
                cancelButtonVisibility = ratingSection.getValueVisibility();
                rating = ratingSection.getRating();
                cancelButtonText = ratingSection.getLabelText();
                ratingBarVisibility = ratingSection.getValue();
            } else {
                rating = 0.0F;
                cancelButtonVisibility = 0;
                ratingBarVisibility = 0;
                cancelButtonText = null;
            }
            // Destination, subscription-discount, car-number and driving-time sections each give
            // one text plus a cell visibility for group1, group8, group7 and group5 respectively.
            if (finalSection != null) {
                finalValueText = finalSection.getValue();
                finalGroupVisibility = finalSection.getCellVisibility();
            } else {
                finalGroupVisibility = 0;
                finalValueText = null;
            }
            if (fareSection != null) {
                fareText = fareSection.getValue();
                fareGroupVisibility = fareSection.getCellVisibility();
            } else {
                fareGroupVisibility = 0;
                fareText = null;
            }
            // The colour is boxed so that a missing colour stays null until safeUnbox below turns
            // it into 0.
            Integer noteTextColorValue;
            // These status values depend on resources, so they are resolved here against the root
            // view's context into plain strings, colours and a drawable rather than Text objects.
            // The int getters getPaddingBottom, getTopMargin and getBottomMargin supply the
            // visibilities of textFinalExtra, buttonHelp and buttonReceipt.
            if (status != null) {
                noteVisibility = status.getItemVisibility();
                valueVisibility = status.getTitleVisibility();
                titleTextColor = status.textColor2(getRoot().getContext());
                valueText = status.title(getRoot().getContext());
                helpButtonEnabled = status.isEnabled();
                noteText = status.text2(getRoot().getContext());
                titleText = status.subTitle(getRoot().getContext());
                noteTextColorValue = status.color(getRoot().getContext());
                finalExtraVisibility = status.getPaddingBottom();
                noteBackground = status.icon2(getRoot().getContext());
                helpButtonVisibility = status.getTopMargin();
                finalExtraText = status.description(getRoot().getContext());
                receiptButtonVisibility = status.getBottomMargin();
            } else {
                titleTextColor = 0;
                finalExtraText = null;
                receiptButtonVisibility = 0;
                noteVisibility = 0;
                valueVisibility = 0;
                helpButtonEnabled = false;
                finalExtraVisibility = 0;
                valueText = null;
                noteText = null;
                titleText = null;
                helpButtonVisibility = 0;
                noteTextColorValue = null;
                noteBackground = null;
            }
            if (tipSection != null) {
                tipText = tipSection.getValue();
                tipGroupVisibility = tipSection.getCellVisibility();
            } else {
                tipGroupVisibility = 0;
                tipText = null;
            }
            // safeUnbox turns a null colour into 0, so textNote's colour becomes 0, a fully
            // transparent colour, when the status or its colour is absent.
            noteTextColor = ViewDataBinding.safeUnbox(noteTextColorValue);
        } else {
            // No bit in 0x7 is set. Every local still gets a value because Java requires definite
            // assignment, but none is read, since both later blocks test masks that are also zero
            // here.
            reloadAction = null;
            titleText = null;
            backAction = null;
            shareAction = null;
            cancelAction = null;
            primaryButtonVisibility = 0;
            retryAction = null;
            helpAction = null;
            receiptAction = null;
            detailAction = null;
            refreshAction = null;
            closeAction = null;
            ratingBarVisibility = 0;
            couponValueVisibility = 0;
            chargeVisibility = 0;
            amountVisibility = 0;
            summaryVisibility = 0;
            badgeVisibility = 0;
            feeVisibility = 0;
            noteVisibility = 0;
            noteTextColor = 0;
            valueVisibility = 0;
            titleTextColor = 0;
            receiptButtonVisibility = 0;
            finalGroupVisibility = 0;
            amountGroupVisibility = 0;
            feeGroupVisibility = 0;
            paymentGroupVisibility = 0;
            tipGroupVisibility = 0;
            ratingGroupVisibility = 0;
            lastGroupVisibility = 0;
            fareGroupVisibility = 0;
            paymentLabelVisibility = 0;
            paymentIconVisibility = 0;
            helpButtonEnabled = false;
            helpButtonVisibility = 0;
            helpLabelVisibility = 0;
            finalExtraVisibility = 0;
            cancelButtonVisibility = 0;
            confirmButtonVisibility = 0;
            endLabelVisibility = 0;
            valueText = null;
            noteBackground = null;
            noteText = null;
            fareText = null;
            totalText = null;
            amountText = null;
            chargeText = null;
            discountLabelText = null;
            tipText = null;
            couponLabelText = null;
            couponValueText = null;
            ratingLabelText = null;
            driverNameText = null;
            helpIcon = null;
            helpLabelText = null;
            helpValueText = null;
            helpNoteText = null;
            extraLabelText = null;
            finalValueText = null;
            finalExtraText = null;
            cancelButtonText = null;
            confirmText = null;
            endValueText = null;
            lastLabelText = null;
            lastNoteText = null;
            rating = 0.0F;
        }
        // Click targets are rewired only on a model change or a full invalidation. buttonPrimary
        // calls onClickSendReceiptButton, imageIcon onClickTelephoneText, imageDriver
        // onClickAboutLostButton, buttonReceipt onClickSystemFeeInfo, buttonShare
        // onClickInquiryAboutCancel, buttonHelp onClickLinkHelp, buttonCancel onClickReview,
        // buttonConfirm onClickFareInfo, imageEnd onClickCancelFeeInfo and textLastLabel
        // onClickPayCancellationFee. Without a model, each receives a null action.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewClickKt.setDebouncedClickListener(this.buttonPrimary, closeAction);
            ViewClickKt.setDebouncedClickListener(this.imageIcon, refreshAction);
            ViewClickKt.setDebouncedClickListener(this.imageDriver, detailAction);
            ViewClickKt.setDebouncedClickListener(this.buttonReceipt, receiptAction);
            ViewClickKt.setDebouncedClickListener(this.buttonShare, helpAction);
            ViewClickKt.setDebouncedClickListener(this.buttonHelp, retryAction);
            ViewClickKt.setDebouncedClickListener(this.buttonCancel, cancelAction);
            ViewClickKt.setDebouncedClickListener(this.buttonConfirm, shareAction);
            ViewClickKt.setDebouncedClickListener(this.imageEnd, backAction);
            ViewClickKt.setDebouncedClickListener(this.textLastLabel, reloadAction);
        }
        // Property writes run for any of the three bits. Values held as Text objects go through
        // TextViewExtKt.applyText, while the context-resolved status strings use
        // TextViewBindingAdapter.setText.
        if (stateDirtyFlags != 0) {
            buttonPrimary.setVisibility(primaryButtonVisibility);
            TextViewBindingAdapter.setText(textTitle, titleText);
            textTitle.setTextColor(titleTextColor);
            TextViewBindingAdapter.setText(textValue, valueText);
            textValue.setVisibility(valueVisibility);
            // The background, text, colour and visibility of textNote all come from the status
            // item, so a null status clears the background and text and sets colour 0.
            ViewBindingAdapter.setBackground(textNote, noteBackground);
            TextViewBindingAdapter.setText(textNote, noteText);
            textNote.setTextColor(noteTextColor);
            textNote.setVisibility(noteVisibility);
            TextViewExtKt.applyText(textFare, fareText);
            TextViewExtKt.applyText(textTotal, totalText);
            textFee.setVisibility(feeVisibility);
            imageBadge.setVisibility(badgeVisibility);
            textSummary.setVisibility(summaryVisibility);
            TextViewExtKt.applyText(textAmount, amountText);
            textAmount.setVisibility(amountVisibility);
            TextViewExtKt.applyText(textCharge, chargeText);
            textCharge.setVisibility(chargeVisibility);
            TextViewExtKt.applyText(textDiscountLabel, discountLabelText);
            TextViewExtKt.applyText(textTipLabel, tipText);
            TextViewExtKt.applyText(textCouponLabel, couponLabelText);
            TextViewExtKt.applyText(textCouponValue, couponValueText);
            textCouponValue.setVisibility(couponValueVisibility);
            ratingBar.setVisibility(ratingBarVisibility);
            // A missing review yields rating 0.0F here, and this call receives it like any other
            // value.
            SimpleRatingBarExtensions.setRatingIfChanged(ratingBar, rating);
            TextViewExtKt.applyText(textRatingLabel, ratingLabelText);
            TextViewExtKt.applyText(textDriverName, driverNameText);
            buttonReceipt.setVisibility(receiptButtonVisibility);
            // Each group's visibility is applied to the views it references, so hiding a group
            // hides its member views as well.
            group1.setVisibility(finalGroupVisibility);
            group2.setVisibility(amountGroupVisibility);
            group3.setVisibility(feeGroupVisibility);
            group4.setVisibility(paymentGroupVisibility);
            group5.setVisibility(tipGroupVisibility);
            group6.setVisibility(ratingGroupVisibility);
            group7.setVisibility(lastGroupVisibility);
            group8.setVisibility(fareGroupVisibility);
            textPaymentLabel.setVisibility(paymentLabelVisibility);
            imagePaymentIcon.setVisibility(paymentIconVisibility);
            // buttonHelp takes both its enabled state and its visibility from the status item;
            // with no status it ends up disabled but visible.
            buttonHelp.setEnabled(helpButtonEnabled);
            buttonHelp.setVisibility(helpButtonVisibility);
            // The icon is passed to ImageBinding.loadImage as it is, null included, when the
            // payment-method section is absent.
            ImageBinding.loadImage(imageHelp, helpIcon);
            TextViewExtKt.applyText(textHelpLabel, helpLabelText);
            textHelpLabel.setVisibility(helpLabelVisibility);
            TextViewExtKt.applyText(textHelpValue, helpValueText);
            TextViewExtKt.applyText(textHelpNote, helpNoteText);
            TextViewExtKt.applyText(textExtraLabel, extraLabelText);
            TextViewExtKt.applyText(textFinalValue, finalValueText);
            TextViewBindingAdapter.setText(textFinalExtra, finalExtraText);
            textFinalExtra.setVisibility(finalExtraVisibility);
            // buttonCancel is a MaterialButton, which is a TextView, so applyText sets its label
            // from the driver review's label text.
            TextViewExtKt.applyText(buttonCancel, cancelButtonText);
            buttonCancel.setVisibility(cancelButtonVisibility);
            buttonConfirm.setVisibility(confirmButtonVisibility);
            TextViewExtKt.applyText(textConfirm, confirmText);
            textEndLabel.setVisibility(endLabelVisibility);
            TextViewExtKt.applyText(textEndValue, endValueText);
            TextViewExtKt.applyText(textLastLabel, lastLabelText);
            TextViewExtKt.applyText(textLastNote, lastNoteText);
        }
    }
    // Listener Stub Implementations
    public static class RetryListener implements ClickAction {
        /**
         * The model that a click forwards to. setValue stores it on each pass that rebuilds
         * listeners, and perform reads it when the click fires.
         */
        public RideHistoryReceiptViewModel value;
        @Override
        public void perform() {
            // value is non-null here, because this class only ever receives a non-null model, and
            // setValue returns the instance only after storing one.
            value.onClickLinkHelp();
        }
        /**
         * Returns this only for a non-null model, so a null model hands the view a null action
         * instead of a listener with nothing to call.
         */
        public RetryListener setValue(RideHistoryReceiptViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same shape as RetryListener: perform forwards to onClickFareInfo on the stored model,
     * setValue returns null for a null model, and the instance is wired to buttonConfirm.
     */
    public static class ShareListener implements ClickAction {
        public RideHistoryReceiptViewModel value;
        @Override
        public void perform() {
            value.onClickFareInfo();
        }
        public ShareListener setValue(RideHistoryReceiptViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks on textLastLabel to onClickPayCancellationFee; setValue follows the same
     * null rule as the other listeners.
     */
    public static class ReloadListener implements ClickAction {
        public RideHistoryReceiptViewModel value;
        @Override
        public void perform() {
            value.onClickPayCancellationFee();
        }
        public ReloadListener setValue(RideHistoryReceiptViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks on buttonShare to onClickInquiryAboutCancel; setValue follows the same null
     * rule as the other listeners.
     */
    public static class HelpListener implements ClickAction {
        public RideHistoryReceiptViewModel value;
        @Override
        public void perform() {
            value.onClickInquiryAboutCancel();
        }
        public HelpListener setValue(RideHistoryReceiptViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks on buttonPrimary to onClickSendReceiptButton; setValue follows the same null
     * rule as the other listeners.
     */
    public static class CloseListener implements ClickAction {
        public RideHistoryReceiptViewModel value;
        @Override
        public void perform() {
            value.onClickSendReceiptButton();
        }
        public CloseListener setValue(RideHistoryReceiptViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks on imageDriver to onClickAboutLostButton; setValue follows the same null
     * rule as the other listeners.
     */
    public static class DetailListener implements ClickAction {
        public RideHistoryReceiptViewModel value;
        @Override
        public void perform() {
            value.onClickAboutLostButton();
        }
        public DetailListener setValue(RideHistoryReceiptViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks on imageEnd to onClickCancelFeeInfo; setValue follows the same null rule as
     * the other listeners.
     */
    public static class BackListener implements ClickAction {
        public RideHistoryReceiptViewModel value;
        @Override
        public void perform() {
            value.onClickCancelFeeInfo();
        }
        public BackListener setValue(RideHistoryReceiptViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks on buttonCancel to onClickReview; setValue follows the same null rule as the
     * other listeners.
     */
    public static class CancelListener implements ClickAction {
        public RideHistoryReceiptViewModel value;
        @Override
        public void perform() {
            value.onClickReview();
        }
        public CancelListener setValue(RideHistoryReceiptViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks on buttonReceipt to onClickSystemFeeInfo; setValue follows the same null
     * rule as the other listeners.
     */
    public static class ReceiptListener implements ClickAction {
        public RideHistoryReceiptViewModel value;
        @Override
        public void perform() {
            value.onClickSystemFeeInfo();
        }
        public ReceiptListener setValue(RideHistoryReceiptViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards clicks on imageIcon to onClickTelephoneText; setValue follows the same null rule as
     * the other listeners.
     */
    public static class RefreshListener implements ClickAction {
        public RideHistoryReceiptViewModel value;
        @Override
        public void perform() {
            value.onClickTelephoneText();
        }
        public RefreshListener setValue(RideHistoryReceiptViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Entry point for setting a variable by id. Only BR.viewModel is accepted; it is routed to
     * setViewModel, and the cast fails with ClassCastException if the object is not a
     * RideHistoryReceiptViewModel.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The flag starts true and is cleared for any other id, so callers learn that the variable
        // does not belong to this layout and that nothing was stored or rebound.
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((RideHistoryReceiptViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
