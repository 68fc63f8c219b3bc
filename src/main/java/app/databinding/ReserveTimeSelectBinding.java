/*
 * Holds the views of the reservation time-selection screen, namely an included icon-title binding,
 * a SlideBar, a RecyclerView and an empty-state text, plus the bound
 * ReserveBeforeOrderTimeSelectFragmentViewModel. setViewModel is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.soldario.userapp.view.custom_view.slidebar.SlideBar;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.ReserveBeforeOrderTimeSelectFragmentViewModel;

public abstract class ReserveTimeSelectBinding extends ViewDataBinding {

    /**
     * Arguments are stored by position rather than by parameter name: timeList becomes content,
     * textHeader becomes footer, emptyText (the RecyclerView) becomes timeList and tableHead
     * becomes emptyText.
     */
    public ReserveTimeSelectBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout timeList, ConstraintLayout textHeader,
            IconTitleBinding includedImageText, SlideBar slideBar, RecyclerView emptyText,
            AppCompatTextView tableHead) {
        super(bindingComponent, root, localFieldCount);

        this.content = timeList;
        this.footer = textHeader;
        this.includedImageText = includedImageText;
        this.slideBar = slideBar;
        this.timeList = emptyText;
        this.emptyText = tableHead;
    }

    public abstract void setViewModel(ReserveBeforeOrderTimeSelectFragmentViewModel viewModel);

    public ReserveBeforeOrderTimeSelectFragmentViewModel viewModel;
    public final ConstraintLayout content;
    public final ConstraintLayout footer;
    public final IconTitleBinding includedImageText;
    public final SlideBar slideBar;
    public final RecyclerView timeList;
    public final AppCompatTextView emptyText;
}
