/*
 * Binds a layout with no referenced views or variables, so the binding only wraps the root view.
 * Its two inflate overloads mirror each other: the short one passes a null component to
 * inflateInternal, with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class PlainLayoutBinding extends ViewDataBinding {

    public PlainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static PlainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static PlainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The inflated root is not attached to any parent; add getRoot() to the hierarchy.
        return ViewDataBinding.inflateInternal(inflater, ResourceIds4.plainLayout, null, false, component);
    }
}
