/*
 * Binds a search-bar layout, filling its edit text with the name of a user model held in the
 * superclass. Three icon and button views are mapped by id, and the edit text and root are found
 * by tag. executeBindings reads the model field at bind time. setVariable stores nothing and
 * reports true for every id.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SearchBarBinding extends IconButtonBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 4 take the id-mapped views; slot 1 is left for the tagged edit text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.di2.ResourceIds3.trailingIcon, 2);
        sViewsWithIds.put(app.di2.ResourceIds3.leadingIcon, 3);
        sViewsWithIds.put(app.di2.ResourceIds3.searchButton, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText searchEditText;

    public SearchBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root, the edit text and the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SearchBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views in this order: leading icon (slot 3), search button
        // (slot 4), trailing icon (slot 2).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The edit text lives in this class, not the superclass, because it is the only child with
        // a binding expression.
        this.searchEditText = (android.widget.EditText) bindings[1];
        this.searchEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit 0x2, which passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read from the field at bind time; nothing in this class sets bit 0x1, so
        // only a full rebind reaches the 0x3 checks.
        app.booking.User model = this.model;
        java.lang.String modelName = null;

        // A null model leaves the name null, so the edit text is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Writes the name into the edit text on every matching rebind, which replaces whatever
            // the user has typed there.
            TextViewBindingAdapter.setText(this.searchEditText, modelName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Always returns true and stores nothing, whatever the id.
        return true;
    }
}
