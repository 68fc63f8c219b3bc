/*
 * Abstract binding over four views: a MaterialButton, a title text, a subtitle text and an icon.
 * Both static inflate methods build an instance from the layout resource
 * ResourceIds4.fragment_reservation_agreement_dialog and cast it to this type, so that resource
 * must map to a subclass of this binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.di2.ResourceIds4;

public abstract class ButtonBinding extends ViewDataBinding {

    /**
     * The views arrive already located by the subclass and are kept in final fields, so they can't
     * be swapped after construction.
     */
    public ButtonBinding(
            Object component,
            View root,
            int dataFieldCount,
            MaterialButton submitButton,
            AppCompatTextView titleText,
            AppCompatImageView iconView,
            AppCompatTextView subtitleText
    ) {
        super(component, root, dataFieldCount);
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
    }

    /**
     * Convenience overload that delegates to the two-argument inflate with a null binding
     * component.
     */
    @NonNull
    public static ButtonBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * Inflates with no parent and with attachToParent false, so the returned root is detached and
     * the caller must add it to a hierarchy. The cast throws ClassCastException if the layout's
     * binding is not a ButtonBinding. The SuppressWarnings covers the deprecated inflateInternal
     * overload that takes an Object component.
     */
    @NonNull
    @SuppressWarnings("deprecation")
    public static ButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        return (ButtonBinding) ViewDataBinding.inflateInternal(
                inflater,
                ResourceIds4.fragment_reservation_agreement_dialog,
                null,
                false,
                component
        );
    }
}
