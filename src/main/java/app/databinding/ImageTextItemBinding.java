/*
 * Concrete binding for an item with an icon, a title and a subtitle, passed to
 * SummaryHeaderBinding in that class's parameter order. It accepts a PaymentCard.NoCard view model
 * through the viewModel variable, but setViewModel only stores the reference, and executeBindings
 * only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;
import app.map.state.PaymentCard;

public class ImageTextItemBinding extends SummaryHeaderBinding {

    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Three view ids map to slots 1 to 3; slot 0 holds the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(ResourceIds3.item_icon, 1);


        sViewsWithIds.put(ResourceIds3.item_title, 2);


        sViewsWithIds.put(ResourceIds3.item_subtitle, 3);

    }

    public ImageTextItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, // bindingComponent,
                root, // root
                4,
                sIncludes, // includes
                sViewsWithIds // views with IDs
        ));

    }

    public ImageTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // leftIcon comes from slot 1, subtitleText from slot 3 and titleText from slot 2; the
        // superclass decides the argument order, so slots and arguments have to change together.
        super(bindingComponent,  // bindingComponent
                root, // root
                0,   // localFieldCount
                (ImageView) bindings[1], // leftIcon
                (TextView) bindings[3], // subtitleText
                (TextView) bindings[2] // titleText
        );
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
            // Setting 0x2 keeps hasPendingBindings true until the next executeBindings resets the
            // flags to 0.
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
    public void setViewModel(PaymentCard.NoCard ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Only the viewModel id is accepted and cast to PaymentCard.NoCard; any other id returns
     * false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((PaymentCard.NoCard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
