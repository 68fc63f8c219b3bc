/*
 * Exposes the three buttons and two text views of a button bar layout, and creates instances by
 * inflating that layout through the data binding library. The one-argument inflate forwards to the
 * two-argument form with a null component. That form inflates the layout id held in ResourceIds4
 * with no parent and attachToRoot false, so the returned root is not attached to any view group
 * and the caller must add it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class ButtonBarBinding2 extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatButton firstButton;
    public final androidx.appcompat.widget.AppCompatButton secondButton;
    public final androidx.appcompat.widget.AppCompatButton thirdButton;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView messageText;

    public ButtonBarBinding2(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatButton firstButton
        , androidx.appcompat.widget.AppCompatButton secondButton
        , androidx.appcompat.widget.AppCompatButton thirdButton
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView messageText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }
    public static ButtonBarBinding2 inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    public static ButtonBarBinding2 inflate(LayoutInflater inflater, Object component) {
        // The cast only holds if the layout id maps to a ButtonBarBinding2 subclass, because
        // inflateInternal returns whatever binding class the library has registered for that
        // layout.
        return (ButtonBarBinding2) ViewDataBinding.inflateInternal(inflater, ResourceIds4.buttonBarLayout, null, false, component);
    }

}
