/*
 * Holds a list view with an empty-state text and an empty-state view for one layout. It declares
 * no variables, so choosing between the list and the empty state is left to the code that owns the
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView emptyText;

    public final View emptyView;

    public final RecyclerView recyclerView;

    public RecyclerListBinding(Object bindingComponent, View root, int localFieldCount,
        androidx.appcompat.widget.AppCompatTextView emptyText, RecyclerView recyclerView, View emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }
}
