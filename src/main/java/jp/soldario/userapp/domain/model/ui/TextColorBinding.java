/*
 * Applies a TextColor to a text color, a hint color or an image tint according to its subtype. A
 * raw color int is used as is, a color resource is resolved through the view's own context with
 * ContextCompat, and a color state list resource keeps its per-state colors. The text and hint
 * setters fall back to black for null and throw on unknown subtypes. The tint setter clears the
 * tint for null and does nothing for unknown subtypes.
 */
package jp.soldario.userapp.domain.model.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.core.widget.ImageViewCompat;

import kotlin.NoWhenBranchMatchedException;

public abstract class TextColorBinding {
    /**
     * Null falls back to opaque black (Color.BLACK); an unknown subtype throws.
     */
    public static final void applyHintColor(TextView textView, TextColor textColor) {
        if (textColor instanceof TextColor.ColorValue) {
            textView.setHintTextColor(((TextColor.ColorValue) textColor).getColor());
        } else if (textColor instanceof TextColor.ColorResource) {
            // The resource is resolved to a single int against the view's context, so resources
            // that depend on the theme follow that context.
            textView.setHintTextColor(ContextCompat.getColor(textView.getContext(), ((TextColor.ColorResource) textColor).getColorResId()));
        } else if (textColor instanceof TextColor.ColorStateResource) {
            textView.setHintTextColor(ContextCompat.getColorStateList(textView.getContext(), ((TextColor.ColorStateResource) textColor).getColorStateListResId()));
        } else {
            if (textColor != null) {
                throw new NoWhenBranchMatchedException();
            }
            textView.setHintTextColor(Color.BLACK);
        }
    }

    /**
     * Same rules as applyHintColor, applied to the main text color.
     */
    public static final void applyTextColor(TextView textView, TextColor textColor) {
        if (textColor instanceof TextColor.ColorValue) {
            textView.setTextColor(((TextColor.ColorValue) textColor).getColor());
        } else if (textColor instanceof TextColor.ColorResource) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), ((TextColor.ColorResource) textColor).getColorResId()));
        } else if (textColor instanceof TextColor.ColorStateResource) {
            textView.setTextColor(ContextCompat.getColorStateList(textView.getContext(), ((TextColor.ColorStateResource) textColor).getColorStateListResId()));
        } else {
            if (textColor != null) {
                throw new NoWhenBranchMatchedException();
            }
            textView.setTextColor(Color.BLACK);
        }
    }

    /**
     * Wrapping the int in a single-color list makes the tint the same in every view state.
     */
    public static final void applyTint(ImageView imageView, int color) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color));
    }

    /**
     * Plain colors and color resources become single-color lists, while a state list resource
     * keeps its per-state colors.
     */
    public static final void applyTintSource(ImageView imageView, TextColor textColor) {
        if (textColor instanceof TextColor.ColorValue) {
            ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(((TextColor.ColorValue) textColor).getColor()));
        } else if (textColor instanceof TextColor.ColorResource) {
            ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(ContextCompat.getColor(imageView.getContext(), ((TextColor.ColorResource) textColor).getColorResId())));
        } else if (textColor instanceof TextColor.ColorStateResource) {
            ImageViewCompat.setImageTintList(imageView, ContextCompat.getColorStateList(imageView.getContext(), ((TextColor.ColorStateResource) textColor).getColorStateListResId()));
        } else if (textColor == null) {
            ImageViewCompat.setImageTintList(imageView, null);
        }
    }
}
