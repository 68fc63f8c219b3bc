/*
 * Holds final references to the views of a ride history receipt layout and the
 * RideHistoryReceiptViewModel variable, for a data binding subclass to fill in. A concrete
 * subclass maps the views from the inflated layout and passes them all to the constructor in one
 * fixed order. The constructor forwards the component, root and local field count to
 * ViewDataBinding and stores each view reference. setViewModel is left abstract, so storing the
 * view model and scheduling a rebind are the subclass's job.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import jp.soldario.userapp.viewmodel.history.RideHistoryReceiptViewModel;

public abstract class RideHistoryReceiptBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor, so a view can only be swapped
     * by building a new binding.
     */
    public final MaterialButton buttonPrimary;

    /**
     * Barrier fields reference ConstraintLayout helpers that are placed relative to the views they
     * list; they are held here like ordinary views.
     */
    public final Barrier barrierTop;

    /**
     * Divider fields are typed as plain View, so only View members can be called on them without
     * casting.
     */
    public final View dividerTop;

    public final AppCompatImageView imageIcon;

    public final AppCompatTextView textTitle;

    public final AppCompatTextView textSubtitle;

    public final AppCompatTextView textValue;

    public final AppCompatTextView textNote;

    public final Barrier barrierMiddle;

    public final View dividerMiddle;

    public final AppCompatTextView textFare;

    public final AppCompatTextView textTax;

    /**
     * Space views draw nothing and only take up room in the layout.
     */
    public final Space spacerMiddle;

    public final Barrier barrierBottom;

    public final View dividerBottom;

    public final AppCompatTextView textTotal;

    public final AppCompatTextView textDiscount;

    public final Barrier barrierFees;

    public final View dividerFees;

    public final AppCompatTextView textFee;

    public final AppCompatImageView imageBadge;

    public final AppCompatTextView textBadge;

    public final AppCompatTextView textLabel;

    public final Barrier barrierSummary;

    public final AppCompatTextView textSummary;

    public final AppCompatTextView textAmount;

    public final View dividerAmount;

    public final AppCompatTextView textCharge;

    public final AppCompatTextView textChargeNote;

    public final Barrier barrierDiscount;

    public final View dividerDiscount;

    public final AppCompatTextView textDiscountLabel;

    public final AppCompatTextView textDiscountValue;

    public final Barrier barrierTip;

    public final View dividerTip;

    public final AppCompatTextView textTipLabel;

    public final AppCompatTextView textTipValue;

    public final Space spacerTip;

    public final AppCompatTextView textCouponLabel;

    public final AppCompatTextView textCouponValue;

    /**
     * This is a rating bar view from the simpleratingbar library, held like the other views.
     */
    public final SimpleRatingBar ratingBar;

    public final Barrier barrierRating;

    public final View dividerRating;

    public final AppCompatTextView textRatingLabel;

    public final AppCompatTextView textRatingValue;

    public final Space spacerRating;

    public final AppCompatImageView imageDriver;

    public final AppCompatTextView textDriverName;

    /**
     * A ConstraintLayout Guideline, which is an invisible anchor other views can be positioned
     * against.
     */
    public final Guideline guidelineCenter;

    /**
     * The MaterialButton fields give direct access to button views, for example to attach
     * listeners from code.
     */
    public final MaterialButton buttonReceipt;

    public final MaterialButton buttonShare;

    public final View dividerPayment;

    public final Barrier barrierPayment;

    public final View dividerPaymentEnd;

    public final AppCompatTextView textPaymentLabel;

    public final AppCompatImageView imagePaymentIcon;

    public final AppCompatTextView textPaymentName;

    public final AppCompatTextView textPaymentNumber;

    public final MaterialButton buttonHelp;

    public final Barrier barrierHelp;

    public final AppCompatImageView imageHelp;

    public final AppCompatTextView textHelpLabel;

    public final AppCompatTextView textHelpValue;

    public final AppCompatTextView textHelpNote;

    public final AppCompatTextView textHelpExtra;

    public final Barrier barrierExtra;

    public final View dividerExtra;

    public final AppCompatTextView textExtraLabel;

    public final AppCompatTextView textExtraValue;

    public final Barrier barrierFinal;

    public final View dividerFinal;

    public final AppCompatTextView textFinalLabel;

    public final AppCompatTextView textFinalValue;

    public final AppCompatTextView textFinalNote;

    public final AppCompatTextView textFinalExtra;

    public final MaterialButton buttonCancel;

    public final MaterialButton buttonConfirm;

    public final AppCompatTextView textConfirm;

    public final View dividerConfirm;

    public final Barrier barrierConfirm;

    public final View dividerEnd;

    public final AppCompatImageView imageEnd;

    public final AppCompatTextView textEndLabel;

    public final AppCompatTextView textEndValue;

    public final AppCompatTextView textEndNote;

    public final Barrier barrierEnd;

    public final View dividerLast;

    public final AppCompatTextView textLastLabel;

    public final AppCompatTextView textLastValue;

    public final Barrier barrierLast;

    public final View dividerFinalLast;

    public final AppCompatTextView textLastNote;

    public final AppCompatTextView textLastExtra;

    /**
     * Not final and not set by the constructor, so it is null until setViewModel assigns it in a
     * subclass.
     */
    public RideHistoryReceiptViewModel viewModel;

    /**
     * Many parameters share a type (AppCompatTextView, Barrier, View), so the compiler cannot
     * catch two swapped arguments. The subclass must pass the views in exactly this order, or
     * fields will silently point at the wrong views.
     */
    public RideHistoryReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton buttonPrimary, Barrier barrierTop, View dividerTop, AppCompatImageView imageIcon,
            AppCompatTextView textTitle, AppCompatTextView textSubtitle, AppCompatTextView textValue, AppCompatTextView textNote,
            Barrier barrierMiddle, View dividerMiddle, AppCompatTextView textFare, AppCompatTextView textTax,
            Space spacerMiddle, Barrier barrierBottom, View dividerBottom, AppCompatTextView textTotal,
            AppCompatTextView textDiscount, Barrier barrierFees, View dividerFees, AppCompatTextView textFee,
            AppCompatImageView imageBadge, AppCompatTextView textBadge, AppCompatTextView textLabel, Barrier barrierSummary,
            AppCompatTextView textSummary, AppCompatTextView textAmount, View dividerAmount, AppCompatTextView textCharge,
            AppCompatTextView textChargeNote, Barrier barrierDiscount, View dividerDiscount,
            AppCompatTextView textDiscountLabel, AppCompatTextView textDiscountValue, Barrier barrierTip, View dividerTip,
            AppCompatTextView textTipLabel, AppCompatTextView textTipValue, Space spacerTip,
            AppCompatTextView textCouponLabel, AppCompatTextView textCouponValue, SimpleRatingBar ratingBar,
            Barrier barrierRating, View dividerRating, AppCompatTextView textRatingLabel, AppCompatTextView textRatingValue,
            Space spacerRating, AppCompatImageView imageDriver, AppCompatTextView textDriverName,
            Guideline guidelineCenter, MaterialButton buttonReceipt, MaterialButton buttonShare, View dividerPayment,
            Barrier barrierPayment, View dividerPaymentEnd, AppCompatTextView textPaymentLabel,
            AppCompatImageView imagePaymentIcon, AppCompatTextView textPaymentName, AppCompatTextView textPaymentNumber,
            MaterialButton buttonHelp, Barrier barrierHelp, AppCompatImageView imageHelp, AppCompatTextView textHelpLabel,
            AppCompatTextView textHelpValue, AppCompatTextView textHelpNote, AppCompatTextView textHelpExtra,
            Barrier barrierExtra, View dividerExtra, AppCompatTextView textExtraLabel,
            AppCompatTextView textExtraValue, Barrier barrierFinal, View dividerFinal,
            AppCompatTextView textFinalLabel, AppCompatTextView textFinalValue, AppCompatTextView textFinalNote,
            AppCompatTextView textFinalExtra, MaterialButton buttonCancel, MaterialButton buttonConfirm,
            AppCompatTextView textConfirm, View dividerConfirm, Barrier barrierConfirm, View dividerEnd,
            AppCompatImageView imageEnd, AppCompatTextView textEndLabel, AppCompatTextView textEndValue,
            AppCompatTextView textEndNote, Barrier barrierEnd, View dividerLast, AppCompatTextView textLastLabel,
            AppCompatTextView textLastValue, Barrier barrierLast, View dividerFinalLast,
            AppCompatTextView textLastNote, AppCompatTextView textLastExtra) {
        // The component is typed as Object and passed through unchanged, along with the root and
        // the number of observable fields the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments follow the parameter list one to one, in the same order, which keeps a
        // missed or swapped field easy to spot.
        this.buttonPrimary = buttonPrimary;
        this.barrierTop = barrierTop;
        this.dividerTop = dividerTop;
        this.imageIcon = imageIcon;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textValue = textValue;
        this.textNote = textNote;
        this.barrierMiddle = barrierMiddle;
        this.dividerMiddle = dividerMiddle;
        this.textFare = textFare;
        this.textTax = textTax;
        this.spacerMiddle = spacerMiddle;
        this.barrierBottom = barrierBottom;
        this.dividerBottom = dividerBottom;
        this.textTotal = textTotal;
        this.textDiscount = textDiscount;
        this.barrierFees = barrierFees;
        this.dividerFees = dividerFees;
        this.textFee = textFee;
        this.imageBadge = imageBadge;
        this.textBadge = textBadge;
        this.textLabel = textLabel;
        this.barrierSummary = barrierSummary;
        this.textSummary = textSummary;
        this.textAmount = textAmount;
        this.dividerAmount = dividerAmount;
        this.textCharge = textCharge;
        this.textChargeNote = textChargeNote;
        this.barrierDiscount = barrierDiscount;
        this.dividerDiscount = dividerDiscount;
        this.textDiscountLabel = textDiscountLabel;
        this.textDiscountValue = textDiscountValue;
        this.barrierTip = barrierTip;
        this.dividerTip = dividerTip;
        this.textTipLabel = textTipLabel;
        this.textTipValue = textTipValue;
        this.spacerTip = spacerTip;
        this.textCouponLabel = textCouponLabel;
        this.textCouponValue = textCouponValue;
        this.ratingBar = ratingBar;
        this.barrierRating = barrierRating;
        this.dividerRating = dividerRating;
        this.textRatingLabel = textRatingLabel;
        this.textRatingValue = textRatingValue;
        this.spacerRating = spacerRating;
        this.imageDriver = imageDriver;
        this.textDriverName = textDriverName;
        this.guidelineCenter = guidelineCenter;
        this.buttonReceipt = buttonReceipt;
        this.buttonShare = buttonShare;
        this.dividerPayment = dividerPayment;
        this.barrierPayment = barrierPayment;
        this.dividerPaymentEnd = dividerPaymentEnd;
        this.textPaymentLabel = textPaymentLabel;
        this.imagePaymentIcon = imagePaymentIcon;
        this.textPaymentName = textPaymentName;
        this.textPaymentNumber = textPaymentNumber;
        this.buttonHelp = buttonHelp;
        this.barrierHelp = barrierHelp;
        this.imageHelp = imageHelp;
        this.textHelpLabel = textHelpLabel;
        this.textHelpValue = textHelpValue;
        this.textHelpNote = textHelpNote;
        this.textHelpExtra = textHelpExtra;
        this.barrierExtra = barrierExtra;
        this.dividerExtra = dividerExtra;
        this.textExtraLabel = textExtraLabel;
        this.textExtraValue = textExtraValue;
        this.barrierFinal = barrierFinal;
        this.dividerFinal = dividerFinal;
        this.textFinalLabel = textFinalLabel;
        this.textFinalValue = textFinalValue;
        this.textFinalNote = textFinalNote;
        this.textFinalExtra = textFinalExtra;
        this.buttonCancel = buttonCancel;
        this.buttonConfirm = buttonConfirm;
        this.textConfirm = textConfirm;
        this.dividerConfirm = dividerConfirm;
        this.barrierConfirm = barrierConfirm;
        this.dividerEnd = dividerEnd;
        this.imageEnd = imageEnd;
        this.textEndLabel = textEndLabel;
        this.textEndValue = textEndValue;
        this.textEndNote = textEndNote;
        this.barrierEnd = barrierEnd;
        this.dividerLast = dividerLast;
        this.textLastLabel = textLastLabel;
        this.textLastValue = textLastValue;
        this.barrierLast = barrierLast;
        this.dividerFinalLast = dividerFinalLast;
        this.textLastNote = textLastNote;
        this.textLastExtra = textLastExtra;
    }

    /**
     * Implementations are expected to store the model in viewModel and request a rebind; this
     * class only declares the method.
     */
    public abstract void setViewModel(RideHistoryReceiptViewModel viewModel);

}
