/*
 * Writes two CharSequence values into two TextViews. setPrimaryText and setSecondaryText each
 * store their value, set their own dirty bit (0x1 or 0x2) and request a rebind. executeBindings
 * then updates only the views whose bit, or the full-invalidation bit 0x4, is set. The container
 * layout is found by id and handed to the superclass. Nothing is observed, so onFieldChange always
 * returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.di2.ResourceIds3;

public class TitlePairBinding extends TextRowBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;

    static {
        // The container fills slot 3 by id; slots 1 and 2 are the tagged text views and slot 0 is
        // the root, four in all to match mapBindings.
        sViewsWithIds.put(ResourceIds3.titlePairContainer, 3);
    }

    public TitlePairBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TitlePairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts with 0x4 so the first pass writes both views, using null for any text whose
        // setter was never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPrimaryText(@androidx.annotation.Nullable CharSequence PrimaryText) {
        this.mPrimaryText = PrimaryText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setSecondaryText(@androidx.annotation.Nullable CharSequence SecondaryText) {
        this.mSecondaryText = SecondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under one lock makes a setter that runs during the pass set its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence primaryText = mPrimaryText;
        CharSequence secondaryText = mSecondaryText;

        // Mask 0x5 is primary (0x1) or full invalidation. For example, after only setSecondaryText
        // the flags are 0x2, and 0x2 & 0x5 is 0, so mboundView1 is left alone while 0x2 & 0x6
        // writes mboundView2.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, primaryText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, secondaryText);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the two text ids are accepted; any other id returns false and nothing is stored.
        if (jp.soldario.userapp.BR.primaryText == variableId) {
            setPrimaryText((CharSequence) variable);
        } else if (jp.soldario.userapp.BR.secondaryText == variableId) {
            setSecondaryText((CharSequence) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
