/*
 * Abstract binding that exposes a title TextView and a subtitle TextView, each assigned once in
 * the constructor. It declares no variables, setters or inflate helpers.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding2 extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;


    public TextPairBinding2(Object bindingComponent, View root, int localFieldCount,
            TextView titleText, TextView subtitleText) {

        super(bindingComponent, root, localFieldCount);

        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
