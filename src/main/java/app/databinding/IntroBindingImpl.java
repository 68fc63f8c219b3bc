/*
 * Concrete binding that keeps a text-input screen in step with four variables: a form state, a
 * loading flag, a message and a view model. Each setter stores its value, sets one dirty bit,
 * notifies property observers and requests a rebind. executeBindings later takes all pending bits
 * at once and updates only the views those bits affect. Typed text flows back the other way: a
 * watcher attached during a full-refresh pass calls afterTextChanged, which hands the text to the
 * view model.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.text.TextConverters;
import app.core.ViewErrorUtil;
import app.binding.callback.ButtonClickListener;
import app.di2.ResourceIds3;
import jp.soldario.userapp.view.custom_view.SystemFitRelativeLayout;
import jp.soldario.userapp.viewmodel.intro.IntroViewModel;

public class IntroBindingImpl extends IntroFragmentBinding implements ButtonClickListener.ClickCallback {

    /**
     * There are no included layouts. sViewsWithIds gives array indices 5 to 14 to views found by
     * id, while indices 0 to 4 hold the root and the views located through their binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.toolbar, 5);
        sViewsWithIds.put(ResourceIds3.toolbarTitle, 6);
        sViewsWithIds.put(ResourceIds3.contentLayout, 7);
        sViewsWithIds.put(ResourceIds3.descriptionText, 8);
        sViewsWithIds.put(ResourceIds3.inputContainer, 9);
        sViewsWithIds.put(ResourceIds3.noteText, 10);
        sViewsWithIds.put(ResourceIds3.footerContainer, 11);
        sViewsWithIds.put(ResourceIds3.headerText, 12);
        sViewsWithIds.put(ResourceIds3.headerContainer, 13);
        sViewsWithIds.put(ResourceIds3.captionText, 14);
    }
    /**
     * Dirty bits are 0x1 state, 0x2 loading, 0x4 view model, 0x8 message and 0x10 full refresh.
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final SystemFitRelativeLayout mRootLayout;
    @Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallbackListener;

    public IntroBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 15-slot array indexed by sViewsWithIds and the
        // layout tags, and the second constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public IntroBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[7]
            , (FrameLayout) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (EditText) bindings[1]
            , (FrameLayout) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (Button) bindings[4]
            , (Toolbar) bindings[5]
            , (TextView) bindings[6]
            );
        // The tags only served mapBindings to locate these views, so they are cleared once the
        // references are held directly.
        this.captionText.setTag(null);
        this.hintText.setTag(null);
        this.mRootLayout = (SystemFitRelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.inputText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackListener = new ButtonClickListener(this, 1);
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
        synchronized(this) {
                // Only 0x10 is set, but every block in executeBindings tests a mask that contains
                // 0x10 (0x11, 0x18, 0x10, 0x12), so one full refresh rewrites all bound views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever calls
        // for a rebind.
        return false;
    }
    @Override
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // The variable's BR id lets property observers of this binding see the change, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable IntroViewModel.RegistrationForm State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable IntroViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No block in executeBindings tests 0x4. The view model is read only inside
            // afterTextChanged, so setting it changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter that runs during this
            // pass marks fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // state
        IntroViewModel.RegistrationForm state = mState;
        // loading
        boolean loading = mLoading;
        // message
        String message = mMessage;
        // state.getBirthdayText()
        String stateGetBirthdayText = null;
        // state.getGenderText()
        String stateGetGenderText = null;
        // converted state.getBirthdayText()
        String convertedBirthdayText = null;
        // converted state.getGenderText()
        String convertedGenderText = null;
        if ((dirtyFlags & 0x11L) != 0) {



                // With a null state, both texts stay null and are still passed to
                // TextConverters.convert.
                if (state != null) {
                    // read state.getBirthdayText()
                    stateGetBirthdayText = state.getBirthdayText();
                    // read state.getGenderText()
                    stateGetGenderText = state.getGenderText();
                }
                convertedBirthdayText = TextConverters.convert(stateGetBirthdayText);
                convertedGenderText = TextConverters.convert(stateGetGenderText);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, convertedBirthdayText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, convertedGenderText);
        }
        // Mask 0x18 means the message is re-applied when it changes or on a full refresh, and a
        // null message is handed to ViewErrorUtil as is.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewErrorUtil.setErrorText(this.inputText, message);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only a full refresh (0x10) attaches the watcher. The nulls leave the before-change,
            // on-change and inverse-binding slots empty, so only the after-change callback fires.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, mCallbackListener, null);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.titleText.setEnabled(loading);
        }
    }
    @Override
    public final void afterTextChanged(int sourceId , Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        IntroViewModel viewModel = mViewModel;



        // A text change that arrives before any view model is set is dropped, not queued.
        if (viewModel != null) {
            // viewModel.setPassengerName(callbackArg_0)
            viewModel.setPassengerName(callbackArg_0);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches on the generated BR id, and returning false tells the caller this layout has
        // no such variable. The loading value must be a non-null Boolean because the cast unboxes
        // it.
        if (jp.soldario.userapp.BR.message == variableId) {
            setMessage((String) variable);
        } else if (jp.soldario.userapp.BR.loading == variableId) {
            setLoading((boolean) variable);
        } else if (jp.soldario.userapp.BR.state == variableId) {
            setState((IntroViewModel.RegistrationForm) variable);
        } else if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((IntroViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
