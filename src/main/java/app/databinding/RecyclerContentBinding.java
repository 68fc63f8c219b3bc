/*
 * Abstract binding base with no variables that keeps a RecyclerView and a second view, stored as
 * emptyView, for a list layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContentBinding extends ViewDataBinding {
    public final View emptyView;
    public final RecyclerView recyclerView;

    public RecyclerContentBinding(Object obj, View view, int localFieldCount, View view2, RecyclerView recyclerView) {
        super(obj, view, localFieldCount);
        this.emptyView = view2;
        this.recyclerView = recyclerView;
    }
}
