/*
 * Declares the views of a payment-history detail layout, including icons, a title, an action
 * button, a Group, and rows of labels and values for amount, date, time, method, note and id. It
 * also declares a bindable, nullable ViewModel. Subclasses receive every view through the
 * constructor in one fixed positional order and implement setViewModel to push the ViewModel's
 * values into those views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.soldario.userapp.viewmodel.history.PaymentHistoryDetailViewModel;

public abstract class PaymentHistoryDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * A ConstraintLayout Group; setting its visibility applies to all the views it references.
     */
    @NonNull
    public final Group detailGroup;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final AppCompatTextView detailLabel;

    @NonNull
    public final ConstraintLayout detailRow;

    @NonNull
    public final AppCompatTextView detailValue;

    @NonNull
    public final AppCompatTextView detailSubtitle;

    @NonNull
    public final ConstraintLayout amountRow;

    @NonNull
    public final ConstraintLayout statusRow;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView methodText;
    @NonNull
    public final ConstraintLayout noteRow;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final AppCompatTextView idText;

    /**
     * May be null; binding expressions reach it through setViewModel.
     */
    @Nullable
    @Bindable
    public PaymentHistoryDetailViewModel viewModel;

    /**
     * The eighteen views are matched by position, so the argument order must follow this parameter
     * list exactly; several share the same type and would not be caught by the compiler if
     * swapped.
     */
    public PaymentHistoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView closeIcon, AppCompatImageView backIcon, AppCompatTextView titleText
        , Group detailGroup, MaterialButton actionButton, AppCompatTextView detailLabel
        , ConstraintLayout detailRow, AppCompatTextView detailValue, AppCompatTextView detailSubtitle
        , ConstraintLayout amountRow, ConstraintLayout statusRow, AppCompatTextView amountText
        , AppCompatTextView dateText, AppCompatTextView timeText, AppCompatTextView methodText, ConstraintLayout noteRow
        , AppCompatTextView noteText, AppCompatTextView idText) {
        // The base binding is set up first; the view fields are assigned after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.detailGroup = detailGroup;
        this.actionButton = actionButton;
        this.detailLabel = detailLabel;
        this.detailRow = detailRow;
        this.detailValue = detailValue;
        this.detailSubtitle = detailSubtitle;
        this.amountRow = amountRow;
        this.statusRow = statusRow;
        this.amountText = amountText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.methodText = methodText;
        this.noteRow = noteRow;
        this.noteText = noteText;
        this.idText = idText;
    }



    /**
     * Subclasses store the value and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable PaymentHistoryDetailViewModel viewModel);

}
