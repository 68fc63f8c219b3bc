/*
 * Abstract binding for the three_text layout that holds three text views set once by the
 * constructor. The static inflate methods build the layout through ViewDataBinding.inflateInternal
 * and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class ThreeTextBinding extends ViewDataBinding {

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, TextView secondText, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public static ThreeTextBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, null);
    }

    /**
     * Uses a null parent and attachToRoot false, so the returned root has no parent yet.
     */
    public static ThreeTextBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        return (ThreeTextBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds4.three_text, null, false, component);
    }

}
