/*
 * Base binding for a linear-layout row with two CharSequence variables, primary and secondary
 * text, whose setters the concrete subclass implements. Inflation here always creates the row
 * without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class TextRowBinding extends ViewDataBinding {

    /**
     * The CharSequence type lets styled text be bound, not only plain strings, and both fields
     * start null.
     */
    public    CharSequence mPrimaryText;
    public    CharSequence mSecondaryText;
    @NonNull
    public final LinearLayout mLayout;

    public TextRowBinding(
            Object bindingComponent,
            View root_,
            int localFieldCount_,
        @NonNull LinearLayout layout
    ) {
        super(bindingComponent, root_, localFieldCount_);
        this.mLayout = layout;
    }
    public abstract void setPrimaryText(@Nullable CharSequence PrimaryText);
    public abstract void setSecondaryText(@Nullable CharSequence SecondaryText);
    @NonNull
    public static TextRowBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    public static TextRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the root's XML layout parameters are not applied, and
        // the caller must add the view to a container itself.
        return ((TextRowBinding)inflateInternal(inflater, ResourceIds4.row_text, null, false, component));
    }
}
