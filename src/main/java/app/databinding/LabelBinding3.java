/*
 * Binds a single string variable to a TextView inside a LinearLayout. setText stores the string,
 * sets dirty bit 0x1 and requests a rebind, and executeBindings clears the bits and writes the
 * text when 0x1 or the all-invalid bit 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LabelBinding3 extends TextBinding{ 
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map, so both slots are filled from binding tags: the root at 0 and the
     * TextView at 1.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout container;
    public final TextView textView;
    public long mDirtyFlags = -1L;


    public LabelBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public LabelBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable fields, so onFieldChange has nothing to report and returns
        // false.
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String textstring = this.text;

        // Mask 0x3 matches a text change (0x1) or full invalidation (0x2). A null text is passed
        // on as it is.
        if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textstring);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, since the only mask tested includes it.
                mDirtyFlags = 0x2L;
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
    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the text property id before scheduling the rebind.
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the text variable id is accepted. Any other id returns false and changes nothing.
        if (jp.soldario.userapp.BR.text == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
