/*
 * Abstract binding with no stored views and one nullable text variable, inflated from
 * ResourceIds4.textLayout. The one-argument inflate delegates with a null component. The
 * two-argument one inflates detached from any parent and casts the result, throwing
 * ClassCastException if that layout's binding is not a TextBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class TextBinding extends ViewDataBinding {

    public TextBinding(
            Object component,
            View root,
            int dataFieldCount
    ) {
        super(component, root, dataFieldCount);
    }

    @NonNull
    public static TextBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Null until set; writing it directly skips setText.
     */
    @Nullable
    public String text;

    @NonNull
    @SuppressWarnings("deprecation")
    public static TextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        return (TextBinding) ViewDataBinding.inflateInternal(
                inflater,
                ResourceIds4.textLayout,
                null,
                false,
                component
        );
    }

    public abstract void setText(@Nullable String value);
}
