/*
 * Concrete binding for a caption row that shows a SectionHeader's formatted added-at text. It
 * keeps two dirty bits: 1 means the item changed and 2 means a full invalidate. executeBindings
 * tests the mask 3, so either bit refreshes the text. The constructor maps three views (root at
 * index 0, text at 1, divider at 2), clears binding tags, then invalidates so the first pass
 * always writes the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.di2.ResourceIds3;
import app.branemex.ui.PointHistoryItem2.SectionHeader;

/**
 * Binds the added-at caption of a SectionHeader into textView. The divider is mapped by id
 * only and is never bound.
 */
public class CaptionTextBinding extends TextItemBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so the binding reports pending work even before the
     * constructor's invalidateAll narrows it to 2.
     */
    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public CaptionTextBinding(DataBindingComponent component, View root) {
        // Three entries are mapped: root, textView and the divider.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    public CaptionTextBinding(DataBindingComponent component, View root, Object[] args) {
        super(component, root, 0, (AppCompatTextView) args[1], (View) args[2]);
        // Clearing the tag releases the binding tag that mapBindings used to locate this view.
        this.textView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) args[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // The divider has no binding tag, so it is found by its id and placed at index 2.
        sViewsWithIds.put(ResourceIds3.captionDivider, 2);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces the next executeBindings to rewrite the text even when no item has been
            // set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void setItem(SectionHeader item) {
        this.mPresenter = item;
        synchronized (this) {
            // Bit 1 marks the item as changed; it is ORed in so an invalidate that is still
            // pending is kept.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String addedAt;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SectionHeader presenter = this.mPresenter;
        // With flags 1 from setItem and a non-null presenter, 1 & 3 is non-zero and the text is
        // formatted with the root view's context. If the presenter is null, addedAt stays null and
        // the text is cleared.
        if ((dirtyFlags & 3) == 0 || presenter == null) {
            addedAt = null;
        } else {
            addedAt = presenter.formatAddedAt(getRoot().getContext());
        }
        // When the flags are 0, the view keeps its current text.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, addedAt);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false and changes nothing.
        if (jp.soldario.userapp.BR.item == variableId) {
            setItem((SectionHeader) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
