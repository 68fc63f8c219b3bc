/*
 * Binds a layout with no variables: a FrameLayout root and two views looked up by id, which go to
 * the RecyclerContentBinding superclass. Nothing is observed, so executeBindings only clears the
 * dirty bits and hasPendingBindings becomes false after one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.soldario.userapp.R;

public class FrameListBinding extends RecyclerContentBinding {
	
	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final SparseIntArray viewsWithIds;
	
	static {
		// Maps view ids to slots in the bindings array: frame_list_view to 1 and
		// frame_list_recycler_view to 2, with the tagged root at 0.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.frame_list_view, 1);
		viewsWithIds.put(R.id.frame_list_recycler_view, 2);
	}
	
	public long dirtyFlags = -1L;
	
	// views
	@NonNull
	public final FrameLayout frameLayout;
	
	public FrameListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Three slots: the root plus the two id-mapped views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
	}
	
	public FrameListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero local fields, because this layout registers no observables.
		super(bindingComponent, root, 0
			, (View) bindings[1]
			, (RecyclerView) bindings[2]
		);
		this.frameLayout = (FrameLayout) bindings[0];
		this.frameLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x1 is the only bit this binding uses.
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
		// There are no observed fields, so every change notification is ignored.
		return false;
	}
	
	@Override
	public void executeBindings() {
		synchronized (this) {
			// No expressions to apply; clearing the bits is all a pass does.
			dirtyFlags = 0;
		}
	}
	

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }
}
