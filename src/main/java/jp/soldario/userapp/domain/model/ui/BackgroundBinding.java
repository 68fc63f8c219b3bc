/*
 * Sets a view's background from an Icon2. A ready drawable is applied directly, a drawable
 * resource id is loaded by the view, and null leaves a transparent color.
 */
package jp.soldario.userapp.domain.model.ui;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import kotlin.NoWhenBranchMatchedException;

public abstract class BackgroundBinding {
    /**
     * A null icon clears the background to Color.TRANSPARENT; any other unhandled subtype throws
     * rather than being ignored.
     */
    public static final void applyBackground(View view, Icon2 icon2) {
        if (icon2 instanceof Icon2.Drawable) {
            view.setBackground(((Icon2.Drawable) icon2).getDrawable());
        } else if (icon2 instanceof Icon2.DrawableRes) {
            // The view resolves the id through its own context, and an id of 0 makes it remove its
            // background.
            view.setBackgroundResource(((Icon2.DrawableRes) icon2).getResId());
        } else {
            if (icon2 != null) {
                throw new NoWhenBranchMatchedException();
            }
            view.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Follows the same branches and the same null and unknown-subtype rules as applyBackground,
     * for callers that hold a ViewGroup.
     */
    public static final void applyViewGroupBackground(ViewGroup viewGroup, Icon2 icon2) {
        if (icon2 instanceof Icon2.Drawable) {
            viewGroup.setBackground(((Icon2.Drawable) icon2).getDrawable());
        } else if (icon2 instanceof Icon2.DrawableRes) {
            viewGroup.setBackgroundResource(((Icon2.DrawableRes) icon2).getResId());
        } else {
            if (icon2 != null) {
                throw new NoWhenBranchMatchedException();
            }
            viewGroup.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
