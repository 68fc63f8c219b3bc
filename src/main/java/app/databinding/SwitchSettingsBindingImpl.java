/*
 * Concrete binding that shows a settings row from two variables, a label and a checked flag.
 * Setters store the value, mark a dirty bit, notify observers and request a rebind.
 * executeBindings then recomputes only what those bits touch: the label decides whether the title
 * row shows and what it reads, and checked swaps which of two rows is visible.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;
import app.di2.ResourceStrings;
import jp.soldario.userapp.view.custom_view.SafeSwitch;

public class SwitchSettingsBindingImpl extends SettingsSwitchBinding  {

    /**
     * sViewsWithIds gives indices 5 to 8 to views found by id. Indices 0 to 4 are the root and the
     * tagged rows and title text held below.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.switchContainer, 5);
        sViewsWithIds.put(ResourceIds3.safeSwitch, 6);
        sViewsWithIds.put(ResourceIds3.messageLayout, 7);
        sViewsWithIds.put(ResourceIds3.bottomLayout, 8);
    }
    /**
     * Dirty bits are 0x1 label, 0x2 checked and 0x4 full refresh. Starting at -1 marks everything
     * pending until the first pass.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout mSwitchRow;
    @NonNull
    public final LinearLayout mTitleRow;
    @NonNull
    public final TextView mTitleText;
    @NonNull
    public final LinearLayout mDetailRow;
    @NonNull
    public final LinearLayout mActionRow;

    public SwitchSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: five tagged views plus the four views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public SwitchSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SafeSwitch) bindings[6]
            , (LinearLayout) bindings[7]
            , (FrameLayout) bindings[5]
            , (LinearLayout) bindings[8]
            );
        this.mSwitchRow = (LinearLayout) bindings[0];
        this.mSwitchRow.setTag(null);
        this.mTitleRow = (LinearLayout) bindings[1];
        this.mTitleRow.setTag(null);
        this.mTitleText = (TextView) bindings[2];
        this.mTitleText.setTag(null);
        this.mDetailRow = (LinearLayout) bindings[3];
        this.mDetailRow.setTag(null);
        this.mActionRow = (LinearLayout) bindings[4];
        this.mActionRow.setTag(null);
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
        synchronized(this) {
                // Setting only 0x4 is enough because both update masks, 0x5 and 0x6, include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (local field count 0), so nothing outside the setters
        // triggers a rebind.
        return false;
    }
    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared under the lock, so a setter that runs during the pass
            // marks bits for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // label
        String label = mLabel;
        // checked
        boolean checked = mChecked;
        // label is not ""
        boolean labelNotEmpty = false;
        // checked ? View.VISIBLE : View.GONE
        int checkedViewVISIBLEViewGONE = 0;
        // checked ? View.GONE : View.VISIBLE
        int checkedViewVISIBLEViewGONE1 = 0;
        // labelNotEmpty ? View.VISIBLE : View.GONE
        int labelNotEmptyViewVISIBLEViewGONE = 0;
        // title prefix + " : " + label
        String mTitleTextGetResourcesGetStringLabel = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // read !"".equals(label)
                labelNotEmpty = !"".equals(label);
                if((dirtyFlags & 0x5L) != 0) {
                    if(labelNotEmpty) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }


                // read labelNotEmpty ? View.VISIBLE : View.GONE
                labelNotEmptyViewVISIBLEViewGONE = ((labelNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read mTitleText.getResources().getString(ResourceStrings.labelPrefix)
                mTitleTextGetResourcesGetStringLabel = mTitleText.getResources().getString(ResourceStrings.labelPrefix);



                // read (prefix) + (" : ")
                mTitleTextGetResourcesGetStringLabel = (mTitleTextGetResourcesGetStringLabel) + (" : ");
                // read ((prefix + " : ")) + (label)
                mTitleTextGetResourcesGetStringLabel = (mTitleTextGetResourcesGetStringLabel) + (label);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if((dirtyFlags & 0x6L) != 0) {
                    if(checked) {
                            dirtyFlags |= 0x140L;
                    }
                    else {
                            dirtyFlags |= 0xa0L;
                    }
                }


                // read checked ? View.VISIBLE : View.GONE
                checkedViewVISIBLEViewGONE = ((checked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read checked ? View.GONE : View.VISIBLE
                checkedViewVISIBLEViewGONE1 = ((checked) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mTitleRow.setVisibility(labelNotEmptyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleText, mTitleTextGetResourcesGetStringLabel);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mDetailRow.setVisibility(checkedViewVISIBLEViewGONE1);
            this.mActionRow.setVisibility(checkedViewVISIBLEViewGONE);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, and checked must arrive as a non-null Boolean because the cast
        // unboxes it.
        if (jp.soldario.userapp.BR.checked == variableId) {
            setChecked((boolean) variable);
        } else if (jp.soldario.userapp.BR.label == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
