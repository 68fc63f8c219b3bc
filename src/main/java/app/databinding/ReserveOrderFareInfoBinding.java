/*
 * Declares the view handles and the view-model slot for a fare information screen. The binding
 * logic itself is left to a class that implements setViewModel. The constructor receives every
 * view already resolved from the layout and stores each one in a final field, so the views are
 * fixed for the binding's life. viewModel is the one field that is not final.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import jp.soldario.userapp.view.fareinfo.reserve.ReserveOrderFareInfoActivityViewModel;

public abstract class ReserveOrderFareInfoBinding extends ViewDataBinding {

    /**
     * Parameters are positional and many share the type AppCompatTextView. An implementing class
     * that passes two of them in swapped order still compiles, but it stores the wrong views in
     * these fields.
     */
    public ReserveOrderFareInfoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout reserveNoteTwoLayout, AppBarLayout appBar,
            MaterialButton airPortFlatRateButton, AppCompatImageView leadingIconView, AppCompatImageView trailingIconView,
            AppCompatTextView titleText, AppCompatTextView airportFlatRatePriceTextView, AppCompatTextView useServicePriceTextView,
            LinearLayoutCompat detailsLayout, AppCompatTextView descriptionText, RelativeLayout infoLayout,
            AppCompatTextView labelText, AppCompatTextView noteText, ConstraintLayout reserveNoteOneLayout,
            AppCompatTextView footerText, MaterialButton otherDiscountInfoButton, RelativeLayout secondaryLayout,
            LinearLayoutCompat rowsLayout, AppCompatTextView firstRowText, AppCompatTextView distancedDiscountHelpTextView,
            AppCompatTextView airportPickupFeeTextView, AppCompatTextView premiumUserTextView, AppCompatTextView discountForDisabledTextView,
            RelativeLayout bottomLayout, ConstraintLayout sheetLayout, AppCompatTextView closeText,
            AppCompatTextView hintText, ConstraintLayout iconLayout, View dividerTop, View dividerBottom,
            RelativeLayout endLayout, ConstraintLayout summaryLayout, AppCompatTextView meterPriceTextView,
            AppCompatTextView summaryValueText, AppCompatTextView meterPickupFeeTextView, AppCompatTextView summaryDetailText,
            AppCompatTextView summaryFooterText, AppCompatButton cancellationInfoButton, Toolbar toolbar) {
        // _localFieldCount is passed straight to ViewDataBinding, which sizes its table of
        // observed fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.reserveNoteTwoLayout = reserveNoteTwoLayout;
        this.appBar = appBar;
        this.airPortFlatRateButton = airPortFlatRateButton;
        this.leadingIconView = leadingIconView;
        this.trailingIconView = trailingIconView;
        this.titleText = titleText;
        this.airportFlatRatePriceTextView = airportFlatRatePriceTextView;
        this.useServicePriceTextView = useServicePriceTextView;
        this.detailsLayout = detailsLayout;
        this.descriptionText = descriptionText;
        this.infoLayout = infoLayout;
        this.labelText = labelText;
        this.noteText = noteText;
        this.reserveNoteOneLayout = reserveNoteOneLayout;
        this.footerText = footerText;
        this.otherDiscountInfoButton = otherDiscountInfoButton;
        this.secondaryLayout = secondaryLayout;
        this.rowsLayout = rowsLayout;
        this.firstRowText = firstRowText;
        this.distancedDiscountHelpTextView = distancedDiscountHelpTextView;
        this.airportPickupFeeTextView = airportPickupFeeTextView;
        this.premiumUserTextView = premiumUserTextView;
        this.discountForDisabledTextView = discountForDisabledTextView;
        this.bottomLayout = bottomLayout;
        this.sheetLayout = sheetLayout;
        this.closeText = closeText;
        this.hintText = hintText;
        this.iconLayout = iconLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.endLayout = endLayout;
        this.summaryLayout = summaryLayout;
        this.meterPriceTextView = meterPriceTextView;
        this.summaryValueText = summaryValueText;
        this.meterPickupFeeTextView = meterPickupFeeTextView;
        this.summaryDetailText = summaryDetailText;
        this.summaryFooterText = summaryFooterText;
        this.cancellationInfoButton = cancellationInfoButton;
        this.toolbar = toolbar;
    }

    public final ConstraintLayout reserveNoteTwoLayout;

    public final AppBarLayout appBar;

    /**
     * airPortFlatRateButton and otherDiscountInfoButton are Material buttons, while
     * cancellationInfoButton is an AppCompatButton. Material-specific button properties are
     * therefore available only on the first two.
     */
    public final MaterialButton airPortFlatRateButton;

    public final AppCompatImageView leadingIconView;

    public final AppCompatImageView trailingIconView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView airportFlatRatePriceTextView;

    public final AppCompatTextView useServicePriceTextView;

    /**
     * detailsLayout and rowsLayout are LinearLayoutCompat containers, unlike the ConstraintLayout
     * and RelativeLayout groups around them.
     */
    public final LinearLayoutCompat detailsLayout;

    public final AppCompatTextView descriptionText;

    public final RelativeLayout infoLayout;

    public final AppCompatTextView labelText;

    public final AppCompatTextView noteText;

    public final ConstraintLayout reserveNoteOneLayout;

    public final AppCompatTextView footerText;

    public final MaterialButton otherDiscountInfoButton;

    public final RelativeLayout secondaryLayout;

    public final LinearLayoutCompat rowsLayout;

    public final AppCompatTextView firstRowText;

    public final AppCompatTextView distancedDiscountHelpTextView;

    public final AppCompatTextView airportPickupFeeTextView;

    public final AppCompatTextView premiumUserTextView;

    public final AppCompatTextView discountForDisabledTextView;

    public final RelativeLayout bottomLayout;

    /**
     * Public and not final, so an implementing class can assign it after construction. Nothing in
     * this class reads it.
     */
    public ReserveOrderFareInfoActivityViewModel viewModel;

    public final ConstraintLayout sheetLayout;

    public final AppCompatTextView closeText;

    public final AppCompatTextView hintText;

    public final ConstraintLayout iconLayout;

    /**
     * dividerTop and dividerBottom are typed as plain View, so any view class in the layout can
     * fill these slots.
     */
    public final View dividerTop;

    public final View dividerBottom;

    public final RelativeLayout endLayout;

    public final ConstraintLayout summaryLayout;

    public final AppCompatTextView meterPriceTextView;

    public final AppCompatTextView summaryValueText;

    public final AppCompatTextView meterPickupFeeTextView;

    public final AppCompatTextView summaryDetailText;

    public final AppCompatTextView summaryFooterText;

    public final AppCompatButton cancellationInfoButton;

    public final Toolbar toolbar;

    /**
     * Abstract here, so any code that reacts to a new view model belongs to the implementing
     * class.
     */
    public abstract void setViewModel(ReserveOrderFareInfoActivityViewModel viewModel);
}
