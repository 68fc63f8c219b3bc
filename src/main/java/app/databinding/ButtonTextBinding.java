/*
 * Binds a layout with three text views and a button to string variables stored by the
 * DialogTextBinding base. Each setter stores its value, sets a dirty bit and requests a rebind;
 * executeBindings later takes and clears those bits to decide which views to rewrite. Bit 1 tracks
 * message, 4 buttonText, 8 subtitle and 16 a full invalidation. setVariable maps binding-variable
 * ids onto the same setters. Every read or write of the mask is synchronized on the binding, so a
 * setter and executeBindings never see a half-updated mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.di2.ResourceIds3;

public class ButtonTextBinding extends DialogTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no bound expression; mapBindings puts actionButton at slot 4,
     * which the constructor hands to the base as the Button.
     */
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Bit mask of pending view updates; zero means the views already reflect the variables.
     */
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.actionButton, 4);
    }
    public ButtonTextBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        // -1 marks everything dirty until invalidateAll below narrows the mask to 16, the
        // full-invalidation bit.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.buttonView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public ButtonTextBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings fills five slots, 0 to 4, from the layout's tagged views and sViewsWithIds.
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base is 0, so no observable field is registered and
        // there is no change to react to.
        return false;
    }
    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable java.lang.CharSequence message) {
        this.message = message;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setButtonText(@Nullable java.lang.String buttonText) {
        this.buttonText = buttonText;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        // Takes a snapshot of the mask and clears it under the lock; a setter that runs after this
        // sets its bit again and schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.CharSequence tmtitle = this.message;
        java.lang.String tbbuttonText = this.buttonText;
        java.lang.String tbbtvsubtitle = this.subtitle;

        // 24 is 8|16, the subtitle bit plus full invalidation; after only setSubtitle the mask is
        // 8, so this block runs while the 17 and 20 checks below are skipped.
        if ((dirtyFlags & 24L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, tbbtvsubtitle);

        }
        // 17 is 1|16: runs when message changed or on a full invalidation.
        if ((dirtyFlags & 17L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, tmtitle);

        }
        // 20 is 4|16: runs when buttonText changed or on a full invalidation.
        if ((dirtyFlags & 20L) != 0) {

            TextViewBindingAdapter.setText(this.buttonView, tbbuttonText);

        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Ids this layout does not declare leave variableSet false, which tells the caller the
        // variable was not accepted.
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.message == variableId) {
            setMessage((java.lang.CharSequence) variable);
        } else if (jp.soldario.userapp.BR.buttonText == variableId) {
            setButtonText((java.lang.String) variable);
        } else if (jp.soldario.userapp.BR.title == variableId) {
            setTitle((java.lang.String) variable);
        } else if (jp.soldario.userapp.BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
