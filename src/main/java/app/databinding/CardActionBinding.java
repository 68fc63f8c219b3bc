/*
 * Holds the four views of a card layout (close button, message text, footer frame and help text)
 * and inflates that layout through the data binding library. The one-argument inflate passes a
 * null binding component to the two-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class CardActionBinding extends ViewDataBinding {

    public final Button closeButton;
    public final TextView messageText;
    public final FrameLayout footerFrame;
    public final TextView helpText;


    public CardActionBinding(Object bindingComponent, View root, int localFieldCount,
            Button closeButton, TextView messageText, FrameLayout footerFrame, TextView helpText) {

        super(bindingComponent, root, localFieldCount);

        this.closeButton = closeButton;
        this.messageText = messageText;
        this.footerFrame = footerFrame;
        this.helpText = helpText;
    }

    public static CardActionBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Inflates the layout under ResourceIds4.resIdCardAction with no parent and without attaching
     * it. The cast holds only if that layout produces a binding of this class.
     */
    public static CardActionBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (CardActionBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds4.resIdCardAction, null, false, bindingComponent);
    }

}
