/*
 * Base binding for a layout of three buttons and three text views, with static helpers that
 * inflate that layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class ThreeButtonBinding extends ViewDataBinding {
    public final AppCompatButton mButtonFirst;

    public final AppCompatButton mButtonSecond;

    public final AppCompatButton mButtonThird;

    public final AppCompatTextView mTextFirst;

    public final AppCompatTextView mTextSecond;

    public final AppCompatTextView mTextThird;

    /**
     * Positional arguments: component, root view and field count, then the first, second and third
     * buttons and the first, second and third texts.
     */
    public ThreeButtonBinding(Object view, View bindingComponent, int root, AppCompatButton localFieldCount, AppCompatButton view2, AppCompatButton fragmentId, AppCompatTextView facilitiesLayout, AppCompatTextView container, AppCompatTextView collectedByBinding) {
        super(view, bindingComponent, root);
        this.mButtonFirst = localFieldCount;
        this.mButtonSecond = view2;
        this.mButtonThird = fragmentId;
        this.mTextFirst = facilitiesLayout;
        this.mTextSecond = container;
        this.mTextThird = collectedByBinding;
    }

    public static ThreeButtonBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component.
        return inflate(inflater, null);
    }

    public static ThreeButtonBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent and attachToParent false, the inflated root is returned detached, and the
        // caller must add it to a view hierarchy itself.
        return (ThreeButtonBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds4.resIdS1, null, false, component);
    }
}
