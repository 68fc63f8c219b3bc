/*
 * Abstract binding base for the quick setup slot dialog. It keeps the root layout, cancel and
 * confirm buttons, close icon and slot RecyclerView together with a
 * ReserveOrderQuickSetupSlotViewModel, and subclasses implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog.ReserveOrderQuickSetupSlotViewModel;

public abstract class QuickSetupSlotDialogBinding extends ViewDataBinding {

    public ReserveOrderQuickSetupSlotViewModel viewModel;
    public final Button cancelButton;
    public final ImageView closeIcon;
    public final Button confirmButton;
    public final ConstraintLayout rootLayout;
    public final RecyclerView slotList;

    /**
     * The two Button arguments are stored in order as cancelButton and then confirmButton, so
     * swapping them at the call site swaps the buttons.
     */
    public QuickSetupSlotDialogBinding(Object obj, View view, int localFieldCount, ConstraintLayout constraintLayout, Button button, Button button2, ImageView imageView, RecyclerView recyclerView) {
        super(obj, view, localFieldCount);
        this.rootLayout = constraintLayout;
        this.cancelButton = button;
        this.confirmButton = button2;
        this.closeIcon = imageView;
        this.slotList = recyclerView;
    }

    public abstract void setViewModel(ReserveOrderQuickSetupSlotViewModel reserveOrderQuickSetupSlotViewModel);
}
