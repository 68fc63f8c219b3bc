/*
 * Singleton of fixed drawing values for the map: an outline width and ARGB colors, three of which
 * share red 212, green 82, blue 70 and differ only in alpha.
 */
package app.map.style;

import android.graphics.Color;
import android.util.TypedValue;

import jp.soldario.userapp.TaxiApplication;

public final class ThemeColors {
    public static final ThemeColors instance = new ThemeColors();

    /**
     * Returns pixels, not dp: 2 dp scaled by the application's display density, for example 6 px
     * at density 3.
     */
    public final float outlineWidthDp() {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f,
                TaxiApplication.Companion.getApplicationContext().getResources().getDisplayMetrics()
        );
    }

    public final int brandColorLight() {
        return Color.argb(77, 212, 82, 70);
    }

    public final int brandColorStrong() {
        return Color.argb(204, 212, 82, 70);
    }

    public final int brandColor() {
        return Color.argb(255, 212, 82, 70);
    }

    public final int grayOverlayColor() {
        return Color.argb(51, 112, 112, 112);
    }

    public final int highlightColor() {
        return Color.argb(255, 233, 255, 0);
    }
}
