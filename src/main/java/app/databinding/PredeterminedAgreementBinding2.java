/*
 * Builds an agreement screen that stacks five included agreement-item layouts inside a
 * LinearLayout above a button panel with an agree button. Each included item is a
 * TextFieldsBinding kept as a child binding, and invalidation, the lifecycle owner and
 * pending-binding checks are all passed on to the five items. Bits 0x1 to 0x10 of mDirtyFlags
 * record a change reported by the first to fifth item, and 0x40 marks a full invalidation.
 * executeBindings updates no view of its own; it clears the flags and runs each item's pending
 * work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.di2.ResourceIds3;
import app.di2.ResourceIds4;
import jp.soldario.userapp.viewmodel.predetermined.PredeterminedAgreementViewModel;

public class PredeterminedAgreementBinding2 extends PredeterminedAgreementBinding {

    public long mDirtyFlags = -1L;
    public final LinearLayout itemsContainer;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five identical includes, one for each agreement item.
        String[] includedItemLayouts = new String[] { "predetermined_agreement_item", "predetermined_agreement_item", "predetermined_agreement_item", "predetermined_agreement_item", "predetermined_agreement_item" };
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        int[] includedLayouts = new int[] {ResourceIds4.predetermined_agreement_item, ResourceIds4.predetermined_agreement_item, ResourceIds4.predetermined_agreement_item, ResourceIds4.predetermined_agreement_item, ResourceIds4.predetermined_agreement_item};
        // All five includes live inside the view at slot 1 (the items container), and their
        // bindings go into slots 2 to 6 in layout order.
        sIncludes.setIncludes(1, includedItemLayouts, new int[] {2,3,4,5,6}, includedLayouts);
        sViewsWithIds = new SparseIntArray();
        
        // The button panel and the agree button are found by id at slots 7 and 8; slot 0 is the
        // root.
        sViewsWithIds.put(ResourceIds3.button_panel, 7);
        
        sViewsWithIds.put(ResourceIds3.btn_ok, 8);

    }

    public PredeterminedAgreementBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root, the items container, five included bindings and the two views
        // found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, // bindingComponent,
                root, // root
                9,
                sIncludes, // includes
                sViewsWithIds // views with IDs
        ));

    }

    public PredeterminedAgreementBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 matches the ids 0 to 4 handled in onFieldChange. Arguments
        // follow the superclass order, so fifthItem comes from slot 6 and firstItem from slot 2,
        // and reordering the slots needs matching edits here.
        super(bindingComponent,  // bindingComponent
                root, // root
                5, // localFieldCount
                (Button) bindings[8], // agreeButton
                (TextFieldsBinding) bindings[6], // fifthItem
                (TextFieldsBinding) bindings[2], // firstItem
                (TextFieldsBinding) bindings[5], // fourthItem
                (TextFieldsBinding) bindings[3], // secondItem
                (TextFieldsBinding) bindings[4], // thirdItem
                (LinearLayout) bindings[7], // contentLayout (button panel)
                (RelativeLayout) bindings[0] // footerLayout
        );
        // Each item is attached as a contained binding, so its rebind requests go through this
        // binding.
        setContainedBinding(
                this.firstItem
        );
        setContainedBinding(
                this.secondItem
        );
        setContainedBinding(
                this.thirdItem
        );
        setContainedBinding(
                this.fourthItem
        );
        setContainedBinding(
                this.fifthItem
        );
        this.itemsContainer = (LinearLayout) bindings[1];
        this.itemsContainer.setTag(null);
        // footerLayout is the root taken from slot 0 and assigned by the superclass constructor.
        this.footerLayout.setTag(null);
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
        // One item with pending work is enough to make the whole screen pending; the checks stop
        // at the first true.
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        if (fourthItem.hasPendingBindings()) {
            return true;
        }
        if (fifthItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing them, so any earlier item bits are dropped; the
            // items themselves are invalidated directly below.
            mDirtyFlags = 0x40L;
        }
        this.firstItem.invalidateAll();
        this.secondItem.invalidateAll();
        this.thirdItem.invalidateAll();
        this.fourthItem.invalidateAll();
        this.fifthItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 4 map to firstItem to fifthItem; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeAgreementItem0(((TextFieldsBinding) object), fieldId);
            case 1 :
                return onChangeAgreementItem1(((TextFieldsBinding) object), fieldId);
            case 2 :
                return onChangeAgreementItem2(((TextFieldsBinding) object), fieldId);
            case 3 :
                return onChangeAgreementItem3(((TextFieldsBinding) object), fieldId);
            case 4 :
                return onChangeAgreementItem4(((TextFieldsBinding) object), fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each item gets the same owner, so any LiveData it observes follows this screen's
        // lifecycle.
        this.firstItem.setLifecycleOwner(lifecycleOwner);
        this.secondItem.setLifecycleOwner(lifecycleOwner);
        this.thirdItem.setLifecycleOwner(lifecycleOwner);
        this.fourthItem.setLifecycleOwner(lifecycleOwner);
        this.fifthItem.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public void setViewModel(PredeterminedAgreementViewModel ViewModel) {
        // Stores the reference only; no flag is set and no rebind is requested.
        this.viewModel = ViewModel;
    }


    /**
     * Item 2 (thirdItem) sets 0x4. Only field id 0 counts, and the return value tells the caller
     * whether the change was taken.
     */
    public final boolean onChangeAgreementItem2(TextFieldsBinding AgreementItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;

            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAgreementItem3(TextFieldsBinding AgreementItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;

            }
            return true;
        }
        return false;
    }

    /**
     * The bit for item n is 1 << n: item 0 gives 0x1 and item 4 gives 0x10. 0x20 is set nowhere in
     * this class, and 0x40 belongs to invalidateAll.
     */
    public final boolean onChangeAgreementItem0(TextFieldsBinding AgreementItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;

            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAgreementItem1(TextFieldsBinding AgreementItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;

            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAgreementItem4(TextFieldsBinding AgreementItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;

            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        // The flags are cleared without being read; the five items then run their own pending work
        // in layout order.
        synchronized(this) {
            mDirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(this.firstItem);
        ViewDataBinding.executeBindingsOn(this.secondItem);
        ViewDataBinding.executeBindingsOn(this.thirdItem);
        ViewDataBinding.executeBindingsOn(this.fourthItem);
        ViewDataBinding.executeBindingsOn(this.fifthItem);


    }

    /**
     * Only the viewModel id is accepted and cast to PredeterminedAgreementViewModel; any other id
     * returns false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((PredeterminedAgreementViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
