/*
 * Declares the binding for a location-entry fragment layout: a single MaterialButton and a
 * bindable, nullable ViewModel. Subclasses get the button through the constructor and implement
 * setViewModel to push the ViewModel's values into the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.soldario.userapp.viewmodel.message.MessageEnterLocationFragmentViewModel;

public abstract class MessageEnterLocationFragmentBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton button;

    /**
     * May be null; the layout's binding expressions read it through the setter below.
     */
    @Nullable
    @Bindable
    public MessageEnterLocationFragmentViewModel viewModel;

    public MessageEnterLocationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }



    /**
     * Subclasses store the value and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable MessageEnterLocationFragmentViewModel viewModel);

}
