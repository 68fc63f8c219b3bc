/*
 * Abstract binding base for the normal order fragment that keeps its root ConstraintLayout, a
 * ViewPager2 and the NormalOrderFragmentViewModel; subclasses implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.soldario.userapp.view.top.normal_order.NormalOrderFragmentViewModel;

public abstract class NormalOrderFragmentBinding extends ViewDataBinding {

    public NormalOrderFragmentViewModel viewModel;
    public final ConstraintLayout rootLayout;
    public final ViewPager2 viewPager;

    /**
     * localFieldCount is passed through to ViewDataBinding unchanged, and the two views are stored
     * as given.
     */
    public NormalOrderFragmentBinding(Object obj, View view, int localFieldCount, ConstraintLayout constraintLayout, ViewPager2 viewPager2) {
        super(obj, view, localFieldCount);
        this.rootLayout = constraintLayout;
        this.viewPager = viewPager2;
    }

    public abstract void setViewModel(NormalOrderFragmentViewModel normalOrderFragmentViewModel);
}
