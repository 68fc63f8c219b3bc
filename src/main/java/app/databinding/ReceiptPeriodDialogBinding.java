/*
 * Declares the views of a dialog that picks a year, month and day on three WheelPicker wheels,
 * with a determine button, a cancel button and a close icon, plus one view-model variable. The
 * constructor stores the references a subclass hands in; setViewModel is abstract, so storing the
 * model and updating the pickers belong to that subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.soldario.userapp.viewmodel.history.MultipleReceiptSetupPeriodDialogViewModel;

import net.crimsonwoods.wheelpicker.WheelPicker;

public abstract class ReceiptPeriodDialogBinding extends ViewDataBinding {

    public final ConstraintLayout contentLayout;
    public final MaterialButton cancelButton;
    public final ConstraintLayout wheelLayout;
    public final WheelPicker yearPicker;
    public final MaterialButton determineButton;
    public final AppCompatImageView closeIcon;
    public final WheelPicker dayPicker;
    public final WheelPicker monthPicker;

    /**
     * Starts null; this class never writes it.
     */
    public MultipleReceiptSetupPeriodDialogViewModel mViewModel;

    /**
     * Parameters are not in year-month-day order: yearPicker comes fourth while dayPicker and
     * monthPicker come last, and all three share the WheelPicker type, so a swapped argument would
     * still compile.
     */
    public ReceiptPeriodDialogBinding(Object bindingComponent, View root, int localFieldCount,
                                      ConstraintLayout contentLayout,
                                      MaterialButton cancelButton,
                                      ConstraintLayout wheelLayout,
                                      WheelPicker yearPicker,
                                      MaterialButton determineButton,
                                      AppCompatImageView closeIcon,
                                      WheelPicker dayPicker,
                                      WheelPicker monthPicker) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.cancelButton = cancelButton;
        this.wheelLayout = wheelLayout;
        this.yearPicker = yearPicker;
        this.determineButton = determineButton;
        this.closeIcon = closeIcon;
        this.dayPicker = dayPicker;
        this.monthPicker = monthPicker;
    }

    public abstract void setViewModel(MultipleReceiptSetupPeriodDialogViewModel viewModel);
}
