/*
 * Shows two strings in a title TextView and a subtitle TextView inside a LinearLayout.
 * setFirstValue and setSecondValue each store their string, set their own dirty bit and request a
 * rebind. executeBindings then updates only the text views whose bit, or the full-refresh bit 0x4,
 * is set. The views are stored by this class, and the superclass constructor receives only the
 * component, root and field count.
 */
package app.databinding;

import android.view.View;

public class TextPairBinding5 extends TextFieldsBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =  null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout container;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;

    public TextPairBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // With no id table, all three views come from their binding tags at indices 0 to 2: the
        // container, the title and the subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TextPairBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, kept apart from the two per-value bits so that it
                // passes both masks in executeBindings.
                mDirtyFlags = 0x4L;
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
    public void setFirstValue(java.lang.String firstValue) {
        this.firstValue = firstValue;
        synchronized(this) {
            // Bit 0x1 belongs to firstValue, so this setter alone refreshes only the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setSecondValue(java.lang.String secondValue) {
        this.secondValue = secondValue;
        synchronized(this) {
            // Bit 0x2 belongs to secondValue, so this setter alone refreshes only the subtitle.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps the bit from a setter that runs meanwhile
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String secondValue = this.secondValue;
        java.lang.String firstValue = this.firstValue;
        // For example, after only setSecondValue the flags are 0x2, and 0x2 & 0x6 is 2, so the
        // subtitle updates. Meanwhile 0x2 & 0x5 is 0, so the title is left alone. After
        // invalidateAll, 0x4 passes both masks.
        long dirtyFlagsAndBR_secondValue = dirtyFlags & 0x6L;

        if ((dirtyFlagsAndBR_secondValue) != 0) {
            // A null string is passed on as given, and the adapter returns early when the text is
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, secondValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, firstValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstValue
        flag 1 (0x2L): secondValue
    flag mapping end*/

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The firstValue and secondValue ids are routed to their setters. A non-null value that is
        // not a String fails the cast with ClassCastException.
        if (jp.soldario.userapp.BR.firstValue == variableId) {
            setFirstValue((java.lang.String) variable);
        } else if (jp.soldario.userapp.BR.secondValue == variableId) {
            setSecondValue((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
