/*
 * Abstract binding for a date and time picker layout. It holds three WheelPicker columns, confirm
 * and cancel buttons, a header image, two ConstraintLayouts and a nullable view model slot. The
 * constructor copies each view argument into a final field, and setViewModel is left for a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog.ReserveOrderQuickSetupDatetimeViewModel;

import net.crimsonwoods.wheelpicker.WheelPicker;

public abstract class QuickSetupDatetimeBinding extends ViewDataBinding {
    /**
     * Order is button layout, cancel button, date picker, picker layout, confirm button, header
     * image, hour picker, minute picker. The three WheelPickers, the two Buttons and the two
     * ConstraintLayouts share types, so a swapped argument compiles but fills the wrong field.
     */
    public QuickSetupDatetimeBinding(Object obj, View view, int i10, ConstraintLayout constraintLayout, Button button, WheelPicker wheelPicker, ConstraintLayout constraintLayout2, Button button2, ImageView imageView, WheelPicker wheelPicker2, WheelPicker wheelPicker3) {
        super(obj, view, i10);
        this.buttonLayout = constraintLayout;
        this.cancelButton = button;
        this.datePicker = wheelPicker;
        this.pickerLayout = constraintLayout2;
        this.confirmButton = button2;
        this.headerImage = imageView;
        this.hourPicker = wheelPicker2;
        this.minutePicker = wheelPicker3;
    }

    public abstract void setViewModel(ReserveOrderQuickSetupDatetimeViewModel reserveOrderQuickSetupDatetimeViewModel);

    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final WheelPicker datePicker;

    @NonNull
    public final WheelPicker hourPicker;

    @NonNull
    public final WheelPicker minutePicker;

    @NonNull
    public final ConstraintLayout pickerLayout;

    /**
     * This class never assigns it, so it starts null.
     */
    @Nullable
    public ReserveOrderQuickSetupDatetimeViewModel viewModel;
}
