/*
 * Binds a list screen layout whose recycler view, two text views and button are found through
 * mapBindings; the layout carries no bound variables. The flag cycle matches ItemBindingImpl:
 * invalidateAll sets one dirty bit and schedules a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import res.ViewIds;

public class ListScreenBinding extends ListFooterBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 4 hold the recycler view, the primary text, the secondary text and the button;
     * slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sv = new SparseIntArray();
        sv.put(ViewIds.listScreenRecyclerView, 1);
        sv.put(ViewIds.listScreenPrimaryText, 2);
        sv.put(ViewIds.listScreenSecondaryText, 3);
        sv.put(ViewIds.listScreenButton, 4);
        sViewsWithIds = sv;
    }

    public ListScreenBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public ListScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3, the secondary text, is passed ahead of slot 2, the primary text, so the two must
        // not be swapped when either side changes.
        super(bindingComponent, view, 0,
                (RecyclerView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (Button) bindings[4]);

        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has used it.
        rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and returns true without storing a value.
        return true;
    }
}
