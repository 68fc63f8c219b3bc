/*
 * Binds the favorites screen to a FavoriteActivityViewModel. Its one behavior gives the title view
 * a debounced click that calls onClickAddFavoriteButton on the current model. dirtyFlags uses bit
 * 1 for a new view model and bit 2 for a full invalidate. executeBindings takes and clears the
 * mask under the lock and redoes the click when either bit is set. The click holder is created
 * once and rebound on each such pass, and the other captured views get no bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.di2.ResourceIds3;
import jp.soldario.userapp.view.favorite.view_model.FavoriteActivityViewModel;

public class FavoriteActivityBindingImpl extends FavoriteActivityBinding {

    public static final ViewDataBinding.IncludedLayouts sparseBindingInfo = null;

    /**
     * Maps view ids to slots 2 to 6. Slot 0 is the root and slot 1 the tagged title view, both
     * read in the array constructor.
     */
    public static final SparseIntArray viewIdToResource;
    /**
     * Created on first need and reused; each pass that has a model rebinds it.
     */
    public BackHandler toolbarHandler;

    public long dirtyFlags;

    public final CoordinatorLayout coordinatorLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToResource = sparseIntArray;
        sparseIntArray.put(ResourceIds3.appBarLayout, 2);
        sparseIntArray.put(ResourceIds3.toolbar, 3);
        sparseIntArray.put(ResourceIds3.contentLayout, 4);
        sparseIntArray.put(ResourceIds3.backButton, 5);
        sparseIntArray.put(ResourceIds3.tabContainer, 6);
    }

    public FavoriteActivityBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sparseBindingInfo, viewIdToResource));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any pending bit 1, but bit 2 alone still triggers the click
            // rebinding under mask 3.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object p, int fieldId) {
        return false;
    }

    @Override // app.databinding.FavoriteActivityBinding
    public void setViewModel(FavoriteActivityViewModel favoriteActivityViewModel) {
        this.viewModel = favoriteActivityViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    public static class BackHandler implements ClickAction {

        public FavoriteActivityViewModel viewModel;

        /**
         * Returns null for a null model so the result can go straight to the click setter.
         */
        public BackHandler bind(FavoriteActivityViewModel v) {
            this.viewModel = v;
            return v == null ? null : this;
        }

        @Override // app.binding.util.ClickAction
        public void perform() {
            this.viewModel.onClickAddFavoriteButton();
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        BackHandler backHandler;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FavoriteActivityViewModel favoriteActivityViewModel = this.viewModel;
        // Example: after the constructor the flags are 2, so with no model yet the title view
        // receives a null action. A later setViewModel adds bit 1, and the next pass attaches the
        // bound holder.
        if ((flags & 3) != 0L && favoriteActivityViewModel != null) {
            BackHandler handler = this.toolbarHandler;
            if (handler == null) {
                handler = new BackHandler();
                this.toolbarHandler = handler;
            }
            backHandler = handler.bind(favoriteActivityViewModel);
        } else {
            backHandler = null;
        }

        if ((flags & 3) != 0L) {
            ViewClickKt.setDebouncedClickListener(this.titleView, backHandler);
        }
    }

    public FavoriteActivityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[1], (AppBarLayout) bindings[2], (AppCompatImageView) bindings[5], (RelativeLayout) bindings[4], (LinearLayoutCompat) bindings[6], (Toolbar) bindings[3]);
        // The -1 is overwritten by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout = coordinatorLayout;
        coordinatorLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((FavoriteActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
