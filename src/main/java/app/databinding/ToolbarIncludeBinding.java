/*
 * Base binding whose only member is the binding of an included layout, giving callers the included
 * views through one nested object. Instances come from inflate, which loads one fixed layout and
 * casts its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class ToolbarIncludeBinding extends ViewDataBinding {

    /**
     * This is the nested binding for the included layout, and its views are reached through this
     * object.
     */
    @NonNull
    public final RideSummaryBinding mToolbarInclude;

    public ToolbarIncludeBinding(
            Object bindingComponent,
            View root_,
            int localFieldCount_,
        @NonNull RideSummaryBinding toolbarInclude
    ) {
        super(bindingComponent, root_, localFieldCount_);
        this.mToolbarInclude = toolbarInclude;
    }
    @NonNull
    public static ToolbarIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation happens in the overload, using the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolbarIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails unless the layout's binding extends this class.
        return ((ToolbarIncludeBinding)inflateInternal(inflater, ResourceIds4.toolbar_include, root, attachToRoot, component));
    }
}
