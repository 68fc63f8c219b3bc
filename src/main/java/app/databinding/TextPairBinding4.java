/*
 * Shows a point history detail's title resource and label in two text views. setItem stores the
 * item and sets bit 1, invalidateAll sets bit 2, and executeBindings rewrites both texts whenever
 * either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.branemex.ui.PointHistoryItem2;

public class TextPairBinding4 extends TextPairBinding3 {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    public TextPairBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    public TextPairBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the first text and slot 2 the second; the root at slot 0 is kept in
        // rootLayout. There are no observed local fields.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        this.dirtyFlags = -1;
        this.textFirst.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.textSecond.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full refresh and bit 1 an item change; mask 3 in executeBindings covers
            // both.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(PointHistoryItem2.PointDetail item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        int titleRes;
        String pointLabel;
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PointHistoryItem2.PointDetail point = this.item;
        // A null item still updates the views: the title is cleared for resource id 0 and the
        // label gets null, whatever the adapter does with that.
        if ((dirtyFlags2 & 3) == 0 || point == null) {
            titleRes = 0;
            pointLabel = null;
        } else {
            pointLabel = point.getPointLabel();
            titleRes = point.getTitleRes();
        }
        if ((dirtyFlags2 & 3) != 0) {
            // A title id of 0 means no title and clears the text. A non-zero id is resolved with
            // getText, which keeps styling from the string resource and throws for an id that does
            // not exist.
            this.textFirst.setText(titleRes != 0 ? this.textFirst.getResources().getText(titleRes) : null);
            TextViewBindingAdapter.setText(this.textSecond, pointLabel);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item id is accepted; the cast throws for a value of another type, and other ids
        // return false.
        if (jp.soldario.userapp.BR.item == variableId) {
            setItem((PointHistoryItem2.PointDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
