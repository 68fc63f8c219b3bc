/*
 * Holds the views of a layout with a RecyclerView, two TextViews and a Button, and no bindable
 * variables. A subclass passes them to the constructor in the order recycler, label, value,
 * button, and each is kept in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListFooterBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView valueView;

    public ListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView labelView, TextView valueView, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.actionButton = actionButton;
    }
}
