/*
 * Checks the views obtained from a LinearLayoutManager for gaps or overlaps along its orientation,
 * and for any view subtree that is in the middle of a layout transition. isContiguous measures
 * each child's extent including margins, sorts the extents by start, and requires each one to end
 * exactly where the next begins. hasAnimatingChild walks every child recursively. needsRelayout
 * combines both checks.
 */
package app.layout;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Arrays;

/**
 * LinearLayout の ルールからの逸脱を検出するためのクラス
 */
public final class ChildLayoutChecker {
    /**
     * Fallback for children whose layout params are not MarginLayoutParams. The static block sets
     * all its margins to 0, so such children contribute no margin.
     */
    public static final ViewGroup.MarginLayoutParams EMPTY_MARGINS = new ViewGroup.MarginLayoutParams(-1, -1);
    public LinearLayoutManager layoutManager;

    static {
        EMPTY_MARGINS.setMargins(0, 0, 0, 0);
    }

    public ChildLayoutChecker(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * 子ビューが隙間なく並んでいるかを判定する
     */
    public final boolean isContiguous() {
        int itemCount = layoutManager.J();
        // With no entries the layout counts as contiguous, and the checks below never index an
        // empty array.
        if (itemCount == 0) {
            return true;
        }
        // A nonzero value selects top and bottom coordinates; zero selects left and right.
        boolean isVertical = layoutManager.n2() != 0;
        int[][] childEntries = new int[itemCount][2];
        for (int i = 0; i < itemCount; i++) {
            View child = layoutManager.I(i);
            // A missing view throws instead of being skipped.
            if (child == null) {
                throw new IllegalStateException("null view contained in the view hierarchy");
            }
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            ViewGroup.MarginLayoutParams mlp = lp instanceof ViewGroup.MarginLayoutParams
                    ? (ViewGroup.MarginLayoutParams) lp : EMPTY_MARGINS;
            // Each entry holds [start, end] including margins. For example, top 10 with top margin
            // 4 and bottom 50 with bottom margin 6 gives [6, 56].
            childEntries[i][0] = isVertical ? child.getTop() - mlp.topMargin : child.getLeft() - mlp.leftMargin;
            childEntries[i][1] = isVertical ? child.getBottom() + mlp.bottomMargin : child.getRight() + mlp.rightMargin;
        }
        // Sorts entries by start so the gap check only needs to compare neighbours.
        Arrays.sort(childEntries, (lhs, rhs) -> lhs[0] - rhs[0]);
        for (int i = 1; i < itemCount; i++) {
            // Any gap or overlap fails: [0,100] followed by [110,200] fails because 100 does not
            // equal 110.
            if (childEntries[i - 1][1] != childEntries[i][0]) {
                return false;
            }
        }
        // The first entry must start at or before 0, and the last end must be at least the first
        // entry's length. With [-20,80] and [80,180], the first length is 100 and 180 >= 100, so
        // the check passes.
        return childEntries[0][0] <= 0
                && childEntries[itemCount - 1][1] >= childEntries[0][1] - childEntries[0][0];
    }

    public final boolean hasAnimatingChild() {
        int itemCount = layoutManager.J();
        for (int i = 0; i < itemCount; i++) {
            // A null view here is not an error, because hasChangingLayout returns false for it.
            if (hasChangingLayout(layoutManager.I(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches depth-first and returns at the first ViewGroup whose transition is changing layout;
     * a null view or a non-ViewGroup view yields false.
     */
    public static boolean hasChangingLayout(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            LayoutTransition transition = group.getLayoutTransition();
            if (transition != null && transition.isChangingLayout()) {
                return true;
            }
            int itemCount = group.getChildCount();
            for (int i = 0; i < itemCount; i++) {
                if (hasChangingLayout(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean needsRelayout() {
        // True only when something is animating and either the children are not contiguous or
        // there is at most one child. isContiguous runs first and can throw on a null child.
        return (!isContiguous() || layoutManager.J() <= 1) && hasAnimatingChild();
    }
}
