/*
 * RecyclerView view holder that keeps a data binding whose root is the item view. The second
 * constructor inflates the layout for the parent and ties the binding to the lifecycle owner found
 * in the parent's view tree, so bound LiveData follows that owner.
 */
package app.binding.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BindingViewHolder extends RecyclerView.ViewHolder {

    public final ViewDataBinding binding;

    public BindingViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.binding = viewDataBinding;
    }

    public BindingViewHolder(ViewGroup parent, int layoutResId) {
        this(inflateBinding(parent, layoutResId));
    }

    public final ViewDataBinding getBinding() {
        return this.binding;
    }

    private static final ViewDataBinding inflateBinding(ViewGroup parent, int layoutResId) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches item views itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutResId, parent, false);
        // ViewTreeLifecycleOwner.get returns null when the tree has no owner, and the binding then
        // has no lifecycle owner.
        binding.setLifecycleOwner(ViewTreeLifecycleOwner.get(parent));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate<T>(\n            …ifecycleOwner()\n        }");
        return binding;
    }
}
