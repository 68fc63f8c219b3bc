/*
 * Binds the add-credit-card form to an AddCreditCardViewModel in both directions. executeBindings
 * reads the view model's UI state flow and pushes card data, visibilities, link contents and the
 * register button's enabled state into the views. Four text watchers send each edit back through
 * afterTextChanged to a view model setter. Changes are recorded as bits in dirtyFlags under this
 * object's lock, and executeBindings takes and clears the whole mask before choosing which groups
 * of views to touch. Clicks go through four small holder classes, created lazily and rebound to
 * the current model, each forwarding to one view model method, while the two included link layouts
 * are invalidated, executed and given the lifecycle owner along with this binding.
 */
package app.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

import java.util.Date;

import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.binding.callback.ButtonClickListener;
import app.di2.ResourceIds3;
import app.di2.ResourceIds4;
import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.model.datastore.local.config.CreditCardData;
import jp.soldario.userapp.viewmodel.payment.AddCreditCardViewModel;

/**
 * Dirty bits: 1 linkConcur, 2 uiState, 4 linkMoneyforward, 8 viewModel, 16 full invalidate.
 * Text-change callbacks arrive through afterTextChanged, keyed by the id each listener was created
 * with.
 */
public class AddCreditCardBinding2 extends AddCreditCardBinding implements ButtonClickListener.ClickCallback {

    /**
     * Describes the include tags: slot 1 of the 23-slot bindings array is the parent, and slots 14
     * and 15 are filled by two inflations of the same layout, which the array constructor casts to
     * SwitchItemBinding2.
     */
    public static final ViewDataBinding.IncludedLayouts sparseBindingInfo;

    /**
     * Maps view ids to slots 16 through 22 so mapBindings can place views found by id rather than
     * by binding tag; the array constructor reads those slots by the same numbers.
     */
    public static final SparseIntArray viewIdToResource;
    /**
     * Click holders, together with securityCodeHandler and saveHandler, are created on first use
     * in executeBindings and kept, so later passes only rebind them to the current view model.
     */
    public CardNumberHolder cardNumberHandler;
    public ExpiryHolder expiryHandler;

    /**
     * Pending-change mask guarded by this object's lock, with bits as listed in the class comment.
     * The constructor sets it to -1, and invalidateAll then replaces that with 16.
     */
    public long dirtyFlags;

    public final AppCompatTextView cardNameErrorText;

    public final ConstraintLayout rootLayout6;

    public final View divider;

    public final AppCompatEditText cardNumberInput2;

    public final AppCompatEditText cardNameInput;

    /**
     * Each of the four text listeners carries the id it was created with. afterTextChanged chooses
     * the view model setter by that id alone, so this one, id 2, reaches setCvv whatever the field
     * name suggests.
     */
    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged cvvTextListener;

    public SecurityCodeHolder securityCodeHandler;

    public SaveHolder saveHandler;

    public final AppCompatTextView expiryLabel;

    public final AppCompatTextView expiryText;

    public final AppCompatEditText securityCodeInput;

    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged cardOwnerFullNameTextListener;

    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged cardNameTextListener;

    public final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged cardNumberTextListener;

    static {
        // 23 is the total slot count, and it must equal the count passed to mapBindings.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(23);
        sparseBindingInfo = includes;
        String[] layouts = {"external_service_link_select", "external_service_link_select"};
        int[] indexes = {14, 15};
        int[] layoutIds = new int[2];
        // Both includes use the same layout resource, so one id fills both entries.
        layoutIds[1] = layoutIds[0] = ResourceIds4.external_service_link_select;
        includes.setIncludes(1, layouts, indexes, layoutIds);
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToResource = sparseIntArray;
        sparseIntArray.put(ResourceIds3.scrollView, 16);
        sparseIntArray.put(ResourceIds3.cardFrame, 17);
        sparseIntArray.put(ResourceIds3.inputContainer, 18);
        sparseIntArray.put(ResourceIds3.linkContainer, 19);
        sparseIntArray.put(ResourceIds3.optionContainer, 20);
        sparseIntArray.put(ResourceIds3.formLayout, 21);
        sparseIntArray.put(ResourceIds3.noteText, 22);
    }

