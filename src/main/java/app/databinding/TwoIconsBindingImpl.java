/*
 * Holds a layout with two image views, photoFrame and sideIconView, under a ConstraintLayout root.
 * It declares no variables, so its binding cycle only tracks one dirty bit and sets nothing on the
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.R;

public class TwoIconsBindingImpl extends TwoIconsBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Both image views are found by id into slots 1 and 2, while the root in slot 0 is found by
     * tag, and only its tag is cleared.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final ConstraintLayout rootLayout;
    /**
     * Starts fully set, so the binding is pending until the first pass clears it.
     */
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.photoFrame, 1);
        VIEWS_WITH_IDS.put(R.id.sideIconView, 2);
    }


    public TwoIconsBindingImpl(DataBindingComponent localComponent, View root) {
        this(localComponent, root, mapBindings(localComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    public TwoIconsBindingImpl(DataBindingComponent localComponent, View root, Object[] components) {
        super(localComponent, root, 0, (AppCompatImageView) components[1], (AppCompatImageView) components[2]);
        this.rootLayout = (ConstraintLayout) components[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
