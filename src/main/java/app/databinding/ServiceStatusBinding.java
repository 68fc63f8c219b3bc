/*
 * Drives a status screen from five plain setters (text, checked, showIcon, showSubtitle,
 * showValue) and a header_menu include. Each setter stores its value, sets its own dirty bit and
 * requests a rebind. executeBindings turns the booleans into VISIBLE or GONE for a progress bar,
 * two layouts, two plain views and a text view, and writes the text into another text view. On
 * full invalidation it also gives the include a fixed message and flags. Each mask combines a
 * setter's bit with 0x40, so a full invalidation refreshes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.di2.ResourceIds;
import app.di2.ResourceIds3;
import app.di2.ResourceIds4;

/**
 * Binds a status screen driven by five plain properties and a header_menu include. Dirty bits: 0x1
 * include, 0x2 text, 0x4 checked, 0x8 flagZ (showIcon), 0x10 flagA (showSubtitle), 0x20 flagB (showValue), 0x40
 * full invalidation.
 */
public class ServiceStatusBinding extends RowSwitchBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;
    public final ProgressBar mboundView1;
    public final TextView mboundView2;
    public final LinearLayout mboundView3;
    public final LinearLayout mboundView4;
    public final View mboundView5;
    public final View mboundView6;
    public final TextView mboundView7;

    static {
        // The include is at slot 8 inside root view 0; slots 9 to 12 are found by id and slots 1
        // to 7 are the tagged views kept in the mboundView fields.
        sIncludes.setIncludes(0,
            new String[] {"header_menu"},
            new int[] {8},
            new int[] {ResourceIds4.layoutHeaderMenu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.statusIcon, 9);
        sViewsWithIds.put(ResourceIds3.statusTitleText, 10);
        sViewsWithIds.put(ResourceIds3.statusDescriptionText, 11);
        sViewsWithIds.put(ResourceIds3.statusNoteText, 12);
    }

    public ServiceStatusBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ServiceStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[11]
            , (HeaderMenuBinding) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (ImageView) bindings[9]
            );
        setContainedBinding(this.mInclude);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Leaves only 0x40 set, so the first pass runs every block, including the include setup.
        invalidateAll();
    }

    /**
     * Bit 0x1 appears in no mask in executeBindings, so a change inside the include is handled
     * only by the executeBindingsOn call at the end of the pass.
     */
    private boolean onHeaderMenu(HeaderMenuBinding HeaderMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the include guards its own flags.
        if (mInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
        }
        // The include is invalidated too, so a full rebind refreshes both layouts.
        mInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onHeaderMenu((HeaderMenuBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setShowIcon(boolean FlagZ) {
        this.mShowIcon = FlagZ;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setShowSubtitle(boolean FlagA) {
        this.mShowSubtitle = FlagA;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setShowValue(boolean FlagB) {
        this.mShowValue = FlagB;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean FlagC) {
        this.mChecked = FlagC;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen under one lock, so a setter running during the pass sets its
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        String text = mText;
        boolean checked = mChecked;
        boolean flagZ = mShowIcon;
        boolean flagA = mShowSubtitle;
        boolean flagB = mShowValue;

        int checkedVisibility;
        // Mask 0x44 is checked (0x4) or full invalidation (0x40); the resulting visibility is
        // applied to mboundView5 and mboundView6 alike.
        if ((dirtyFlags & 0x44L) != 0L) {
            dirtyFlags |= checked ? 0x100L : 0x80L;
            checkedVisibility = checked ? View.VISIBLE : View.GONE;
        } else {
            checkedVisibility = 0;
        }

        int flagZVisibility;
        // Mask 0x48 is showIcon (0x8) or full invalidation, and controls mboundView3.
        if ((dirtyFlags & 0x48L) != 0L) {
            dirtyFlags |= flagZ ? 0x10000L : 0x8000L;
            flagZVisibility = flagZ ? View.VISIBLE : View.GONE;
        } else {
            flagZVisibility = 0;
        }

        int flagAVisibility;
        // Mask 0x50 is showSubtitle (0x10) or full invalidation, and controls mboundView4.
        if ((dirtyFlags & 0x50L) != 0L) {
            dirtyFlags |= flagA ? 0x400L : 0x200L;
            flagAVisibility = flagA ? View.VISIBLE : View.GONE;
        } else {
            flagAVisibility = 0;
        }

        boolean notFlagB;
        int flagBVisibility;
        // 0x78 covers all three show flags plus full invalidation because the text visibility
        // below depends on all three, while the progress bar needs only 0x60.
        if ((dirtyFlags & 0x78L) != 0L) {
            // read !flagB
            notFlagB = !flagB;
            dirtyFlags |= notFlagB ? 0x100000L : 0x80000L;
            if ((dirtyFlags & 0x60L) != 0L) {
                dirtyFlags |= flagB ? 0x40000L : 0x20000L;
                flagBVisibility = flagB ? View.VISIBLE : View.GONE;
            } else {
                flagBVisibility = 0;
            }
        } else {
            flagBVisibility = 0;
            notFlagB = false;
        }

        // true when neither flagA nor flagB is set
        boolean neitherFlagAnorB;
        // Bit 0x100000 is set just above only when flagB is false, so flagA is read only in that
        // case.
        if ((dirtyFlags & 0x100000L) != 0L) {
            neitherFlagAnorB = !flagA;
        } else {
            neitherFlagAnorB = false;
        }
        if ((dirtyFlags & 0x78L) != 0L) {
            // Forces the result to false whenever flagB is true, whatever flagA holds.
            if (!notFlagB) {
                neitherFlagAnorB = false;
            }
            dirtyFlags |= neitherFlagAnorB ? 0x1000L : 0x800L;
        } else {
            neitherFlagAnorB = false;
        }

        // true when none of flagZ, flagA and flagB is set
        boolean noFlagSet = (dirtyFlags & 0x1000L) != 0L && !flagZ;
        int textVisibility;
        // Example: with all three flags false, 0x100000 and then 0x1000 are set, noFlagSet stays
        // true and mboundView2 is VISIBLE. If showIcon later becomes true, only bit 0x8 is dirty,
        // yet 0x78 still matches, so the whole chain reruns and hides the view.
        if ((dirtyFlags & 0x78L) != 0L) {
            if (!neitherFlagAnorB) {
                noFlagSet = false;
            }
            dirtyFlags |= noFlagSet ? 0x4000L : 0x2000L;
            textVisibility = noFlagSet ? View.VISIBLE : View.GONE;
        } else {
            textVisibility = 0;
        }

        // The message is read from resources through the root view, and these include values are
        // set only on full invalidation.
        if ((dirtyFlags & 0x40L) != 0L) {
            mInclude.setMessage(getRoot().getResources().getString(ResourceIds.statusHeaderMessage));
            mInclude.setPrimaryVisible(true);
            mInclude.setSecondaryVisible(true);
            mInclude.setLoading(false);
            mInclude.setExpanded(false);
        }
        // The progress bar follows showValue directly, and mask 0x60 is showValue (0x20) or full
        // invalidation.
        if ((dirtyFlags & 0x60L) != 0L) {
            this.mboundView1.setVisibility(flagBVisibility);
        }
        if ((dirtyFlags & 0x78L) != 0L) {
            this.mboundView2.setVisibility(textVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            this.mboundView3.setVisibility(flagZVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0L) {
            this.mboundView4.setVisibility(flagAVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            this.mboundView5.setVisibility(checkedVisibility);
            this.mboundView6.setVisibility(checkedVisibility);
        }
        // Mask 0x42 is text (0x2) or full invalidation; a null text is passed on to the adapter
        // unchanged.
        if ((dirtyFlags & 0x42L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView7, text);
        }
        // Runs on every pass, so the include's pending changes are applied even when no bit of
        // this binding was set.
        executeBindingsOn(mInclude);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.checked == variableId) {
            // A null value for any of the four boolean ids throws NullPointerException when it is
            // unboxed.
            setChecked((boolean) variable);
        } else if (jp.soldario.userapp.BR.showIcon == variableId) {
            setShowIcon((boolean) variable);
        } else if (jp.soldario.userapp.BR.showSubtitle == variableId) {
            setShowSubtitle((boolean) variable);
        } else if (jp.soldario.userapp.BR.showValue == variableId) {
            setShowValue((boolean) variable);
        } else if (jp.soldario.userapp.BR.text == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
