/*
 * Concrete binding for a screen made of a toolbar and a fragment container; it forwards toolbar
 * events to a BraneMexViewModel. The constructor maps the inflated views into a three-slot array,
 * clears their binding tags, creates two listener objects that call back into this class, and
 * forces a first rebind. executeBindings attaches those listeners to the toolbar only when the
 * full-invalidation bit is set. The callbacks read the current view model at event time, so
 * swapping the view model needs no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.di2.ResourceIds3;
import app.binding.callback.CreditCardDialogClickListener;
import app.binding.callback.CreditCardDialogClickListener.CreditCardDialogClickHandler;
import app.binding.callback.PointProgramMenuListener;
import app.binding.callback.PointProgramMenuListener.PointProgramMenuHandler;
import jp.soldario.userapp.view.branemex.BraneMexViewModel;

public class BraneMexBinding2 extends BraneMexBinding implements PointProgramMenuHandler, CreditCardDialogClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final View.OnClickListener mCallback1;
    public final Toolbar.OnMenuItemClickListener mCallback2;
    public final ConstraintLayout rootLayout;
    /**
     * Bit 1 marks a new view model and bit 2 marks a full invalidation; only bit 2 leads to any
     * view updates.
     */
    public long dirtyFlags;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Only the fragment container is looked up by ID, and it lands in slot 2 next to the root
        // in slot 0 and the toolbar in slot 1.
        viewsWithIds.put(ResourceIds3.fragmentContainer, 2);
    }

    public BraneMexBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public BraneMexBinding2(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0, (FragmentContainerView) objs[2], (Toolbar) objs[1]);
        // All bits are set here until invalidateAll below narrows them to 2.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // The integers are source ids passed back to the _internalCallback methods; neither
        // callback branches on them.
        this.mCallback2 = new PointProgramMenuListener(this, 2);
        this.mCallback1 = new CreditCardDialogClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly bit 2, the flag executeBindings needs to install the toolbar listeners.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never
        // anything to mark dirty.
        return false;
    }

    @Override
    public void setViewModel(BraneMexViewModel viewModel) {
        this.paymentSettingViewModel = viewModel;
        synchronized (this) {
            // Setting the model only raises bit 1, which executeBindings does not act on; the
            // toolbar callbacks pick up the new model on their next event.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The field is read on each click, so a null view model makes the click a no-op.
        BraneMexViewModel braneMexViewModel = this.paymentSettingViewModel;
        if (braneMexViewModel != null) {
            braneMexViewModel.onClickNavigation();
        }
    }

    @Override
    public final boolean _internalCallbackOnMenuItemClick(int sourceId, MenuItem callbackArg_0) {
        BraneMexViewModel braneMexViewModel = this.paymentSettingViewModel;
        // Returns false, meaning not handled, when there is no view model or no menu item;
        // otherwise the view model decides from the item's id.
        if (braneMexViewModel != null && callbackArg_0 != null) {
            return braneMexViewModel.onMenuItemClick(callbackArg_0.getItemId());
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so changes that arrive during
            // binding set fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            this.toolbar.setNavigationOnClickListener(this.mCallback1);
            this.toolbar.setOnMenuItemClickListener(this.mCallback2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // nothing was set.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((BraneMexViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
