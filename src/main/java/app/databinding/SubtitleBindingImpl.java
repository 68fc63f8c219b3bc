/*
 * Binds a time-slot subtitle row. setViewState stores a ReserveOrderTimeSelectSlotItem and marks
 * bit 1, invalidateAll marks bit 2, and executeBindings copies the item's first and second texts,
 * the first text's visibility and the second text's size into two text views. Both bits share one
 * mask, so any change rewrites all four properties.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.map.state.TextSize;
import app.map.state.TextViewSizeKt;
import timeslot.ReserveOrderTimeSelectSlotItem;

public class SubtitleBindingImpl extends SubtitleBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public SubtitleBindingImpl(DataBindingComponent localComponent, View root) {
        this(localComponent, root, mapBindings(localComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    public SubtitleBindingImpl(DataBindingComponent localComponent, View root, Object[] components) {
        // Two text views found by tag in slots 1 and 2, with the root in slot 0; each cast must
        // match the layout.
        super(localComponent, root, 0, (AppCompatTextView) components[2], (AppCompatTextView) components[1]);
        this.rootLayout = (ConstraintLayout) components[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void setViewState(ReserveOrderTimeSelectSlotItem viewState) {
        this.viewState = viewState;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long fFlags;
        synchronized (this) {
            fFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ReserveOrderTimeSelectSlotItem fViewState = this.viewState;
        String fViewStateFirstText = null;
        int fViewStateFirstTextVisibility = 0;
        String fViewStateSecondText = null;

        TextSize fViewStateSize2 = null;
        // Mask 3 means a viewState change or a full bind. A null viewState writes null texts, a
        // null size and visibility 0 (View.VISIBLE) onto the first text.
        if ((fFlags & 3L) != 0) {

            if (fViewState != null) {
                fViewStateSecondText = fViewState.getSecondText();
                fViewStateFirstText = fViewState.getFirstText();
                fViewStateSize2 = fViewState.getTextSize();
                fViewStateFirstTextVisibility = fViewState.getVisibility();
            }
        }

        if ((fFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, fViewStateFirstText);
            this.firstText.setVisibility(fViewStateFirstTextVisibility);
            TextViewBindingAdapter.setText(this.secondText, fViewStateSecondText);
            // Only the second text gets the state's size; the first text's size is not touched
            // here.
            TextViewSizeKt.applyTextSize(this.secondText, fViewStateSize2);
        }

    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.viewState == variableId) {
            setViewState((ReserveOrderTimeSelectSlotItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