    public AddCreditCardBinding2(DataBindingComponent bindingComponent, View view) {
        // Collects the 23 views into an array by tag and by the id map, then hands that array to
        // the array constructor, which does the setup.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, sparseBindingInfo, viewIdToResource));
    }

    @Override // app.databinding.AddCreditCardBinding
    public void setViewModel(AddCreditCardViewModel addCreditCardViewModel) {
        // The field is assigned before the bit is set, so the next pass reads the new model. Bit 8
        // drives both the holder rebinding (mask 0x18) and the state block (mask 0x1a).
        this.viewModel = addCreditCardViewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(85);
        // Only schedules a pass; the views change when executeBindings runs later.
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long flags;
        // The mask is copied and cleared under the lock, so changes flagged while this pass runs
        // set fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AddCreditCardViewModel viewModel = this.viewModel;
        // 0x1a is bits 2, 8 and 16: a new state value, a new view model or a full invalidate all
        // require re-reading the state. Bits 1 and 4 from the included layouts are left out
        // because those layouts are executed at the end of every pass anyway.
        long uiStateFlags = flags & 0x1aL;
        SaveHolder saveHolder;
        Text moneyforwardLinkText;
        int moneyforwardLinkVisibility;
        CardNumberHolder cardNumberHolder;
        ExpiryHolder expiryHolder;
        SecurityCodeHolder securityCodeHolder;
        int expiryTextVisibility;
        boolean registerButtonEnabled;
        int concurLinkVisibility;
        int concurLinkIconResId;
        Text concurLinkText;
        int expiryLabelVisibility;
        int moneyforwardLinkIconResId;
        int separatorVisibility;
        int cardOwnerFullNameErrorVisibility;
        String cardName;
        String displayExpiredAt;
        String cardNumber;
        if (uiStateFlags != 0L) {
            // Holders are rebound only for a new model or a full invalidate (mask 0x18), and only
            // when a model exists; otherwise all four stay null. With a non-null model, bind
            // returns the holder itself.
            if ((flags & 0x18L) != 0L && viewModel != null) {
                CardNumberHolder cardNumberHandler = this.cardNumberHandler;
                if (cardNumberHandler == null) {
                    cardNumberHandler = new CardNumberHolder();
                    this.cardNumberHandler = cardNumberHandler;
                }
                cardNumberHolder = cardNumberHandler.bind(viewModel);
                ExpiryHolder expiryHandler = this.expiryHandler;
                if (expiryHandler == null) {
                    expiryHandler = new ExpiryHolder();
                    this.expiryHandler = expiryHandler;
                }
                expiryHolder = expiryHandler.bind(viewModel);
                SecurityCodeHolder securityCodeHandler = this.securityCodeHandler;
                if (securityCodeHandler == null) {
                    securityCodeHandler = new SecurityCodeHolder();
                    this.securityCodeHandler = securityCodeHandler;
                }
                securityCodeHolder = securityCodeHandler.bind(viewModel);
                SaveHolder saveHandler = this.saveHandler;
                if (saveHandler == null) {
                    saveHandler = new SaveHolder();
                    this.saveHandler = saveHandler;
                }
                saveHolder = saveHandler.bind(viewModel);
            } else {
                saveHolder = null;
                cardNumberHolder = null;
                expiryHolder = null;
                securityCodeHolder = null;
            }
            kotlinx.coroutines.flow.StateFlow uiState;
            if (viewModel != null) {
                uiState = viewModel.getUiStateFlow();
            } else {
                uiState = null;
            }
            boolean expiredAtMissing = true;
            // Registers local field 1 on the current flow, replacing any earlier registration, and
            // passing null when there is no model drops it. Later emissions arrive in
            // onFieldChange with id 1 and set bit 2.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, uiState);
            AddCreditCardViewModel.UiState value;
            if (uiState != null) {
                value = (AddCreditCardViewModel.UiState) uiState.getValue();
            } else {
                value = null;
            }
            CreditCardData creditCardData;
            if (value != null) {
                moneyforwardLinkText = value.getMoneyforwardLinkText();
                registerButtonEnabled = value.getRegisterButtonEnabled();
                concurLinkVisibility = value.getConcurLinkVisibility();
                concurLinkIconResId = value.getConcurLinkIconResId();
                concurLinkText = value.getConcurLinkText();
                creditCardData = value.getCreditCardData();
                moneyforwardLinkIconResId = value.getMoneyforwardLinkIconResId();
                separatorVisibility = value.getSeparatorVisibility();
                cardOwnerFullNameErrorVisibility = value.getCardOwnerFullNameErrorVisibility();
                moneyforwardLinkVisibility = value.getMoneyforwardLinkVisibility();
            } else {
                moneyforwardLinkText = null;
                concurLinkText = null;
                creditCardData = null;
                moneyforwardLinkVisibility = 0;
                registerButtonEnabled = false;
                concurLinkVisibility = 0;
                concurLinkIconResId = 0;
                moneyforwardLinkIconResId = 0;
                separatorVisibility = 0;
                cardOwnerFullNameErrorVisibility = 0;
            }
            Date expiredAt;
            if (creditCardData != null) {
                cardName = creditCardData.getCardName();
                displayExpiredAt = creditCardData.getDisplayExpiredAt();
                cardNumber = creditCardData.getCardNumber();
                expiredAt = creditCardData.getExpiredAt();
            } else {
                expiredAt = null;
                cardName = null;
                displayExpiredAt = null;
                cardNumber = null;
            }
            // Example: card data whose getExpiredAt returns a Date makes expiredAtMissing false,
            // so expiryText becomes VISIBLE and expiryLabel INVISIBLE. With no state, no card data
            // or no date, the label shows and the text is hidden.
            if (expiredAt != null) {
                expiredAtMissing = false;
            }
            if (uiStateFlags != 0L) {
                flags |= expiredAtMissing ? 320L : 160L;
            }
            expiryTextVisibility = expiredAtMissing ? View.INVISIBLE : View.VISIBLE;
            expiryLabelVisibility = expiredAtMissing ? View.VISIBLE : View.INVISIBLE;
        } else {
            moneyforwardLinkText = null;
            saveHolder = null;
            cardNumberHolder = null;
            expiryHolder = null;
            securityCodeHolder = null;
            concurLinkText = null;
            cardName = null;
            displayExpiredAt = null;
            cardNumber = null;
            concurLinkVisibility = 0;
            concurLinkIconResId = 0;
            moneyforwardLinkVisibility = 0;
            moneyforwardLinkIconResId = 0;
            cardOwnerFullNameErrorVisibility = 0;
            separatorVisibility = 0;
            expiryLabelVisibility = 0;
            expiryTextVisibility = 0;
            registerButtonEnabled = false;
        }
        // Watchers are attached only on a full invalidate, which the constructor triggers. Each
        // listener reads this.viewModel at the moment of the edit, so a later setViewModel needs
        // no reattachment.
        if ((flags & 16) != 0) {
            // Listener wiring by id: cardNumberInput uses id 3, cardNumberInput2 id 1,
            // cardNameInput id 2 and securityCodeInput id 4.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNumberInput, null, null, this.cardOwnerFullNameTextListener, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNumberInput2, null, null, this.cardNumberTextListener, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNameInput, null, null, this.cvvTextListener, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.securityCodeInput, null, null, this.cardNameTextListener, null);
        }
        // helpLayout runs onExpiredViewClick, helpImageView onHelpImageViewClick, registerButton
        // onRegisterButtonClick and seeDetailText onSeeDetailClick. With no view model, each view
        // receives null.
        if ((flags & 24) != 0) {
            ViewClickKt.setDebouncedClickListener(this.helpLayout, expiryHolder);
            ViewClickKt.setDebouncedClickListener(this.helpImageView, securityCodeHolder);
            ViewClickKt.setDebouncedClickListener(this.registerButton, saveHolder);
            ViewClickKt.setDebouncedClickListener(this.seeDetailText, cardNumberHolder);
        }
        // cardNumberInput2 receives the card number and securityCodeInput receives the card name.
        // Their watchers (ids 1 and 4) feed setCardNumber and setCardName, so both fields are
        // written from state and read back into the model.
        if ((flags & 26) != 0) {
            this.linkConcur.getRoot().setVisibility(concurLinkVisibility);
            this.linkConcur.setIndex(concurLinkIconResId);
            this.linkConcur.setItem(concurLinkText);
            this.linkMoneyforward.getRoot().setVisibility(moneyforwardLinkVisibility);
            this.linkMoneyforward.setIndex(moneyforwardLinkIconResId);
            this.linkMoneyforward.setItem(moneyforwardLinkText);
            this.cardNameErrorText.setVisibility(cardOwnerFullNameErrorVisibility);
            this.divider.setVisibility(separatorVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberInput2, cardNumber);
            this.expiryLabel.setVisibility(expiryLabelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryText, displayExpiredAt);
            this.expiryText.setVisibility(expiryTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.securityCodeInput, cardName);
            this.registerButton.setEnabled(registerButtonEnabled);
        }
        // Included bindings run on every pass regardless of the flags, so their own pending
        // changes are applied here too.
        ViewDataBinding.executeBindingsOn(this.linkConcur);
        ViewDataBinding.executeBindingsOn(this.linkMoneyforward);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending also when either included binding has its own unapplied changes, even if this
        // mask is zero.
        return this.linkConcur.hasPendingBindings() || this.linkMoneyforward.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces all earlier bits with 16. Bit 16 is part of every mask
            // checked in executeBindings, so the whole form is redone, including the text watcher
            // setup that runs only for this bit.
            this.dirtyFlags = 16;
        }
        // The included layouts are invalidated too, so their next pass also redoes everything.
        this.linkConcur.invalidateAll();
        this.linkMoneyforward.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field ids: 0 is linkConcur, 1 is uiState, 2 is linkMoneyforward. Any other id is
        // ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    // Unknown ids return false, so nothing is marked or rebound.
                    return false;
                }
                return onChangeExpiryItem((SwitchItemBinding2) obj, fieldId);
            }
            // Id 1 is the state flow registered in executeBindings; only fieldId 0 from it counts
            // as a change.
            return onChangeUiState((kotlinx.coroutines.flow.StateFlow) obj, fieldId);
        }
        return onChangeCardNumberItem((SwitchItemBinding2) obj, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner as this one, so all three observe under one
        // lifecycle.
        this.linkConcur.setLifecycleOwner(lifecycleOwner);
        this.linkMoneyforward.setLifecycleOwner(lifecycleOwner);
    }

    public AddCreditCardBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 3 local fields are ids 0 to 2 as used by onFieldChange. The slot numbers here and
        // below must match the static maps: 14 and 15 are the includes, and 16 to 22 are the
        // id-mapped views.
        super(bindingComponent, view, 3, (ConstraintLayout) bindings[21], (FrameLayout) bindings[17], (AppCompatEditText) bindings[8], (LinearLayoutCompat) bindings[20], (LinearLayoutCompat) bindings[18], (FrameLayout) bindings[3], (AppCompatImageView) bindings[7], (LinearLayoutCompat) bindings[1], (SwitchItemBinding2) bindings[14], (SwitchItemBinding2) bindings[15], (MaterialButton) bindings[13], (ScrollView) bindings[16], (LinearLayoutCompat) bindings[19], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[22]);
        this.dirtyFlags = -1L;
        // Tags used to find views during inflation are cleared once each view has been captured.
        this.cardNumberInput.setTag(null);
        this.helpLayout.setTag(null);
        this.helpImageView.setTag(null);
        this.moneyforwardLayout.setTag(null);
        // Registers both included bindings as contained in this one, so their rebind requests are
        // routed through this binding.
        setContainedBinding(this.linkConcur);
        setContainedBinding(this.linkMoneyforward);
        ConstraintLayout rootLayout6 = (ConstraintLayout) bindings[0];
        this.rootLayout6 = rootLayout6;
        rootLayout6.setTag(null);
        AppCompatTextView cardNameErrorText = (AppCompatTextView) bindings[10];
        this.cardNameErrorText = cardNameErrorText;
        cardNameErrorText.setTag(null);
        View divider = (View) bindings[11];
        this.divider = divider;
        divider.setTag(null);
        AppCompatEditText cardNumberInput2 = (AppCompatEditText) bindings[2];
        this.cardNumberInput2 = cardNumberInput2;
        cardNumberInput2.setTag(null);
        AppCompatTextView expiryLabel = (AppCompatTextView) bindings[4];
        this.expiryLabel = expiryLabel;
        expiryLabel.setTag(null);
        AppCompatTextView expiryText = (AppCompatTextView) bindings[5];
        this.expiryText = expiryText;
        expiryText.setTag(null);
        AppCompatEditText cardNameInput = (AppCompatEditText) bindings[6];
        this.cardNameInput = cardNameInput;
        cardNameInput.setTag(null);
        AppCompatEditText securityCodeInput = (AppCompatEditText) bindings[9];
        this.securityCodeInput = securityCodeInput;
        securityCodeInput.setTag(null);
        this.registerButton.setTag(null);
        this.seeDetailText.setTag(null);
        setRootTag(view);
        // These ids must match the branches of afterTextChanged, since the id alone selects the
        // setter.
        this.cvvTextListener = new ButtonClickListener(this, 2);
        this.cardOwnerFullNameTextListener = new ButtonClickListener(this, 3);
        this.cardNameTextListener = new ButtonClickListener(this, 4);
        this.cardNumberTextListener = new ButtonClickListener(this, 1);
        // Runs last, after every field is set, so the first pass finds all views and listeners in
        // place. It leaves only bit 16 set.
        invalidateAll();
    }

    /**
     * A change in local field 0 sets bit 1, and only fieldId 0 counts. The bit only makes
     * hasPendingBindings true and is cleared by the next pass, which executes the include anyway.
     */
    public final boolean onChangeCardNumberItem(SwitchItemBinding2 switchItemBinding2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Every new flow value sets bit 2, so the next pass re-reads the state and re-applies
     * everything under mask 0x1a.
     */
    private boolean onChangeUiState(kotlinx.coroutines.flow.StateFlow uiState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Works like onChangeCardNumberItem, but for local field 2 and bit 4.
     */
    public final boolean onChangeExpiryItem(SwitchItemBinding2 switchItemBinding2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * bind returns null when given null, so its result can go straight to the click setter.
     * perform calls the model stored by the most recent bind.
     */
    public static class CardNumberHolder implements ClickAction {

        public AddCreditCardViewModel viewModel;

        public CardNumberHolder bind(AddCreditCardViewModel addCreditCardViewModel) {
            this.viewModel = addCreditCardViewModel;
            return addCreditCardViewModel == null ? null : this;
        }

        @Override // app.binding.util.ClickAction
        public void perform() {
            this.viewModel.onSeeDetailClick();
        }
    }

    public static class ExpiryHolder implements ClickAction {

        public AddCreditCardViewModel viewModel;

        public ExpiryHolder bind(AddCreditCardViewModel addCreditCardViewModel) {
            this.viewModel = addCreditCardViewModel;
            return addCreditCardViewModel == null ? null : this;
        }

        @Override // app.binding.util.ClickAction
        public void perform() {
            this.viewModel.onExpiredViewClick();
        }
    }

    public static class SaveHolder implements ClickAction {

        public AddCreditCardViewModel viewModel;

        public SaveHolder bind(AddCreditCardViewModel addCreditCardViewModel) {
            this.viewModel = addCreditCardViewModel;
            return addCreditCardViewModel == null ? null : this;
        }

        @Override // app.binding.util.ClickAction
        public void perform() {
            this.viewModel.onRegisterButtonClick();
        }
    }

    public static class SecurityCodeHolder implements ClickAction {

        public AddCreditCardViewModel viewModel;

        public SecurityCodeHolder bind(AddCreditCardViewModel addCreditCardViewModel) {
            this.viewModel = addCreditCardViewModel;
            return addCreditCardViewModel == null ? null : this;
        }

        @Override // app.binding.util.ClickAction
        public void perform() {
            this.viewModel.onHelpImageViewClick();
        }
    }

    @Override // app.binding.callback.ButtonClickListener.ClickCallback
    public final void afterTextChanged(int sourceId, Editable editable) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4) {
                        AddCreditCardViewModel viewModel = this.viewModel;
                        if (viewModel != null) {
                            viewModel.setCardName(editable);
                            return;
                        }
                        return;
                    }
                    return;
                }
                AddCreditCardViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setCardOwnerFullName(editable);
                    return;
                }
                return;
            }
            AddCreditCardViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.setCvv(editable);
                return;
            }
            return;
        }
        AddCreditCardViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.setCardNumber(editable);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted; any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((AddCreditCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
