/*
 * Base binding that holds a summary layout's views with no variables: six icons, three text views,
 * two dividers and three constraint-layout sections.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RideSummaryBinding extends ViewDataBinding {
    public final AppCompatImageView mIconEnd;
    public final AppCompatImageView mIconFirst;
    public final AppCompatImageView mIconFourth;
    public final AppCompatImageView mIconSecond;
    public final AppCompatImageView mIconStart;
    public final AppCompatImageView mIconThird;
    public final View mDividerBottom;
    public final View mDividerTop;
    public final ConstraintLayout mLayoutBottom;
    public final ConstraintLayout mLayoutMiddle;
    public final ConstraintLayout mLayoutTop;
    public final AppCompatTextView mTextFirst;
    public final AppCompatTextView mTextSecond;
    public final AppCompatTextView mTitle;

    /**
     * Arguments are positional and come in a different order from the field declarations. After
     * component, root view and field count come the start icon, title, end icon, top, middle and
     * bottom layouts, top and bottom dividers, then the first icon, first text, second, third and
     * fourth icons and second text. Callers must keep this order, because the parameter names do
     * not describe the views.
     */
    public RideSummaryBinding(Object view, View bindingComponent, int root, AppCompatImageView localFieldCount, AppCompatTextView view2, AppCompatImageView fragmentId, ConstraintLayout facilitiesLayout, ConstraintLayout container, ConstraintLayout collectedByBinding, View binding, View localFieldCount2, AppCompatImageView view3, AppCompatTextView textContainer, AppCompatImageView isLoading, AppCompatImageView stopMatching, AppCompatImageView mapRefreshIcon, AppCompatTextView mapTimerText) {
        super(view, bindingComponent, root);
        this.mIconStart = localFieldCount;
        this.mTitle = view2;
        this.mIconEnd = fragmentId;
        this.mLayoutTop = facilitiesLayout;
        this.mLayoutMiddle = container;
        this.mLayoutBottom = collectedByBinding;
        this.mDividerTop = binding;
        this.mDividerBottom = localFieldCount2;
        this.mIconFirst = view3;
        this.mTextFirst = textContainer;
        this.mIconSecond = isLoading;
        this.mIconThird = stopMatching;
        this.mIconFourth = mapRefreshIcon;
        this.mTextSecond = mapTimerText;
    }
}
