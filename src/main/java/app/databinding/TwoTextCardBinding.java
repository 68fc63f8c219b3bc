/*
 * Turns two text views into click targets using a RideSummary view model: executeBindings reads
 * two ClickAction values from it and installs them with ViewClickKt.setDebouncedClickListener. Bit
 * 0x1 of mDirtyFlags marks a new view model and 0x2 a full invalidation. Either bit causes both
 * listeners to be replaced on the next pass, and setViewModel only marks the bit and asks for that
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.summary.RideSummary;

public class TwoTextCardBinding extends TwoTextBinding {

    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public TwoTextCardBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, found by tags alone because sViewsWithIds is null: the root, then
        // secondText and firstText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, // bindingComponent,
                root, // root
                3,
                sIncludes, // includes
                sViewsWithIds // views with IDs
        ));

    }

    public TwoTextCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // firstText comes from slot 2 and secondText from slot 1; the superclass parameter order
        // decides the argument order.
        super(bindingComponent,  // bindingComponent
                root, // root
                0,   // localFieldCount
                (TextView) bindings[2], // firstText
                (TextView) bindings[1] // secondText
        );
        // Clears the tags that were used during mapping, so the views no longer carry them.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void setViewModel(RideSummary ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks the view-model bit and requests a rebind, so the listeners change on the next
            // pass rather than at once.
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
            mDirtyFlags = 0;
        }
        RideSummary viewModel = this.viewModel;
        ClickAction secondClickAction;
        ClickAction firstClickAction;
        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so both actions
        // are read. With a null view model both become null and are still applied whenever a bit
        // is set.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            secondClickAction = viewModel.getOnClickAddNewCABCard();
            firstClickAction = viewModel.getOnClickAddNewCreditCard();
        } else {
            secondClickAction = null;
            firstClickAction = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // firstText gets the getOnClickAddNewCreditCard action and secondText the
            // getOnClickAddNewCABCard action.
            ViewClickKt.setDebouncedClickListener(this.firstText, firstClickAction);
            ViewClickKt.setDebouncedClickListener(this.secondText, secondClickAction);
        }
    }

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no id lookups, so every bound view is reached through its tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Only the viewModel id is accepted and cast to RideSummary; any other id returns false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((RideSummary) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
