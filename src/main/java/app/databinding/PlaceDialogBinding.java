/*
 * Holds the image, title and positive and negative buttons of a place dialog and inflates that
 * layout through data binding. The one-argument inflate delegates to the two-argument form with a
 * null component, which calls inflateInternal on the layout resource without a parent.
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

public abstract class PlaceDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView mImage;
    @NonNull
    public final AppCompatTextView mTitle;
    @NonNull
    public final MaterialButton mPositiveButton;
    @NonNull
    public final MaterialButton mNegativeButton;

    public PlaceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView AppCompatImageView
            , AppCompatTextView AppCompatTextView
            , MaterialButton MaterialButton
            , MaterialButton MaterialButton1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mImage = AppCompatImageView;
        this.mTitle = AppCompatTextView;
        this.mPositiveButton = MaterialButton;
        this.mNegativeButton = MaterialButton1;
    }
    @NonNull
    public static PlaceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned default component is not kept; the overload below receives null as the
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    public static PlaceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false leaves the inflated root detached, so the caller
        // must add getRoot() to a view hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, ResourceIds4.placeDialogLayout, null, false, component);
    }
}
