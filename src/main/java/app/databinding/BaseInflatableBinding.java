/*
 * Declares an abstract binding with no view fields whose static inflate methods build it from one
 * fixed layout resource. The three-argument inflate forwards to the four-argument one with a null
 * binding component. That one casts whatever ViewDataBinding.inflateInternal returns, so the
 * layout's binding must be a subclass of this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class BaseInflatableBinding extends ViewDataBinding {
    public static BaseInflatableBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static BaseInflatableBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        return (BaseInflatableBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds4.resLayoutBaseInflatable,
                    root, attachToRoot, bindingComponent);
    }

    public BaseInflatableBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        }
}
