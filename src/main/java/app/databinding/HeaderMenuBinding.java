/*
 * Drives a dialog-style header from boolean and text variables; SettingsDialogBinding holds the
 * title, body, icon and button views. Each flagged setter stores its value, ORs its own bit into
 * mDirtyFlags, notifies a property id and requests a rebind. executeBindings then snapshots and
 * clears the flags and touches only the views whose bits are set, while bit 0x200 (set by
 * invalidateAll) forces every view. Visibility variables map to VISIBLE or GONE, primaryVisible
 * picks the header drawable, and secondaryVisible switches between two colour schemes.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.di2.ColorIds;
import app.di2.ResourceIds2;
import app.di2.ResourceIds3;
import jp.soldario.userapp.domain.model.ui.TextColorBinding;

public class HeaderMenuBinding extends SettingsDialogBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only header_container is looked up by id. It takes slot 10, the last of the 11 slots
        // that mapBindings fills, while the other slots hold views used by binding expressions.
        sViewsWithIds.put(ResourceIds3.header_container, 10);
    }
    /**
     * Bits 0x1 to 0x100 mark single variables and 0x200 marks a full rebind, as listed in the flag
     * mapping after executeBindings. Higher bits are only ever set on the local copy inside
     * executeBindings.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView headerIconView;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout buttonLayout;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;

    public HeaderMenuBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public HeaderMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives its views from fixed slots (10, 4, 8, 5, 3, 9), so this argument
        // order must match its constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            );
        this.positiveButton.setTag(null);
        this.titleText.setTag(null);
        this.negativeButton.setTag(null);
        this.bodyText.setTag(null);
        this.iconView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.buttonLayout = (android.widget.LinearLayout) bindings[1];
        this.buttonLayout.setTag(null);
        this.headerIconView = (android.widget.ImageView) bindings[2];
        this.headerIconView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[6];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[7];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is in every mask that executeBindings tests, so one pass after
                // invalidateAll recomputes and applies every view.
                mDirtyFlags = 0x200L;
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
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * The header layout reads none of these variables; their setters only keep the value.
     */
    @Override
    public void setMessage(@Nullable String message) {
        this.message = message;
    }
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
    /**
     * Follows the same steps as each flagged setter below: store the value, set its bit under the
     * lock, notify the property id and request a rebind. Bit 0x8 makes executeBindings write this
     * title into bodyText.
     */
    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Bit 0x40 makes the next executeBindings reload the header drawable into headerIconView.
     */
    @Override
    public void setPrimaryVisible(boolean primaryVisible) {
        this.mPrimaryVisible = primaryVisible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Bit 0x80 re-runs the whole colour block: the two tints, the body and negative-button text
     * colours, and the button-layout background.
     */
    @Override
    public void setSecondaryVisible(boolean secondaryVisible) {
        this.mSecondaryVisible = secondaryVisible;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Bit 0x20 drives positiveButton: loading true shows it and false hides it with GONE.
     */
    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setNegativeVisible(boolean negativeVisible) {
        this.mNegativeVisible = negativeVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * Bit 0x4 toggles subtitleView between VISIBLE and GONE.
     */
    @Override
    public void setSubtitleVisible(boolean subtitleVisible) {
        this.mSubtitleVisible = subtitleVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * Bit 0x100 toggles titleView between VISIBLE and GONE.
     */
    @Override
    public void setTitleVisible(boolean titleVisible) {
        this.mTitleVisible = titleVisible;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Bit 0x1 toggles iconView between VISIBLE and GONE.
     */
    @Override
    public void setIconVisible(boolean iconVisible) {
        this.mIconVisible = iconVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and reset under the lock. A setter that runs during this pass
        // therefore sets a fresh bit for the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every view in this pass sees the same values even
        // if a setter runs meanwhile.
        boolean iconVisible = mIconVisible;
        boolean negativeVisible = mNegativeVisible;
        boolean subtitleVisible = mSubtitleVisible;
        String title = mTitle;
        boolean titleTextVisible = mTitleTextVisible;
        boolean loading = mLoading;
        boolean primaryVisible = mPrimaryVisible;
        boolean secondaryVisible = mSecondaryVisible;
        boolean titleVisible = mTitleVisible;
        // The zero defaults are never applied. Each view write below runs only under the same mask
        // that computed its value.
        int iconViewVisibility = 0;
        int negativeButtonVisibility = 0;
        int subtitleViewVisibility = 0;
        int titleTextVisibility = 0;
        int positiveButtonVisibility = 0;
        Drawable headerIcon = null;
        int iconViewTint = 0;
        int bodyTextColor = 0;
        int headerIconTint = 0;
        int negativeButtonTextColor = 0;
        int buttonLayoutColor = 0;
        int titleViewVisibility = 0;

        // Each block tests its variable's bit together with 0x200. For example, after
        // setIconVisible(true) the flags are 0x1, and 0x1 & 0x201 is nonzero, so iconView becomes
        // VISIBLE. An unrelated setter such as setLoading leaves this block and iconView
        // untouched.
        if ((dirtyFlags & 0x201L) != 0) {
            if ((dirtyFlags & 0x201L) != 0) {
                dirtyFlags |= iconVisible ? 0x200000L : 0x100000L;
            }
            iconViewVisibility = iconVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x202L) != 0) {
            if ((dirtyFlags & 0x202L) != 0) {
                dirtyFlags |= negativeVisible ? 0x80000L : 0x40000L;
            }
            negativeButtonVisibility = negativeVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x204L) != 0) {
            if ((dirtyFlags & 0x204L) != 0) {
                dirtyFlags |= subtitleVisible ? 0x2000L : 0x1000L;
            }
            subtitleViewVisibility = subtitleVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x210L) != 0) {
            if ((dirtyFlags & 0x210L) != 0) {
                dirtyFlags |= titleTextVisible ? 0x20000L : 0x10000L;
            }
            titleTextVisibility = titleTextVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x220L) != 0) {
            if ((dirtyFlags & 0x220L) != 0) {
                dirtyFlags |= loading ? 0x800L : 0x400L;
            }
            positiveButtonVisibility = loading ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x240L) != 0) {
            if ((dirtyFlags & 0x240L) != 0) {
                dirtyFlags |= primaryVisible ? 0x2000000L : 0x1000000L;
            }
            Context context;
            int drawableId;
            // Both branches use headerIconView's context and differ only in the drawable id.
            // AppCompatResources resolves the id, so vector drawables also load on older platform
            // versions.
            if (primaryVisible) {
                context = this.headerIconView.getContext();
                drawableId = ResourceIds2.header_icon_primary;
            } else {
                context = this.headerIconView.getContext();
                drawableId = ResourceIds2.header_icon_default;
            }
            headerIcon = AppCompatResources.getDrawable(context, drawableId);
        }
        // With secondaryVisible true, iconView, headerIconView and the body text become white, the
        // negative button uses header_button_on_dark, and the button layout gets a black
        // background. With false, each of these swaps: black tints and text,
        // header_button_on_light, and a white background.
        if ((dirtyFlags & 0x280L) != 0) {
            if ((dirtyFlags & 0x280L) != 0) {
                dirtyFlags |= secondaryVisible ? 0xa8808000L : 0x54404000L;
            }
            iconViewTint = secondaryVisible ? getColorFromResource(this.iconView, android.R.color.white) : getColorFromResource(this.iconView, android.R.color.black);
            bodyTextColor = secondaryVisible ? getColorFromResource(this.bodyText, android.R.color.white) : getColorFromResource(this.bodyText, android.R.color.black);
            headerIconTint = getColorFromResource(this.headerIconView, !secondaryVisible ? android.R.color.black : android.R.color.white);
            if (secondaryVisible) {
                negativeButtonTextColor = getColorFromResource(this.negativeButton, ColorIds.header_button_on_dark);
            } else {
                negativeButtonTextColor = getColorFromResource(this.negativeButton, ColorIds.header_button_on_light);
            }
            buttonLayoutColor = getColorFromResource(this.buttonLayout, secondaryVisible ? android.R.color.black : android.R.color.white);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            if ((dirtyFlags & 0x300L) != 0) {
                dirtyFlags |= titleVisible ? 0x200000000L : 0x100000000L;
            }
            titleViewVisibility = titleVisible ? View.VISIBLE : View.GONE;
        }
        // Views are written only after every value is computed, each under the mask that produced
        // it, so a single setter touches only its own views.
        if ((dirtyFlags & 0x220L) != 0) {
            this.positiveButton.setVisibility(positiveButtonVisibility);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.negativeButton.setTextColor(negativeButtonTextColor);
            this.bodyText.setTextColor(bodyTextColor);
            TextColorBinding.applyTint(this.iconView, iconViewTint);
            // Converters.convertColorToDrawable wraps the int colour in a ColorDrawable, because
            // the background setter takes a Drawable.
            ViewBindingAdapter.setBackground(this.buttonLayout, Converters.convertColorToDrawable(buttonLayoutColor));
            TextColorBinding.applyTint(this.headerIconView, headerIconTint);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.negativeButton.setVisibility(negativeButtonVisibility);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // The title variable is written into bodyText whenever bit 0x8 or 0x200 is set. A null
            // title goes to setText as null.
            TextViewBindingAdapter.setText(this.bodyText, title);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            this.iconView.setVisibility(iconViewVisibility);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.headerIconView, headerIcon);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.titleView.setVisibility(titleViewVisibility);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.subtitleView.setVisibility(subtitleViewVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): iconVisible
        flag 1 (0x2L): negativeVisible
        flag 2 (0x4L): subtitleVisible
        flag 3 (0x8L): title
        flag 4 (0x10L): titleTextVisible
        flag 5 (0x20L): loading
        flag 6 (0x40L): primaryVisible
        flag 7 (0x80L): secondaryVisible
        flag 8 (0x100L): titleVisible
        flag 9 (0x200L): null
    flag mapping end*/

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Ids this layout doesn't handle return false so the caller can see the variable was
        // ignored. A boolean id passed a null Object throws NullPointerException when it is
        // unboxed.
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.message == variableId) {
            // message, enabled, checked, selected and expanded only store their value and set no
            // dirty bit. The other ids go through setters that schedule a rebind.
            setMessage((String) variable);
        } else if (jp.soldario.userapp.BR.primaryVisible == variableId) {
            setPrimaryVisible((boolean) variable);
        } else if (jp.soldario.userapp.BR.secondaryVisible == variableId) {
            setSecondaryVisible((boolean) variable);
        } else if (jp.soldario.userapp.BR.loading == variableId) {
            setLoading((boolean) variable);
        } else if (jp.soldario.userapp.BR.enabled == variableId) {
            setEnabled((boolean) variable);
        } else if (jp.soldario.userapp.BR.checked == variableId) {
            setChecked((boolean) variable);
        } else if (jp.soldario.userapp.BR.selected == variableId) {
            setSelected((boolean) variable);
        } else if (jp.soldario.userapp.BR.expanded == variableId) {
            setExpanded((boolean) variable);
        } else if (jp.soldario.userapp.BR.title == variableId) {
            setTitle((String) variable);
        } else if (jp.soldario.userapp.BR.negativeVisible == variableId) {
            setNegativeVisible((boolean) variable);
        } else if (jp.soldario.userapp.BR.subtitleVisible == variableId) {
            setSubtitleVisible((boolean) variable);
        } else if (jp.soldario.userapp.BR.titleVisible == variableId) {
            setTitleVisible((boolean) variable);
        } else if (jp.soldario.userapp.BR.iconVisible == variableId) {
            setIconVisible((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
