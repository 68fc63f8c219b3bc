/*
 * Binds a VehicleBadge to a ConstraintLayout row holding an icon and a title, with no observed
 * fields. setViewModel stores the model and flags bit 1, and invalidateAll flags bit 2. Whenever
 * either bit is set, executeBindings reads the icon visibility and text resource from the model
 * and applies them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import order.ui.VehicleBadge;

public class MessageBinding extends IconTextBinding4 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout root;

    public MessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all found by tag: 0 is the root, 1 the title text view and 2 the icon
        // image.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
        );
    }

    public MessageBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[1]
        );

        // The tags of all three mapped views are cleared once the views are held in fields.
        this.iconImage.setTag(null);

        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);

        this.titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable VehicleBadge viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Notifies property listeners before scheduling the rebind, so the views are not updated
        // until executeBindings runs.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;

        // sync bit to local variable
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }

        VehicleBadge viewModelObj = viewModel;
        // Mask 3 covers both the view-model bit and the invalidation bit, so either one rebinds
        // both views; the two bits are never told apart here.
        long viewModelChanged = dirtyFlagsLocal & 3;
        // Defaults to 0, which is View.VISIBLE, so a null view model leaves the icon shown while
        // the title text is set to null.
        int viewModelIconVisibility = 0;
        String viewModelTextString;

        if (viewModelChanged != 0) {
            int viewModelTextRes;
            if (viewModelObj != null) {
                // For a non-null model, the text resource id is turned into a string through the
                // root view's context, and the icon visibility value goes straight to
                // setVisibility.
                viewModelTextRes = viewModelObj.getTextRes();
                viewModelIconVisibility = viewModelObj.getIconVisibility();
            } else {
                viewModelTextRes = 0;
            }
            // With a null view model there is no text to show.
            viewModelTextString = viewModelObj != null ? getRoot().getContext().getString(viewModelTextRes) : null;
        } else {
            viewModelTextString = null;
        }

        if (viewModelChanged != 0) {
            this.iconImage.setVisibility(viewModelIconVisibility);
            TextViewBindingAdapter.setText(this.titleText, viewModelTextString);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only the viewModel variable id. The cast throws ClassCastException if another
        // type is passed under that id.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((VehicleBadge) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
