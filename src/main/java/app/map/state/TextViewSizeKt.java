/*
 * Sets a TextView's size in dip units when given a DipValue; any other value, including null,
 * leaves the size unchanged.
 */
package app.map.state;

import android.util.TypedValue;
import android.widget.TextView;

public abstract class TextViewSizeKt {
    public static final void applyTextSize(TextView view, TextSize size) {
        if (size instanceof TextSize.DipValue) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ((TextSize.DipValue) size).getValue().floatValue());
        }
    }
}
