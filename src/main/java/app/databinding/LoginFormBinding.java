/*
 * Binds two booleans and a text string to an input form whose root is a button container, with the
 * submit button and text field found by index and the scroll, content, overlay and container views
 * found by id. Each setter stores its value, ORs a bit into mDirtyFlags (2 for flagChecked, 4 for
 * text) and requests a rebind, while invalidateAll sets bit 8. executeBindings clears the flags
 * under the lock, then updates the submit button under mask 10 and the field text under mask 12,
 * and installs the text watcher only under bit 8. The watcher's textCallback sends edited text
 * back through setText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.di2.ResourceIds3;

public class LoginFormBinding extends InputAreaBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids fill indices 3 to 6; index 0 is the root container, 1 the text field and 2 the
        // submit button, matching the casts in the second constructor.
        sViewsWithIds.put(ResourceIds3.inputScroll, 3);
        sViewsWithIds.put(ResourceIds3.inputContent, 4);
        sViewsWithIds.put(ResourceIds3.inputOverlay, 5);
        sViewsWithIds.put(ResourceIds3.inputContainer, 6);
    }
    public final LinearLayout buttonContainer;
    public long mDirtyFlags = -1L;
    public LoginFormBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers 7 views, indices 0 to 6, into the array the second constructor
        // unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[6]
            , (Button) bindings[2]
            , (LinearLayout) bindings[4]
            , (ScrollView) bindings[3]
            , (EditText) bindings[1]
            , (FrameLayout) bindings[5]
            );
        this.submitButton.setTag(null);
        this.buttonContainer = (LinearLayout) bindings[0];
        this.buttonContainer.setTag(null);
        this.inputText.setTag(null);
        setRootTag(root);
        // rebind dirty notifications
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 8 alone passes masks 10, 12 and 8, so a full invalidation updates the
                // button, rewrites the text and installs the watcher.
                mDirtyFlags = 8L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setFlagChecked(boolean FlagChecked) {
        this.mEnabledFlag = FlagChecked;
        synchronized(this) {
            // Bit 2 is covered by mask 10 but not by mask 12, so only the submit button is updated
            // on the next pass.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            // Bit 4 is covered by mask 12 but not by mask 10, so only the text field is rewritten
            // on the next pass.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setEnabledFlag(boolean OptionFlag) {
        // No dirty bit is set and no rebind is requested, so the stored value is read only when
        // some other change or an invalidation triggers executeBindings.
        this.mEnabledFlag = OptionFlag;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enabledFlag = false;
        String text = null;
        boolean buttonEnabled = false;

        enabledFlag = this.mEnabledFlag;
        text = this.mText;

        // Example: after setFlagChecked dirtyFlags is 2, and 2 & 10 = 2, so this branch runs; bits
        // 32 and 16 record in the local copy which branch the flag took.
        if ((dirtyFlags & 10L) != 0) {
            if(enabledFlag) {

                    dirtyFlags |= 32L;
            }
            else {

                            dirtyFlags |= 16L;
            }
            buttonEnabled = true;
        }
        // batch finished
        if ((dirtyFlags & 10L) != 0) {

            this.submitButton.setEnabled(buttonEnabled);
        }
        if ((dirtyFlags & 12L) != 0) {

            TextViewBindingAdapter.setText(this.inputText, text);
        }
        // The watcher is attached only on a full invalidation, so text changes that set bit 4 do
        // not add another watcher.
        if ((dirtyFlags & 8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, textCallback);
        }
    }
    // two-way binding: pushes the edited text back into the text variable
    public InverseBindingListener textCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text; setText then marks bit 4, so the next rebind writes
            // this value back to the same field.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputText);
            String text = mText;
            LoginFormBinding binding = LoginFormBinding.this;
            if (binding != null) {
                binding.setText(callbackArg_0);
            }
        }
    };

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Both flagChecked and enabledFlag store into mEnabledFlag; only the flagChecked path
        // marks a bit and requests a rebind.
        if (jp.soldario.userapp.BR.flagChecked == variableId) {
            setFlagChecked((boolean) variable);
        } else if (jp.soldario.userapp.BR.text == variableId) {
            setText((String) variable);
        } else if (jp.soldario.userapp.BR.enabledFlag == variableId) {
            setEnabledFlag((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
