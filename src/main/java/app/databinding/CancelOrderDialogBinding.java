/*
 * Binds a cancel-confirmation dialog layout to a single UI model, copying three of its strings
 * into three text views. Setting the model through setVariable or setUiModel raises a dirty bit
 * and schedules a rebind. executeBindings later takes and clears the bits under the lock, then
 * writes the texts. invalidateAll forces every binding to run again, and the constructor calls it
 * so the first frame is filled.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CancelOrderDialogBinding extends CancelNormalOrderConfirmDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression are mapped to fixed slots 4, 5 and 6 of
        // the bindings array; the tagged text views take slots 1 to 3 and the root takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.di2.ResourceIds3.dialogImage, 4);
        sViewsWithIds.put(app.di2.ResourceIds3.firstButton, 5);
        sViewsWithIds.put(app.di2.ResourceIds3.thirdButton, 6);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public CancelOrderDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are allocated, indices 0 through 6, one for every view the superclass
        // constructor and mboundView0 read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CancelOrderDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observable fields; this layout watches nothing, so
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            );
        // Clearing the binding tags lets these views be used as normal views once they have been
        // located.
        this.titleText.setTag(null);
        this.positiveText.setTag(null);
        this.negativeText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings writes all three texts even before
        // a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bit 0x2 alone already makes the 0x3 mask in
                // executeBindings match.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setUiModel(@Nullable jp.soldario.userapp.domain.usecase.message.dialog.CancelNormalOrderConfirmDialogFragmentUiModel UiModel) {
        this.uiModel = UiModel;
        synchronized(this) {
            // OR keeps a pending full rebind; for example, 0x2 becomes 0x3 and still passes the
            // 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the property id, then asks the base class to schedule
        // executeBindings.
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset together under the lock, so a change made while the views are
            // being written sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiModelTitle = null;
        java.lang.String uiModelComment = null;
        jp.soldario.userapp.domain.usecase.message.dialog.CancelNormalOrderConfirmDialogFragmentUiModel uiModel = this.uiModel;
        java.lang.String uiModelMessage = null;

        // Mask 0x3 matches either a model change (0x1) or a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model all three strings stay null, so the three views are cleared
                // rather than left showing old text.
                if (uiModel != null) {
                    // read uiModel.title
                    uiModelTitle = uiModel.getTitle();
                    // read uiModel.comment
                    uiModelComment = uiModel.getComment();
                    // read uiModel.message
                    uiModelMessage = uiModel.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The mapping crosses: comment goes to titleText, message to positiveText, and title to
            // negativeText.
            TextViewBindingAdapter.setText(this.titleText, uiModelComment);
            TextViewBindingAdapter.setText(this.positiveText, uiModelMessage);
            TextViewBindingAdapter.setText(this.negativeText, uiModelTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the uiModel variable id is accepted; the cast fails at runtime if a different type
        // is passed for it.
        if (jp.soldario.userapp.BR.uiModel == variableId) {
            setUiModel((jp.soldario.userapp.domain.usecase.message.dialog.CancelNormalOrderConfirmDialogFragmentUiModel) variable);
        } else {
            // Unknown ids are reported as not set so the caller can tell the variable does not
            // belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }
}
