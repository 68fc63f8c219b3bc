/*
 * Abstract binding with two String variables, firstValue and secondValue, that subclasses store
 * and bind through the matching setters; it declares no view fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextFieldsBinding extends ViewDataBinding {

    public String firstValue;

    public String secondValue;

    public TextFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFirstValue(String FirstValue);

    public abstract void setSecondValue(String SecondValue);

}
