/*
 * Binds the message screen to a MessageActivityViewModel: a cancel button, a title text and a chat
 * list, while the tabs, pager and fragment container are only located. setViewModel sets bit 0x2,
 * and each emission of the view model's UI-state StateFlow, observed as local field 0, sets bit
 * 0x1. executeBindings reads the current UiModel to enable the button, show or hide the title and
 * submit the list items. It rebinds the button's click listener only when the view model changes
 * or everything is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.chat.ui.ChatListViewKt;
import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.di2.ResourceIds3;
import jp.soldario.userapp.viewmodel.message.MessageActivityViewModel;

public class MessageActivityBinding2 extends MessageActivityBinding{
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-mapped views fill slots 4 to 11, slots 1 to 3 come from binding tags and slot 0 is the
     * root coordinator, for 12 slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CoordinatorLayout coordinator;
    /**
     * Dirty bits are 0x1 for a flow emission, 0x2 for the view model and 0x4 for everything.
     */
    public long mDirtyFlags = -1L;


    /**
     * Reused across view model changes; bind re-points it at the current model.
     */
    public MessageClickListener mListener12;

    static {
        sViewsWithIds.put(ResourceIds3.appBarLayout, 4);
        sViewsWithIds.put(ResourceIds3.toolbar, 5);
        sViewsWithIds.put(ResourceIds3.tabDivider, 6);
        sViewsWithIds.put(ResourceIds3.messageTabLayout, 7);
        sViewsWithIds.put(ResourceIds3.tabShadow, 8);
        sViewsWithIds.put(ResourceIds3.tabContainer, 9);
        sViewsWithIds.put(ResourceIds3.messageViewPager, 10);
        sViewsWithIds.put(ResourceIds3.fragmentContainer, 11);
    }

    public MessageActivityBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public MessageActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the superclass constructor. Slot 0 is kept in this class as
        // the coordinator.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[4], (MaterialButton) bindings[1], (AppCompatTextView) bindings[3],
                (RecyclerView) bindings[2], (View) bindings[6], (FrameLayout) bindings[9], (View) bindings[8], (ViewPager2) bindings[10],
                (TabLayout) bindings[7], (FrameLayout) bindings[11], (Toolbar) bindings[5]);
        this.button.setTag(null);
        this.titleText.setTag(null);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.messageList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps a bit set by a concurrent
            // setter for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final MessageActivityViewModel androidxMaterialAppbarTextInputLayoutEditTextViewModel1 = this.viewModel;

        MessageActivityViewModel.UiModel.MessageTabs viewModelEUiModelsMessageTabsJavaxLangObjectJavaxAnnotationNullableInt1 = null;
        boolean androidxMaterialButtonMaterialButtonViewModelUiModelsCancelButtonEnabledViewDisableMessageTypeVisibility = false;
        List androidxMaterialAppbarTextInputLayoutEditTextViewModelUiModelsChatItems = null;
        MessageClickListener viewModelViewModelMessageClickListener = null;
        int viewModelUiModelsCancelButtonEnabledViewDisableMessageTypeVisibility = 0;

        // 0x7 covers a flow emission, a new view model or full invalidation, and each of them
        // needs the UiModel read again.
        boolean androidxMaterialAppbarTextInputLayoutEditTextViewModelLDataOnPrepared = (dirtyFlags & 0x7L) != 0;


        if (androidxMaterialAppbarTextInputLayoutEditTextViewModelLDataOnPrepared) {

                // Only bits 0x2 and 0x4 rebuild the listener. For flags 0x1 it stays null here,
                // but the listener step below is also skipped because it tests 0x6.
                if ((dirtyFlags & 0x6L) != 0) {

                                if (androidxMaterialAppbarTextInputLayoutEditTextViewModel1 != null) {
                                    MessageClickListener viewModelMessageClickListener = mListener12;
                                    if (viewModelMessageClickListener == null) {
                                        viewModelMessageClickListener = new MessageClickListener();
                                        mListener12 = viewModelMessageClickListener;
                                    }
                                        viewModelViewModelMessageClickListener = viewModelMessageClickListener.bind(androidxMaterialAppbarTextInputLayoutEditTextViewModel1);
                                } else {
                                    // An explicit null, so a missing view model clears the
                                    // button's click listener below.
                                    viewModelViewModelMessageClickListener = null;
                                }
                
                }

                kotlinx.coroutines.flow.StateFlow viewModelUiModel = null;
                if (androidxMaterialAppbarTextInputLayoutEditTextViewModel1 != null) {
                    viewModelUiModel = androidxMaterialAppbarTextInputLayoutEditTextViewModel1.getUiState();
                }
                // Keeps field 0 observing the current view model's flow so that emissions reach
                // onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUiModel);
                MessageActivityViewModel.UiModel viewModelUiModelValue = null;
                if (viewModelUiModel != null) {
                    viewModelUiModelValue = (MessageActivityViewModel.UiModel) viewModelUiModel.getValue();
                }


                // Without a UiModel the button stays disabled and the list stays null.
                if (viewModelUiModelValue != null) {
                    androidxMaterialButtonMaterialButtonViewModelUiModelsCancelButtonEnabledViewDisableMessageTypeVisibility = viewModelUiModelValue.getCancelButtonEnabled();
                    viewModelEUiModelsMessageTabsJavaxLangObjectJavaxAnnotationNullableInt1 = viewModelUiModelValue.getMessageTabs();
                    androidxMaterialAppbarTextInputLayoutEditTextViewModelUiModelsChatItems = viewModelUiModelValue.getMessageListItems();
    
                }


                // The tabs may be null. The visibility then stays 0, which is View.VISIBLE, so the
                // title shows.
                if (viewModelEUiModelsMessageTabsJavaxLangObjectJavaxAnnotationNullableInt1 != null) {
                    viewModelUiModelsCancelButtonEnabledViewDisableMessageTypeVisibility = viewModelEUiModelsMessageTabsJavaxLangObjectJavaxAnnotationNullableInt1.getDisableMessageTypeVisibility();
                }
            }
        if ((dirtyFlags & 0x7L) != 0) {

                // The button's enabled state follows getCancelButtonEnabled, while the title's
                // visibility comes from the message tabs.
                this.button.setEnabled(androidxMaterialButtonMaterialButtonViewModelUiModelsCancelButtonEnabledViewDisableMessageTypeVisibility);
                this.titleText.setVisibility(viewModelUiModelsCancelButtonEnabledViewDisableMessageTypeVisibility);


                // Submits the items, or null when the model is missing, on every pass that has any
                // of the three bits.
                ChatListViewKt.submitListAndScroll(this.messageList, androidxMaterialAppbarTextInputLayoutEditTextViewModelUiModelsChatItems);
        }
        if ((dirtyFlags & 0x6L) != 0) {
    
                ViewClickKt.setDebouncedClickListener(this.button, viewModelViewModelMessageClickListener);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is contained in both masks, so it forces every step.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(MessageActivityViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of the view model's property id before scheduling the rebind.
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only registered field, and it holds the UI-state StateFlow.
                return onChangeLiveData((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(kotlinx.coroutines.flow.StateFlow LiveData, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Returning true schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

public static class MessageClickListener implements ClickAction{
        public MessageActivityViewModel value;
        @Override
        public void perform() {
             this.value.onCancelClick();
        }
        public MessageClickListener bind(MessageActivityViewModel value) {
            // Stores even a null argument, then returns null so that the caller attaches no
            // listener.
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view model id is accepted. Any other id returns false and changes nothing.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((MessageActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
