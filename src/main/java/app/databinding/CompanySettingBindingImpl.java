/*
 * Wires the save button of the settings layout to the bound CompanySettingViewModel. setViewModel
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and, if either bit was set, installs a debounced click
 * listener. The listener is one reusable ClickListener whose value is swapped to the current
 * model, so a click calls save on whichever model was set last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;
import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import jp.soldario.userapp.viewmodel.setting.CompanySettingViewModel;

public class CompanySettingBindingImpl extends CompanySettingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the fragment container is found by ID, at slot 2; slot 0 is the root and slot 1 is
        // the button, found by its binding tag, so mapBindings is given a size of 3.
        sViewsWithIds.put(ResourceIds3.settingFragmentContainer, 2);
    }
    // views
    public final ConstraintLayout mboundView0;
    public CompanySettingBindingImpl.ClickListener mClickListener;
    /**
     * Bit 0x1 means the view model changed and 0x2 means a full rebind; the starting -1 is
     * overwritten by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public CompanySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CompanySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(CompanySettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter running during this pass
            // sets fresh bits and requests another pass, instead of having its change wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompanySettingViewModel viewModel = this.viewModel;
        CompanySettingBindingImpl.ClickListener viewModelSaveAppBindingUtilClickActionListener = null;

        // Mask 0x3 matches a new model (0x1) or a full rebind (0x2); with a null model the
        // listener stays null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // read viewModel::save
            CompanySettingBindingImpl.ClickListener clickListener = mClickListener;
            if ((clickListener) == (null)) {
                clickListener = new CompanySettingBindingImpl.ClickListener();
                mClickListener = clickListener;
            }
            // One ClickListener is kept across passes and only its model is replaced; with a
            // non-null model setValue returns the listener itself.
            viewModelSaveAppBindingUtilClickActionListener = clickListener.setValue(viewModel);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever a bit in 0x3 is set, so a null model hands a null listener to
            // setDebouncedClickListener.
            ViewClickKt.setDebouncedClickListener(this.button, viewModelSaveAppBindingUtilClickActionListener);
        }
    }
    public static class ClickListener implements ClickAction {
        public CompanySettingViewModel value;

        public CompanySettingBindingImpl.ClickListener setValue(CompanySettingViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void perform() {
            // Relies on setValue having stored a non-null value; perform is reached only through
            // the listener that setValue returned.
            value.save();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false to report that nothing was
        // set.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((CompanySettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
