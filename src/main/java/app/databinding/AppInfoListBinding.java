/*
 * Abstract binding for a screen built around one RecyclerView. It holds three nullable bound
 * variables: a footer handler, a view model and an item adapter. Concrete subclasses supply the
 * three setters, and assigning the public fields directly bypasses those setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.appinfo.AppInfoListAdapter;
import appinfo.view.AppInfoFooterHandler;
import jp.soldario.userapp.viewmodel.appinfo.AppInfoListFragmentViewModel;

public abstract class AppInfoListBinding extends ViewDataBinding {

    @Nullable
    public AppInfoFooterHandler footerHandler;
    @Nullable
    public AppInfoListFragmentViewModel viewModel;

    @Nullable
    public AppInfoListAdapter itemHandler;

    /**
     * The RecyclerView arrives already located by the subclass and is stored once. dataFieldCount
     * is forwarded to tell ViewDataBinding how many observable fields it tracks.
     */
    public AppInfoListBinding(
            Object component,
            View root,
            int dataFieldCount,
            RecyclerView recyclerView
    ) {
        super(component, root, dataFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public final RecyclerView recyclerView;

    public abstract void setItemHandler(@Nullable AppInfoListAdapter value);

    public abstract void setFooterHandler(@Nullable AppInfoFooterHandler value);

    public abstract void setViewModel(@Nullable AppInfoListFragmentViewModel value);
}
