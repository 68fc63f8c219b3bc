/*
 * Binds a screen for entering location details to its ViewModel. The ViewModel's uiState StateFlow
 * is observed; each emission sets bit 0x1, a new ViewModel sets 0x2, and invalidateAll sets 0x4.
 * executeBindings copies the location detail into the input, enables or disables the submit
 * button, and sets the visibility of label and hintText from the locale type's values. Text typed
 * into the input goes to onLocationDetailAfterTextChanged, and submit clicks go through a reused
 * ClickHandler to onClickSend.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import jp.soldario.userapp.viewmodel.message.MessageEnterLocationDetailsActivityViewModel;
import kotlinx.coroutines.flow.StateFlow;
import app.binding.callback.ButtonClickListener;
import app.resources2.Ids;
import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;

public class MessageEnterLocationDetailsActivityBinding extends EnterLocationDetailsBinding implements ButtonClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The app bar and toolbar are located by id into slots 5 and 6; slots 0 to 4 hold views
        // located by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Ids.appBar, 5);
        sViewsWithIds.put(Ids.toolbar, 6);
    }
    // views
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    // listeners
    @NonNull
    public final TextViewBindingAdapter.AfterTextChanged clickCallback;

    @Nullable
    public ClickHandler clickHandler;
    // state
    public long dirtyFlags = -1L;

    public MessageEnterLocationDetailsActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one for each view cast in the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MessageEnterLocationDetailsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot (index 0), which executeBindings registers for the uiState flow.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[5]
            , (AppCompatEditText) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (MaterialButton) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (Toolbar) bindings[6]
            );
        this.input.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.label.setTag(null);
        this.submitButton.setTag(null);
        this.hintText.setTag(null);
        // Attaches this binding to the root view so it can later be found from the view.
        setRootTag(root);
        // listeners
        this.clickCallback = new ButtonClickListener(this, 1);
        // marks every binding dirty and schedules a rebind
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it falls inside both the 0x7 and 0x6 masks and is
                // the only bit that attaches the text watcher.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object _internalCallbackOtherObject,
            int _internalCallbackFieldId) {
        // Slot 0 is the uiState flow registered in executeBindings; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onStateChanged((StateFlow<MessageEnterLocationDetailsActivityViewModel.UiModel>) _internalCallbackOtherObject, _internalCallbackFieldId);
        }
        return false;
    }
    private boolean onStateChanged(StateFlow<MessageEnterLocationDetailsActivityViewModel.UiModel> ViewModelUiState, int fieldId) {
        // A field id of 0 means the flow emitted a new value; returning true makes the base
        // binding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }




    @Override
    public void setViewModel(@Nullable MessageEnterLocationDetailsActivityViewModel ViewModel) {
        // The value is stored before the bit is set, so the scheduled rebind reads the new
        // ViewModel.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change that arrives during this
            // pass is kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StateFlow<MessageEnterLocationDetailsActivityViewModel.UiModel> uiState = null;
        String locationDetail = null;
        boolean sendButtonEnabled = false;
        int marginStart = 0;
        MessageEnterLocationDetailsActivityViewModel.UiModel.LocaleType localeType = null;
        ClickAction viewClickListener = null;
        int marginEnd = 0;
        MessageEnterLocationDetailsActivityViewModel viewModel = this.viewModel;

        // 0x7 covers a new state, a new ViewModel and a full refresh, because all three change the
        // values read from uiState.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiState
                    uiState = viewModel.getUiState();
                }
            // Runs even when uiState is null, so setting a null ViewModel stops observing the old
            // flow and its emissions no longer reach this binding.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState);


                // When the flow, its value or the locale type is missing, the defaults stay: null
                // text, a disabled button and visibility 0, which is View.VISIBLE.
                if (uiState != null) {
                    // read viewModel.uiState.value
                    MessageEnterLocationDetailsActivityViewModel.UiModel uiStateValue = null;
                    uiStateValue = uiState.getValue();

                    if (uiStateValue != null) {
                        // read viewModel.uiState.value.sendButtonEnabled
                        sendButtonEnabled = uiStateValue.getSendButtonEnabled();
                        // read viewModel.uiState.value.localeType
                        localeType = uiStateValue.getLocaleType();
                        // read viewModel.uiState.value.locationDetail
                        locationDetail = uiStateValue.getLocationDetail();
                    }


                    // The locale type gives the two visibility values used below; without it both
                    // stay 0.
                    if (localeType != null) {
                        // read viewModel.uiState.value.localeType.marginStart
                        marginStart = localeType.getMarginStart();
                        // read viewModel.uiState.value.localeType.marginEnd
                        marginEnd = localeType.getMarginEnd();
                    }
                }
        }
        // 0x6 leaves out the state bit, because the click target depends only on the ViewModel
        // object and a new state should not rebuild it.
        if ((dirtyFlags & 0x6L) != 0) {



                // One ClickHandler is created and then kept, and each pass points it at the
                // current ViewModel; setValue returns null only for a null ViewModel, which this
                // branch never passes.
                if (viewModel != null) {
                    // read viewModel::onClickSend
                    viewClickListener = (((clickHandler == null) ? (clickHandler = new ClickHandler()) : (clickHandler)).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.input, locationDetail);
            // The label's visibility comes from marginEnd and the hint's from marginStart of the
            // locale type read above.
            this.label.setVisibility(marginEnd);
            this.submitButton.setEnabled(sendButtonEnabled);
            this.hintText.setVisibility(marginStart);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null listener is passed when the ViewModel is null, because viewClickListener
            // stays null in that case.
            ViewClickKt.setDebouncedClickListener(this.submitButton, viewClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The watcher never changes, so it is attached only on a full refresh: at construction
            // and on invalidateAll.
            TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, clickCallback, (InverseBindingListener) null);
        }
    }
    // callback impls
    @Override
    public final void afterTextChanged(int sourceId , Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        MessageEnterLocationDetailsActivityViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no ViewModel set, the typed text is dropped.
        if (viewModelJavaLangObjectNull) {


            viewModel.onLocationDetailAfterTextChanged(callbackArg_0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.uiState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    public static class ClickHandler implements ClickAction {
        /**
         * Public and set only through setValue; perform uses it without a null check.
         */
        public MessageEnterLocationDetailsActivityViewModel viewModel;
        @Override
        public void perform() {
            // Only runs when setValue returned this handler, which happens only for a non-null
            // ViewModel.
            viewModel.onClickSend();
        }
        @Nullable
        public ClickHandler setValue(@Nullable MessageEnterLocationDetailsActivityViewModel viewModel) {
            this.viewModel = viewModel;
            // Example: setValue(null) clears the field and returns null, so the button gets no
            // click target; setValue(vm) returns this handler.
            return ((viewModel) == (null)) ? (null) : (this);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returning false for any other id tells the caller that this layout has no such variable.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((MessageEnterLocationDetailsActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
