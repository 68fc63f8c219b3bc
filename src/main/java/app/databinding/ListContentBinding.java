/*
 * Abstract binding that exposes a RecyclerView and a second plain view, emptyView, both set once
 * in the constructor. It declares no variables or setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContentBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final View emptyView;


    public ListContentBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, View emptyView) {

        super(bindingComponent, root, localFieldCount);

        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

}
