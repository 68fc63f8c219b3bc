/*
 * Captures a LinearLayout root, a ListView and a title TextView from the inflated tree. There are
 * no variables or observed fields, so the binding-pass methods only set and clear one refresh bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.Ids;

public class ListWithTitleBinding extends ListContentBinding2 {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * The list and title are found by id in slots 1 and 2; the root fills slot 0.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public final LinearLayout layoutContainer;
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(Ids.listView, 1);
        VIEWS_WITH_IDS.put(Ids.textTitle, 2);
    }

    public ListWithTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    public ListWithTitleBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero observed local fields; the three slots match the count passed to mapBindings.
        super(bindingComponent, root, 0, (ListView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.layoutContainer = (LinearLayout) bindings[0];
        this.layoutContainer.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only pending state, and executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        // No fields are observed, so every change notice returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id while ignoring the value.
        return true;
    }
}
