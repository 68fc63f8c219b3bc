/*
 * Binds a two-view row, an image and a title text, under a LinearLayoutCompat. There are no
 * variables, so a rebind only clears the single dirty flag. The id table fixes the text at slot 1
 * and the icon at slot 2. The three-argument constructor passes them to IconTextBinding2 and then
 * schedules the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.ViewIds;

public class ImageTitleBinding extends IconTextBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final LinearLayoutCompat rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 0 is the root, so mapBindings is asked for three slots.
        sparseIntArray.put(ViewIds.imageTitleText, 1);
        sparseIntArray.put(ViewIds.imageTitleIcon, 2);
    }

    public ImageTitleBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers the whole layout; it stays set until executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No view writes happen, since nothing in the layout is bound to an expression.
            this.dirtyFlags = 0L;
        }
    }

    public ImageTitleBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Mind the order: the icon from slot 2 goes first and the text from slot 1 second. The 0
        // means no observed fields.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[1]);
        // Starts fully dirty; invalidateAll below then sets the flags to the single bit 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing a value, as there are no variables.
        return true;
    }
}
