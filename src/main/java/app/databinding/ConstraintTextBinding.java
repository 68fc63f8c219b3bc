/*
 * Binds a RideSummary to two text views inside a ConstraintLayout and gives each text a debounced
 * click action taken from the summary. setViewModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under a lock and, if either
 * bit is set, reads both actions and installs them. No observable fields are tracked, so changes
 * inside the summary reach the views only when setViewModel or invalidateAll is called again.
 */
package app.databinding;

import android.view.View;

public class ConstraintTextBinding extends TitledCardBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =  null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public ConstraintTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three views from the inflated tree into an array. With no included
        // layouts and no id table, indices 0 to 2 come only from the views' binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ConstraintTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the TextViews at indices 2 and 1 and the root ConstraintLayout
        // at index 0, in the order its constructor declares.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The tags used to locate the views are cleared once the array is built, and setRootTag
        // links this binding to the root view.
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. Assigning instead of or-ing drops the view-model
                // bit, which is harmless because 0x2 alone passes the 0x3 mask in executeBindings.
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
    public void setViewModel(app.summary.RideSummary ViewModel) {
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
            dirtyFlags = mDirtyFlags;
            // Copying and then clearing under the lock means a setter that runs during this pass
            // sets a fresh bit and causes another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        app.summary.RideSummary viewModel = this.viewModel;
        app.binding.util.ClickAction viewModelBodyClickAction = null;
        app.binding.util.ClickAction viewModelTitleClickAction = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null summary both actions stay null, and null is handed to the click
                // helper for both views.
                if (viewModel != null) {
                    // read viewModel.getOnClickAddNewCABCard()
                    viewModelBodyClickAction = viewModel.getOnClickAddNewCABCard();
                    // read viewModel.getOnClickAddNewCreditCard()
                    viewModelTitleClickAction = viewModel.getOnClickAddNewCreditCard();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title gets the action from getOnClickAddNewCreditCard and the body gets the
            // action from getOnClickAddNewCABCard, so the two views trigger different actions.
            app.binding.util.ViewClickKt.setDebouncedClickListener(this.titleText, viewModelTitleClickAction);
            app.binding.util.ViewClickKt.setDebouncedClickListener(this.bodyText, viewModelBodyClickAction);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((app.summary.RideSummary) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
