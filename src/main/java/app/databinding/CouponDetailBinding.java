/*
 * Binds a system chat message to a small constraint layout whose text views are declared by
 * ConstraintLayoutBinding. setItem stores the message, sets dirty bit 0x1 and requests a rebind.
 * executeBindings copies the message's text and visibility values onto the views, and reads
 * nothing when the item is null. Each access to the dirty-flag word after construction happens
 * under the binding's lock, both in the setters and in the binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chat.ui.MessageItem;
import app.di2.ResourceIds3;

public class CouponDetailBinding extends ConstraintLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // messageContentLayout has no binding tag, so it is found by id and placed in slot 4, the
        // highest of the five slots that mapBindings fills.
        sViewsWithIds.put(ResourceIds3.messageContentLayout, 4);
    }
    // views
    public final ConstraintLayout rootLayout;

    // 0x1: item changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public CouponDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CouponDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // Slot 0 is the root constraint layout. Its binding tag and those of the text views are
        // cleared once the views have been found.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone satisfies both 0x3 tests in executeBindings, so a full rebind rewrites
            // every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void setItem(MessageItem.SystemMessage Item) {    this.item = Item;   synchronized(this) {         mDirtyFlags |= 0x1L;     }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageItem.SystemMessage systemMessage = this.item;
        java.lang.String titleSystemMessage = null;
        java.lang.String messageSystemMessage = null;
        int systemMessageMessageVisibility = 0;
        java.lang.String sendDateSystemMessage = null;
        int systemMessageTitleVisibility = 0;

        // A null item leaves every string null and every visibility 0. setText with null shows
        // empty text, and 0 is View.VISIBLE, so the views are shown empty rather than hidden.
        if ((dirtyFlags & 0x3L) != 0) {


                if (systemMessage != null) {
                    // read item.title
                    titleSystemMessage = systemMessage.getTitle();
                    // read item.messageVisibility
                    systemMessageMessageVisibility = systemMessage.getMessageVisibility();
                    // read item.sendDate
                    sendDateSystemMessage = systemMessage.getSendDate();
                    // read item.message
                    messageSystemMessage = systemMessage.getMessage();
                    // read item.titleVisibility
                    systemMessageTitleVisibility = systemMessage.getTitleVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // titleText carries the message body and follows messageVisibility. valueText carries
            // the title and follows titleVisibility. subtitleText shows the send date.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, messageSystemMessage);
            this.titleText.setVisibility(systemMessageMessageVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, sendDateSystemMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, titleSystemMessage);
            this.valueText.setVisibility(systemMessageTitleVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.item == variableId) {
            setItem((MessageItem.SystemMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
