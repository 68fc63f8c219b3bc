/*
 * Base binding for a list row made of a divider and three text views, with a single header-item
 * variable. Callers get an instance from the inflate overloads, which inflate one fixed layout
 * resource and cast the resulting binding. A concrete subclass implements setItem to push the item
 * into the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;
import app.branemex.ui.PointHistoryItem2;

public abstract class ExternalLinkItemBinding extends ViewDataBinding {

      /**
       * The bound header item is nullable, so a row can be inflated before any item is assigned.
       */
      @Nullable
    public PointHistoryItem2.Header mItem;
    @NonNull
    public final View mDivider;
    @NonNull
    public final AppCompatTextView mLabelView;
    @NonNull
    public final AppCompatTextView mValueView;
    @NonNull
    public final AppCompatTextView mHintView;

    public ExternalLinkItemBinding(
            Object bindingComponent,
            View root_,
            int localFieldCount_,
        @NonNull View divider,
        @NonNull AppCompatTextView labelView,
        @NonNull AppCompatTextView valueView,
        @NonNull AppCompatTextView hintView
    ) {
        super(bindingComponent, root_, localFieldCount_);
        this.mDivider = divider;
        this.mLabelView = labelView;
        this.mValueView = valueView;
        this.mHintView = hintView;
    }
    public abstract void setItem(@Nullable PointHistoryItem2.Header Item);
    @NonNull
    public static ExternalLinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the app's default binding component, so
        // both entry points inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExternalLinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding. The cast throws
        // ClassCastException unless that layout's binding extends this class.
        return ((ExternalLinkItemBinding)inflateInternal(inflater, ResourceIds4.external_link_item, root, attachToRoot, component));
    }
}
