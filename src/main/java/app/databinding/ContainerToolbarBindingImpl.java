/*
 * Holds the views of a coordinator-layout screen with an app bar toolbar and a fragment container.
 * It declares no variables, so its binding cycle only sets and clears a single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jp.soldario.userapp.R;

public class ContainerToolbarBindingImpl extends ContainerToolbarBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * The app_bar and container ids map to slots 1 and 2, which the constructor casts to Toolbar
     * and FragmentContainerView.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final CoordinatorLayout rootLayout;
    /**
     * Every bit stays set until invalidateAll lowers it to 1, so the binding counts as pending
     * from the start.
     */
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.app_bar, 1);
        VIEWS_WITH_IDS.put(R.id.container, 2);
    }


    public ContainerToolbarBindingImpl(DataBindingComponent localComponent, View root) {
        this(localComponent, root, mapBindings(localComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    public ContainerToolbarBindingImpl(DataBindingComponent localComponent, View root, Object[] components) {
        super(localComponent, root, 0, (FragmentContainerView) components[2], (Toolbar) components[1]);
        this.rootLayout = (CoordinatorLayout) components[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change can trigger a
        // rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
