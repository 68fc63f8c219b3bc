/*
 * Concrete DialogButtonsBinding2 for a slot dialog with no variables. It maps six views by id and
 * the root by tag, then passes the six to the superclass constructor; executeBindings only clears
 * the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.R;

public class SlotButtonsBinding extends DialogButtonsBinding2 {
	
	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final SparseIntArray viewsWithIds;
	
	static {
		viewsWithIds = new SparseIntArray();
		// Ids map to slots 1 to 6; slot 0 is the tagged root.
		viewsWithIds.put(R.id.slot_message_text, 1);
		viewsWithIds.put(R.id.slot_title_text, 2);
		viewsWithIds.put(R.id.slot_divider, 3);
		viewsWithIds.put(R.id.slot_close_button, 4);
		viewsWithIds.put(R.id.slot_confirm_button, 5);
		viewsWithIds.put(R.id.slot_action_button, 6);
	}
	
	public long dirtyFlags = -1L;
	
	// views
	@NonNull
	public final ConstraintLayout rootLayout;
	
	public SlotButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Seven slots: the root plus six id-mapped views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
	}
	
	public SlotButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are passed in DialogButtonsBinding2's parameter order: confirm, close, title,
		// divider, action, message.
		super(bindingComponent, root, 0
			, (Button) bindings[5]
			, (Button) bindings[4]
			, (TextView) bindings[2]
			, (View) bindings[3]
			, (Button) bindings[6]
			, (TextView) bindings[1]
		);
		// The root is the one tag-mapped view, so only its tag is cleared.
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observables are registered, so this always returns false.
		return false;
	}
	
	@Override
	public void executeBindings() {
		synchronized (this) {
			// Clearing the bits is the whole pass.
			dirtyFlags = 0;
		}
	}

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, though nothing is stored.
        return true;
    }
}
