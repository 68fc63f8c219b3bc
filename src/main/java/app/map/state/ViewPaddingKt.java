/*
 * Sets only the bottom padding of a view from a Dimension and keeps left, top and right as they
 * are. A dp value is converted to pixels with the view's display metrics and rounded, while a
 * pixel value is used directly. A null value leaves the view unchanged, and any other Dimension
 * throws.
 */
package app.map.state;

import android.util.DisplayMetrics;
import android.view.View;

import app.core.DpConverter;

import jp.soldario.userapp.util.Dp;

import kotlin.NoWhenBranchMatchedException;

public abstract class ViewPaddingKt {
    public static final void applyPadding(View view, Dimension padding) {
        if (padding instanceof Dimension.DpValue) {
            Dp paddingInDp = DpConverter.dpFromFloat(((Dimension.DpValue) padding).getValue());
            DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
            int paddingInPx = paddingInDp.toPx(displayMetrics).roundToInt();
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), paddingInPx);
        } else if (padding instanceof Dimension.PxValue) {
            int paddingInPx = ((Dimension.PxValue) padding).getValue();
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), paddingInPx);
        } else if (padding != null) {
            throw new NoWhenBranchMatchedException();
        }
    }
}
