/*
 * Binds a LinearLayout dialog with two NumberPickers and a button, all found by id, and binds no
 * variables or observed fields. The constructors map the views into a four-slot array, pass the
 * pickers and button to NumberPickerDialogBinding and mark the binding dirty. executeBindings only
 * clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;

public class TimerSettingsBinding extends NumberPickerDialogBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, found by tag. The ids fill slots 1 to 3, and the size of 4 given to
        // mapBindings must cover the highest slot.
        sViewsWithIds.put(ResourceIds3.yearPicker, 1);
        sViewsWithIds.put(ResourceIds3.monthPicker, 2);
        sViewsWithIds.put(ResourceIds3.ok, 3);
    }

    @NonNull
    public final LinearLayout root;
    public long dirtyFlags = -1;

    public TimerSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
        );
    }

    public TimerSettingsBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        // The button in slot 3 is passed before the pickers in slots 1 and 2, following the
        // superclass parameter order.
        super(
                bindingComponent,
                root,
                0,
                (Button) bindings[3],
                (NumberPicker) bindings[1],
                (NumberPicker) bindings[2]
        );

        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set without storing it; executeBindings reads nothing.
        return true;
    }
}
