/*
 * Abstract base binding for a dialog layout that holds two buttons, two text views, a radio button
 * and three LinearLayoutCompat rows. A concrete subclass supplies the views through the
 * constructor, which keeps them in final fields for direct access. The static inflate methods
 * build the view tree from the ride_favorite_registration_start_dialog layout id and return the
 * binding that the data binding library creates for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class DialogButtonsBinding3 extends ViewDataBinding {

    @NonNull
    public final AppCompatButton positiveButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final RadioButton optionRadio;

    @NonNull
    public final LinearLayoutCompat firstRow;

    @NonNull
    public final LinearLayoutCompat secondRow;

    @NonNull
    public final LinearLayoutCompat thirdRow;

    @NonNull
    public final AppCompatButton cancelButton;

    /**
     * Passes the component, root and observable field count to ViewDataBinding and keeps each view
     * reference as given. No view is checked or looked up here.
     */
    public DialogButtonsBinding3(
            @NonNull Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull AppCompatButton positiveButtonInProperty,
            @NonNull AppCompatTextView titleTextInProperty,
            @NonNull AppCompatTextView messageTextInProperty,
            @NonNull RadioButton optionRadioInProperty,
            @NonNull LinearLayoutCompat firstRowInProperty,
            @NonNull LinearLayoutCompat secondRowInProperty,
            @NonNull LinearLayoutCompat thirdRowInProperty,
            @NonNull AppCompatButton cancelButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButtonInProperty;
        this.titleText = titleTextInProperty;
        this.messageText = messageTextInProperty;
        this.optionRadio = optionRadioInProperty;
        this.firstRow = firstRowInProperty;
        this.secondRow = secondRowInProperty;
        this.thirdRow = thirdRowInProperty;
        this.cancelButton = cancelButton;
    }

    @NonNull
    public static DialogButtonsBinding3 inflate(@NonNull LayoutInflater inflater) {
        // The default component is queried, but the binding is inflated without one.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static DialogButtonsBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToParent false, so the caller must add the
        // returned root to a parent or window itself. The cast throws ClassCastException if the
        // binding made for this layout is not a DialogButtonsBinding3.
        return (DialogButtonsBinding3) ViewDataBinding.inflateInternal(inflater, ResourceIds4.ride_favorite_registration_start_dialog, null, false, component);
    }
}
