/*
 * Concrete binding for the confirmation dialog: the constructor locates views in the inflated
 * root, and a bitmask of dirty flags records what must be redrawn. setModel and invalidateAll set
 * bits and request a rebind. executeBindings later snapshots and clears the mask under the object
 * lock, then copies the model's three strings into the three text views in one pass. The model is
 * a plain object that is never registered for observation, so changes inside it only appear after
 * setModel or invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

import com.google.android.material.button.MaterialButton;

import jp.soldario.userapp.domain.usecase.message.dialog.CancelDispatchedReserveOrderConfirmDialogFragmentUiModel;

public class CancelReserveConfirmDialogImpl extends CancelReserveConfirmDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Views reached by id get fixed slots after the tagged ones: the icon and the two buttons
        // take slots 4 to 6, while the root and the three tagged text views fill slots 0 to 3.
        SparseIntArray iViewsWithIds = viewIds;
        iViewsWithIds.put(ViewIds.icon, 4);
        iViewsWithIds.put(ViewIds.negativeButton, 5);
        iViewsWithIds.put(ViewIds.positiveButton, 6);
    }
    // views
    @NonNull
    public final FrameLayout rootLayout;
    // variables
    public long dirtyFlags = -1L;

    public CancelReserveConfirmDialogImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 slots, one per kept view, which the next constructor
        // casts into the typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    public CancelReserveConfirmDialogImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on slot order: slot 3 feeds message, slot 2 subtitle, slot 1 title, and
        // slots 4 to 6 the icon and buttons. The local field count is 0 because nothing here is
        // observed.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[6]
            );
        // Clears the tags that identified these views during mapping, now that fields hold them.
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.message.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views show the current model, or null texts if none is
        // set yet.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The model is never registered for observation, so no field change can arrive here.
        return false;
    }

    @Override
    public void setModel(@Nullable CancelDispatchedReserveOrderConfirmDialogFragmentUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending full invalidation (0x2) alongside the model bit.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The mask is copied and the field cleared under the lock, so a setModel arriving while
        // the views update sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelComment = null;
        java.lang.String modelMessage = null;
        CancelDispatchedReserveOrderConfirmDialogFragmentUiModel model = this.mModel;
        java.lang.String modelTitle = null;

        // 0x3 covers both bits, so a model change and a full invalidation take the same path. For
        // example, after setModel alone the mask is 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the three strings stay null, and the views are set to null
                // text.
                if (model != null) {
                    // read model.comment
                    modelComment = model.getComment();
                    // read model.message
                    modelMessage = model.getMessage();
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, modelMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, modelTitle);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the model variable id is accepted; any other id leaves the binding unchanged and
        // returns false.
        if (jp.soldario.userapp.BR.model == variableId) {
            setModel((CancelDispatchedReserveOrderConfirmDialogFragmentUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
