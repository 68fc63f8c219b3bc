/*
 * Binds a credit card registration screen to RegisterCreditCardViewModel. Views come from a
 * 24-slot array. Four text watchers feed typed text into view model setters, and five click
 * handler objects forward taps to view model methods. The view model's uiState StateFlow is
 * observed as local field 0, so each new value marks the binding dirty and executeBindings rebinds
 * texts, visibility and the enabled state. Three dirty bits drive the work: 0x01 for a uiState
 * change, 0x02 for a new view model and 0x04 for full invalidation. While mViewModel is null, no
 * click or typed text reaches a view model.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;

import java.util.Date;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.callback.ButtonClickListener;
import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.di2.ResourceIds3;
import jp.soldario.userapp.model.datastore.local.config.CreditCardData;
import jp.soldario.userapp.view.custom_view.SystemFitRelativeLayout;
import jp.soldario.userapp.viewmodel.intro.RegisterCreditCardViewModel;

public class RegisterCreditCardBinding2 extends RegisterCreditCardBinding implements ButtonClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 13 to 23 are found by view id, and slots 0 to 12 come from the layout's binding
        // tags. Every index here must agree with the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.resIdToolbar, 13);
        sViewsWithIds.put(ResourceIds3.resIdToolbarLayout, 14);
        sViewsWithIds.put(ResourceIds3.resIdTitleText, 15);
        sViewsWithIds.put(ResourceIds3.resIdScrollView, 16);
        sViewsWithIds.put(ResourceIds3.resIdFormLayout, 17);
        sViewsWithIds.put(ResourceIds3.resIdFrameLayout, 18);
        sViewsWithIds.put(ResourceIds3.resIdFirstInputGroup, 19);
        sViewsWithIds.put(ResourceIds3.resIdSecondInputGroup, 20);
        sViewsWithIds.put(ResourceIds3.resIdThirdInputGroup, 21);
        sViewsWithIds.put(ResourceIds3.resIdConstraintLayout, 22);
        sViewsWithIds.put(ResourceIds3.resIdFooterText, 23);
    }

    // views
    public final SystemFitRelativeLayout rootLayout;
    public final AppCompatTextView warningView;
    public final AppCompatEditText cardNumberInput;
    public final AppCompatTextView expiryLabel;
    public final AppCompatTextView displayExpiryLabel;
    public final AppCompatEditText expiryDateInput;
    /**
     * The four watchers differ only by the id given to them in the constructor, and that id alone
     * picks the view model setter in afterTextChanged.
     */
    public final TextViewBindingAdapter.AfterTextChanged cardNumberWatcher;
    public final TextViewBindingAdapter.AfterTextChanged expiryDateWatcher;
    public final TextViewBindingAdapter.AfterTextChanged cardNameWatcher;
    public final TextViewBindingAdapter.AfterTextChanged cardHolderWatcher;

    // variable handlers
    public ExpiryHandler expiryHandler;
    public SaveHandler saveHandler;
    public BackHandler backHandler;
    public DeleteHandler deleteHandler;
    public ConfirmHandler confirmHandler;

    // update flags.
    public long dirtyFlags = -1;


    /**
     * A tap runs onExpiredViewClick. bind stores the view model and returns this, or returns null
     * when the view model is null, so no action is produced.
     */
    public static class ExpiryHandler implements ClickAction {
        public RegisterCreditCardViewModel viewModel;

        @Override
        public void perform() { viewModel.onExpiredViewClick(); }
        public ExpiryHandler bind(RegisterCreditCardViewModel viewModel) {
            if ((this.viewModel = viewModel) == null) return null;
            else return this;
        }
    }

    /**
     * A tap runs onPaymentRegisterSkipButtonClick; bind follows the same null rule as
     * ExpiryHandler.
     */
    public static class SaveHandler implements ClickAction {
        public RegisterCreditCardViewModel viewModel;

        @Override
        public void perform() { viewModel.onPaymentRegisterSkipButtonClick(); }
        public SaveHandler bind(RegisterCreditCardViewModel viewModel) {
            if ((this.viewModel = viewModel) == null) return null;
            else return this;
        }
    }

    /**
     * A tap runs onHelpImageViewClick; bind returns null for a null view model.
     */
    public static class BackHandler implements ClickAction {
        public RegisterCreditCardViewModel viewModel;

        @Override
        public void perform() { viewModel.onHelpImageViewClick(); }
        public BackHandler bind(RegisterCreditCardViewModel viewModel) {
            if ((this.viewModel = viewModel) == null) return null;
            else return this;
        }
    }

    /**
     * A tap runs onRegisterButtonClick; bind returns null for a null view model.
     */
    public static class DeleteHandler implements ClickAction {
        public RegisterCreditCardViewModel viewModel;

        @Override
        public void perform() { viewModel.onRegisterButtonClick(); }
        public DeleteHandler bind(RegisterCreditCardViewModel viewModel) {
            if ((this.viewModel = viewModel) == null) return null;
            else return this;
        }
    }

    /**
     * A tap runs onSeeDetailClick; bind returns null for a null view model.
     */
    public static class ConfirmHandler implements ClickAction {
        public RegisterCreditCardViewModel viewModel;

        @Override
        public void perform() { viewModel.onSeeDetailClick(); }
        public ConfirmHandler bind(RegisterCreditCardViewModel viewModel) {
            if ((this.viewModel = viewModel) == null) return null;
            else return this;
        }
    }


    public RegisterCreditCardBinding2(DataBindingComponent bindingComponent, View root) {
        // The array has 24 slots, indices 0 to 23, which covers the highest index 23 used in the
        // id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public RegisterCreditCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0, which executeBindings uses to observe the
        // uiState StateFlow.
        super(bindingComponent, root, 1,
                (ConstraintLayout) bindings[22],
                (FrameLayout) bindings[18],
                (AppCompatEditText) bindings[8],
                (LinearLayoutCompat) bindings[21],
                (AppCompatEditText) bindings[9],
                (LinearLayoutCompat) bindings[19],
                (FrameLayout) bindings[3],
                (AppCompatImageView) bindings[7],
                (LinearLayoutCompat) bindings[17],
                (MaterialButton) bindings[1],
                (MaterialButton) bindings[12],
                (RelativeLayout) bindings[14],
                (ScrollView) bindings[16],
                (LinearLayoutCompat) bindings[20],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[23],
                (Toolbar) bindings[13],
                (AppCompatTextView) bindings[15]);

        // Clearing each tag removes the marker the library used to find that view. setRootTag then
        // ties the root to this binding.
        this.cardNumberEdit.setTag(null);
        this.expiryEdit.setTag(null);
        this.saveButton.setTag(null);
        this.scanImage.setTag(null);
        this.rootLayout = (SystemFitRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.warningView = (AppCompatTextView) bindings[10];
        this.warningView.setTag(null);
        this.cardNumberInput = (AppCompatEditText) bindings[2];
        this.cardNumberInput.setTag(null);
        this.expiryLabel = (AppCompatTextView) bindings[4];
        this.expiryLabel.setTag(null);
        this.displayExpiryLabel = (AppCompatTextView) bindings[5];
        this.displayExpiryLabel.setTag(null);
        this.expiryDateInput = (AppCompatEditText) bindings[6];
        this.expiryDateInput.setTag(null);
        this.titleText.setTag(null);
        this.cancelButton.setTag(null);
        this.cvvFrame.setTag(null);
        setRootTag(root);

        // Ids 1 to 4 must match the cases in afterTextChanged. These watchers are attached to
        // views only when bit 0x04 is set.
        this.cardNumberWatcher = new ButtonClickListener(this, 1);
        this.expiryDateWatcher = new ButtonClickListener(this, 2);
        this.cardNameWatcher = new ButtonClickListener(this, 3);
        this.cardHolderWatcher = new ButtonClickListener(this, 4);

        // Sets dirtyFlags to 0x04, so the first executeBindings registers watchers, resolves
        // values and binds click listeners in one pass.
        invalidateAll();
    }


    /**
     * Called for local field 0 when the StateFlow emits. Only a mask of 0 is accepted; it sets bit
     * 0x01 and returns true, so the library schedules a rebind.
     */
    private boolean onUiStateChanged(kotlinx.coroutines.flow.StateFlow uiState, int mask) {
        if (mask != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x01L; return true;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so pending 0x01 or 0x02 bits are replaced. Bit
            // 0x04 still reaches every branch of executeBindings because it falls inside both
            // masks 0x07 and 0x06.
            dirtyFlags = 0x04L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int mask) {
        switch (localFieldId) {
            case 0: return onUiStateChanged((kotlinx.coroutines.flow.StateFlow) object, mask);
        }
        return false;
    }

    @Override
    public void setViewModel(RegisterCreditCardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x02L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final void afterTextChanged(int sourceId, Editable editable) {
        switch (sourceId) {
            case 1: {
                RegisterCreditCardViewModel viewModel = mViewModel;
                if (viewModel != null) { viewModel.setCardNumber(editable); }
            } break;
            case 2: {
                RegisterCreditCardViewModel viewModel = mViewModel;
                if (viewModel != null) { viewModel.setCvv(editable); }
            } break;
            case 3: {
                RegisterCreditCardViewModel viewModel = mViewModel;
                if (viewModel != null) { viewModel.setCardOwnerFullName(editable); }
            } break;
            case 4: {
                RegisterCreditCardViewModel viewModel = mViewModel;
                if (viewModel != null) { viewModel.setCardName(editable); }
            } break;
        }
    }

    @Override
    public void executeBindings() {
        // The flags are read and reset together under the lock, so a change arriving during the
        // pass sets fresh bits and leads to another rebind.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // If uiState or its card is null, warningVisibility stays 0 (View.VISIBLE), the texts stay
        // null and cancelButton is disabled.
        int expiredAtVisible = 0;
        int warningVisibility = 0;
        int displayExpiredAtVisible = 0;
        String cardNumber = null;
        String cardName = null;

        boolean deleteEnabled = false;
        String displayExpiredAt = null;

        ClickAction deleteClick = null;
        ClickAction confirmClick = null;
        ClickAction expiryClick = null;
        ClickAction saveClick = null;
        ClickAction backClick = null;

        RegisterCreditCardViewModel viewModel = mViewModel;
        // Only bits 0x01, 0x02 and 0x04 count. For example, a uiState emission gives 0x01, so
        // values are rebound while watchers and click listeners are left alone.
        long combinedDirtyFlags = dirtyFlags & 0x07;

        // resolve actions (for click listeners)
        if (combinedDirtyFlags != 0) {
            // Bits 0x02 and 0x04 mean the view model may have changed, so the handlers are
            // rebound. With a null view model, every click action stays null.
            if ((dirtyFlags & 0x06) != 0) {
                if (viewModel != null) {
                    if (this.expiryHandler == null) { this.expiryHandler = new ExpiryHandler(); }
                    expiryClick = this.expiryHandler.bind(viewModel);
                    if (this.saveHandler == null) { this.saveHandler = new SaveHandler(); }
                    saveClick = this.saveHandler.bind(viewModel);
                    if (this.backHandler == null) { this.backHandler = new BackHandler(); }
                    backClick = this.backHandler.bind(viewModel);
                    if (this.deleteHandler == null) { this.deleteHandler = new DeleteHandler(); }
                    deleteClick = this.deleteHandler.bind(viewModel);
                    if (this.confirmHandler == null) { this.confirmHandler = new ConfirmHandler(); }
                    confirmClick = this.confirmHandler.bind(viewModel);
                }
            }

            // observe StateFlow
            kotlinx.coroutines.flow.StateFlow uiState = (viewModel != null) ? viewModel.getUiState() : null;
            // Registers uiState as local field 0 in place of any earlier flow, so its emissions
            // route to onFieldChange. A null uiState ends the observation.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState);

            // Reads the current value once per pass; later values arrive through onUiStateChanged.
            RegisterCreditCardViewModel.UiState uiStateValue = (uiState != null) ? (RegisterCreditCardViewModel.UiState) uiState.getValue() : null;

            // resolve values
            CreditCardData card = null;
            if (uiStateValue != null) {
                deleteEnabled = uiStateValue.getRegisterButtonEnabled();
                card = uiStateValue.getCreditCardData();
                warningVisibility = uiStateValue.getCardOwnerFullNameErrorVisibility();
            }

            Date expiredAt = null;
            if (card != null) {
                cardName = card.getCardName();
                displayExpiredAt = card.getDisplayExpiredAt();
                cardNumber = card.getCardNumber();
                expiredAt = card.getExpiredAt();
            }

            // Worked case: a card with no expiry date makes n true, so expiryLabel is visible and
            // displayExpiryLabel is invisible. A set date swaps the two.
            boolean n = (expiredAt == null);

            if ((combinedDirtyFlags > 0)) {
                dirtyFlags |= (n) ? 0x50L : 0x28L;
            }

            expiredAtVisible = (n) ? View.VISIBLE : View.INVISIBLE;
            displayExpiredAtVisible = (n) ? View.INVISIBLE : View.VISIBLE;
        }

        // register listeners
        if ((dirtyFlags & 0x04) != 0) {
            TextViewBindingAdapter.setTextWatcher(cardNumberEdit, null, null, this.cardNameWatcher, null);
            TextViewBindingAdapter.setTextWatcher(expiryEdit, null, null, this.cardHolderWatcher, null);
            TextViewBindingAdapter.setTextWatcher(cardNumberInput, null, null, this.cardNumberWatcher, null);
            TextViewBindingAdapter.setTextWatcher(expiryDateInput, null, null, this.expiryDateWatcher, null);
        }

        // bind values
        if (combinedDirtyFlags != 0) {
            TextViewBindingAdapter.setText(expiryEdit, cardName);
            warningView.setVisibility(warningVisibility);
            TextViewBindingAdapter.setText(cardNumberInput, cardNumber);
            expiryLabel.setVisibility(expiredAtVisible);
            TextViewBindingAdapter.setText(displayExpiryLabel, displayExpiredAt);
            displayExpiryLabel.setVisibility(displayExpiredAtVisible);
            cancelButton.setEnabled(deleteEnabled);
        }

        // bind click listeners
        if ((dirtyFlags & 0x06) != 0) {
            ViewClickKt.setDebouncedClickListener(saveButton, saveClick);
            ViewClickKt.setDebouncedClickListener(scanImage, backClick);
            ViewClickKt.setDebouncedClickListener(titleText, confirmClick);
            ViewClickKt.setDebouncedClickListener(cancelButton, deleteClick);
            ViewClickKt.setDebouncedClickListener(cvvFrame, expiryClick);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((RegisterCreditCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
