/*
 * Binds a top screen layout with no variables. It maps seven views by id plus the tagged root,
 * hands the seven to the ReserveOrderBinding superclass and keeps only the root itself. Nothing is
 * observed, so executeBindings only clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import jp.soldario.userapp.R;

public class ScreenTopBinding extends ReserveOrderBinding {
	
	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	@Nullable
	public static final SparseIntArray viewsWithIds;
	
	static {
		// Each id maps to its slot in the bindings array, 1 to 7, with the root at slot 0.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.tutorial_drawer, 1);
		viewsWithIds.put(R.id.top_recycler_view, 2);
		viewsWithIds.put(R.id.top_view, 3);
		viewsWithIds.put(R.id.top_web_view, 4);
		viewsWithIds.put(R.id.top_container, 5);
		viewsWithIds.put(R.id.top_button_second, 6);
		viewsWithIds.put(R.id.top_button_first, 7);
	}
	
	public long dirtyFlags = -1L;
	
	// views
	@NonNull
	public final ConstraintLayout rootLayout7;
	
	public ScreenTopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Eight slots: the root and the seven id-mapped views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
	}
	
	public ScreenTopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Views are passed in the superclass's parameter order, which differs from slot order, so
		// slot numbers here must match the id map above.
		super(bindingComponent, root, 0
			, (MaterialButton) bindings[7]
			, (View) bindings[3]
			, (AppCompatTextView) bindings[1]
			, (ConstraintLayout) bindings[5]
			, (RecyclerView) bindings[2]
			, (MaterialButton) bindings[6]
			, (WebView) bindings[4]
		);
		this.rootLayout7 = (ConstraintLayout) bindings[0];
		// Only the root is tag-mapped, so it alone has a tag to clear.
		this.rootLayout7.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The only bit in use; any nonzero value keeps hasPendingBindings true until a pass
			// runs.
			dirtyFlags = 0x2L;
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
		// With no observed fields, change notifications are ignored.
		return false;
	}
	
	@Override
	public void executeBindings() {
		synchronized (this) {
			// No expressions to apply; the pass only resets the bits.
			dirtyFlags = 0;
		}
	}
	

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything.
        return true;
    }
}
