package color;

import graphics.ColorMath;
import theme.ThemeAttributes;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

/**
 * Stateless color helpers. Theme lookups go through ThemeAttributes, and the channel math goes
 * through ColorMath.
 */
public abstract class ColorUtils {

    /**
     * Applies alpha to the color
     */
    public static int applyAlpha(int color, int alpha) {
        // Scales the color's existing alpha rather than replacing it. Integer division truncates,
        // so a color with alpha 0x80 and alpha 0x80 gives 0x80 * 0x80 / 0xFF = 64.
        return ColorMath.withAlpha(color, Color.alpha(color) * alpha / 0xFF);
    }

    /**
     * Resolves a color from context and attr
     */
    public static int resolveColor(Context context, int attrColor, int defaultColor) {
        TypedValue value = ThemeAttributes.resolve(context, attrColor);
        // Falls back to defaultColor only when the lookup yields no value.
        return value != null ? value.data : defaultColor;
    }

    /**
     * Resolves a color from context and attr
     */
    public static int resolveColorByName(Context context, int defaultColorResId, String colorName) {
        return ThemeAttributes.resolveData(context, defaultColorResId, colorName);
    }

    /**
     * Resolves a color from a view and attr
     */
    public static int resolveViewColor(View view, int attrColor) {
        return ThemeAttributes.resolveViewData(view, attrColor);
    }

    /**
     * Resolves a color from a view and attr
     */
    public static int resolveViewColorOrDefault(View view, int attrColor, int defaultRes) {
        return resolveColor(view.getContext(), attrColor, defaultRes);
    }

    /**
     * Returns whether a color should be treated as a 'light' color
     *
     * @param color The color
     * @return {@code true} if {@code color} is light, {@code false} if dark.
     */
    public static boolean isLight(int color) {
        // Transparent always counts as dark. Otherwise the luminance must be strictly above 0.5.
        return color != Color.TRANSPARENT && ColorMath.luminance(color) > 0.5d;
    }

    public static int blend(int color1, int color2) {
        // The argument order is swapped, so color2 is composited over color1.
        return ColorMath.composite(color2, color1);
    }

    public static int blendWithAlpha(int color1, int color2, float ratio) {
        // Ratio scales color2's own alpha before blending. For example, alpha 255 at ratio 0.5
        // gives Math.round(127.5) = 128.
        return blend(color1, ColorMath.withAlpha(color2, Math.round(Color.alpha(color2) * ratio)));
    }

    public static int blendViewColors(View contextView, int color1, int color2, float ratio) {
        // color1 and color2 are theme attributes here, resolved against the view, not color
        // values.
        return blendWithAlpha(resolveViewColor(contextView, color1), resolveViewColor(contextView, color2), ratio);
    }
}
