/*
 * Declares the views of one history row, sixteen in all: texts for date and time, destination,
 * fare type, price and a cancel state, several icons, a guideline and a root layout, plus one
 * UI-model variable. The constructor only stores the references a subclass passes in, and
 * setUiModel is abstract, so applying the model to these views happens in that subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.view.history.ui_model.RideHistoryItemUiModel;

public abstract class RideHistoryItemBinding extends ViewDataBinding {

    public final AppCompatTextView dateTimeText;
    public final AppCompatTextView destinationAddressText;
    public final AppCompatImageView cancelStatusIcon;
    public final AppCompatTextView cancelStatusText;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView arrowIcon;
    public final AppCompatTextView fareTypeText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView concurText;
    public final AppCompatImageView moneyForwardIcon;
    public final AppCompatTextView linkTitleText;
    public final AppCompatTextView fareTypeLabel;
    public final AppCompatTextView priceValueText;
    public final Guideline guideline;
    public final AppCompatTextView cancelLabelText;
    public final AppCompatImageView linkIcon;

    /**
     * Starts null; this class never writes it, so reading it before the subclass's setter runs
     * yields null.
     */
    public RideHistoryItemUiModel mUiModel;

    /**
     * Takes sixteen views in a fixed order; ten are AppCompatTextViews and four are
     * AppCompatImageViews, so a swapped pair of same-typed arguments would compile and bind the
     * wrong view.
     */
    public RideHistoryItemBinding(Object bindingComponent, View root, int localFieldCount,
                                  AppCompatTextView dateTimeText,
                                  AppCompatTextView destinationAddressText,
                                  AppCompatImageView cancelStatusIcon,
                                  AppCompatTextView cancelStatusText,
                                  ConstraintLayout rootLayout,
                                  AppCompatImageView arrowIcon,
                                  AppCompatTextView fareTypeText,
                                  AppCompatTextView priceText,
                                  AppCompatTextView concurText,
                                  AppCompatImageView moneyForwardIcon,
                                  AppCompatTextView linkTitleText,
                                  AppCompatTextView fareTypeLabel,
                                  AppCompatTextView priceValueText,
                                  Guideline guideline,
                                  AppCompatTextView cancelLabelText,
                                  AppCompatImageView linkIcon) {
        super(bindingComponent, root, localFieldCount);
        this.dateTimeText = dateTimeText;
        this.destinationAddressText = destinationAddressText;
        this.cancelStatusIcon = cancelStatusIcon;
        this.cancelStatusText = cancelStatusText;
        this.rootLayout = rootLayout;
        this.arrowIcon = arrowIcon;
        this.fareTypeText = fareTypeText;
        this.priceText = priceText;
        this.concurText = concurText;
        this.moneyForwardIcon = moneyForwardIcon;
        this.linkTitleText = linkTitleText;
        this.fareTypeLabel = fareTypeLabel;
        this.priceValueText = priceValueText;
        this.guideline = guideline;
        this.cancelLabelText = cancelLabelText;
        this.linkIcon = linkIcon;
    }

    /**
     * Abstract: storing the model and updating any views come from the subclass.
     */
    public abstract void setUiModel(RideHistoryItemUiModel uiModel);
}
