/*
 * Shows one driver message as a pair of text views. setItem stores the message, sets bit 1 in
 * dirtyFlags and requests a rebind, while invalidateAll sets bit 2. executeBindings takes a
 * snapshot of the flags, clears them, and if either bit is set writes the message text and send
 * date into the two views. The text views in slots 1 and 2 are bound here, while the layout and
 * label in slots 3 and 4 are only found by ID.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.chat.ui.MessageItem.DriverMessage;
import app.di2.ResourceIds3;

public class TextPairBinding extends ReserveInfoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.pairLayout, 3);
        sViewsWithIds.put(ResourceIds3.pairLabel, 4);
    }

    public final ConstraintLayout root;
    public long dirtyFlags;

    public TextPairBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public TextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4], (ConstraintLayout) bindings[3]);
        this.dirtyFlags = -1;
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the full-rebind bit, so the constructor's call binds once even before any
            // item is set, leaving null text in both views.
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
    public void setItem(DriverMessage item2) {
        this.item = item2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2 = 0;
        String sendDate = null;
        String message = null;
        synchronized (this) {
            // Reading and clearing under the lock keeps a setItem that arrives during binding from
            // being lost, since it sets a new bit and requests another pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DriverMessage driverMessage = this.item;

        if ((dirtyFlags2 & 3) != 0) {
            if (driverMessage != null) {
                sendDate = driverMessage.getSendDate();
                message = driverMessage.getMessage();
            }
        }
        if ((dirtyFlags2 & 3) != 0) {
            // The message goes into titleText and the send date into valueText, so the title view
            // shows the message body.
            TextViewBindingAdapter.setText(this.titleText, message);
            TextViewBindingAdapter.setText(this.valueText, sendDate);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item id is accepted; other ids return false and a wrong type fails the cast.
        if (jp.soldario.userapp.BR.item == variableId) {
            setItem((DriverMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
