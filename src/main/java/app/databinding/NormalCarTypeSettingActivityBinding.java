/*
 * Binds the car-type setting screen to NormalCarTypeSettingActivityViewModel. It observes the
 * model's UI state flow, copies each NormalCarTypeSettingUiModel field into the toolbar, switch,
 * footer, notes and car-type list, and wires click, item and checked-change actions back to the
 * view model. Three dirty bits drive executeBindings: 1 for a new state emission, 2 for a new view
 * model and 4 for full invalidation. State-driven views refresh on any of the three, click
 * callbacks and the list action only on bit 2 or 4, and the switch listener only on bit 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.binding.callback.CheckedChangeListener;
import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import kotlinx.coroutines.flow.StateFlow;
import jp.soldario.userapp.view.custom_view.SafeSwitch;
import jp.soldario.userapp.viewmodel.car_type.NormalCarTypeSettingActivityViewModel;
import jp.soldario.userapp.viewmodel.car_type.NormalCarTypeSettingUiModel;
import recycler.ListBindingAdapter;
import res.ViewIds;

public class NormalCarTypeSettingActivityBinding extends NormalCarTypeSettingBinding implements CheckedChangeListener.CheckedChangeCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Callback objects are created lazily in executeBindings and rebound to each new view model,
     * so the same object is reused across rebinds.
     */
    public BackCallback backCallback;
    public SaveCallback saveCallback;
    public long dirtyFlags;
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Created once in the constructor with source id 1, which comes back to onCheckedChanged.
     */
    public final CompoundButton.OnCheckedChangeListener switchCheckedListener;

    /**
     * Click action for the footer layout; perform forwards to the view model's
     * onCompanySettingClick.
     */
    public static class BackCallback implements ClickAction {
        public NormalCarTypeSettingActivityViewModel viewModel;

        /**
         * Stores the model and returns itself, or returns null for a null model so the caller has
         * no action to attach.
         */
        public BackCallback bindModel(NormalCarTypeSettingActivityViewModel normalCarTypeSettingActivityViewModel) {
            this.viewModel = normalCarTypeSettingActivityViewModel;
            if (normalCarTypeSettingActivityViewModel == null) {
                return null;
            }
            return this;
        }

        @Override // app.binding.util.ClickAction
        public void perform() {
            this.viewModel.onCompanySettingClick();
        }
    }

    /**
     * Click action for the footnote text; perform forwards to the view model's onSeeDetailClick.
     */
    public static class SaveCallback implements ClickAction {
        public NormalCarTypeSettingActivityViewModel viewModel;

        public SaveCallback bindModel(NormalCarTypeSettingActivityViewModel normalCarTypeSettingActivityViewModel) {
            this.viewModel = normalCarTypeSettingActivityViewModel;
            if (normalCarTypeSettingActivityViewModel == null) {
                return null;
            }
            return this;
        }

        @Override // app.binding.util.ClickAction
        public void perform() {
            this.viewModel.onSeeDetailClick();
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These ids only place views the binding holds but never writes, in slots 10 to 15. Slots
        // 1 to 9 come from the layout's binding tags, and slot 0 is the root.
        sparseIntArray.put(ViewIds.appBarLayout, 10);
        sparseIntArray.put(ViewIds.appBarDivider, 11);
        sparseIntArray.put(ViewIds.settingHeaderLayout, 12);
        sparseIntArray.put(ViewIds.settingHeaderText, 13);
        sparseIntArray.put(ViewIds.settingHeaderIcon, 14);
        sparseIntArray.put(ViewIds.carTypeContent, 15);
    }

    public NormalCarTypeSettingActivityBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private boolean onModelStateChanged(StateFlow uiState, int fieldId) {
        // Only the whole-object notification (field id 0) marks bit 1, meaning the state flow
        // holds a new value.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone refreshes everything: it falls inside both the 7 and 6 masks and matches
            // the 4 test in executeBindings.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelStateChanged((StateFlow) object, fieldId);
            default:
                return false;
        }
    }

    @Override // app.databinding.NormalCarTypeSettingBinding
    public void setViewModel(NormalCarTypeSettingActivityViewModel normalCarTypeSettingActivityViewModel) {
        // Assigned before the bit is set, so any rebind that follows already reads the new model.
        this.viewModel = normalCarTypeSettingActivityViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(85);
        // The rebind this requests runs executeBindings with bit 2 set, which rereads the state
        // and rebuilds the callbacks.
        super.requestRebind();
    }

    @Override // app.binding.callback.CheckedChangeListener.CheckedChangeCallback
    public final void onCheckedChanged(int sourceId, CompoundButton compoundButton, boolean z) {
        // The field is read once; with no view model the switch change is dropped.
        NormalCarTypeSettingActivityViewModel normalCarTypeSettingActivityViewModel = this.viewModel;
        if (normalCarTypeSettingActivityViewModel != null) {
            normalCarTypeSettingActivityViewModel.onCompanySettingSwitchCheckedChange(compoundButton, z);
        }
    }

    public NormalCarTypeSettingActivityBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Field count 1 reserves local field 0 for the UI state flow. Each cast follows the slot
        // numbers, for example slot 3 is the SafeSwitch, 2 the RecyclerView and 1 the toolbar.
        super(bindingComponent, view, 1, (ConstraintLayout) bindings[15], (AppBarLayout) bindings[10], (ConstraintLayout) bindings[12], (SafeSwitch) bindings[3], (AppCompatTextView) bindings[13], (AppCompatImageView) bindings[14], (ConstraintLayout) bindings[4], (AppCompatTextView) bindings[5], (Group) bindings[9], (RecyclerView) bindings[2], (AppCompatTextView) bindings[7], (View) bindings[11], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[6], (Toolbar) bindings[1]);
        this.dirtyFlags = -1L;
        // Clears the binding tags the layout put on the tagged views and the root.
        this.switchView.setTag(null);
        this.footerLayout.setTag(null);
        this.footerText.setTag(null);
        this.group.setTag(null);
        this.recyclerView.setTag(null);
        this.subtitleText.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.footnoteText.setTag(null);
        this.noteText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(view);
        // Built before invalidateAll, so the rebind it schedules finds the listener ready to
        // attach.
        this.switchCheckedListener = new CheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving during the view
            // writes sets fresh bits and leads to another rebind instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NormalCarTypeSettingActivityViewModel viewModel = this.viewModel;
        // A new emission, a new view model or a full invalidation all refresh the state-driven
        // views. For example, setViewModel alone gives dirty 2, so stateDirty is 2 and the block
        // below runs.
        long stateDirty = 7L & dirty;
        int companySettingVisibility = 0;
        int cautionDescriptionResId;
        int titleResId;
        boolean switchOn;
        BackCallback backCallback;
        Function1 adapterUiAction;
        float switchAlpha;
        List carTypeListItems;
        boolean companySettingClickable;
        int cautionTitleVisibility;
        int companySettingTitleResId;
        SaveCallback saveCallback;
        if (stateDirty != 0L) {
            StateFlow uiState;
            if (viewModel != null) {
                uiState = viewModel.getUiState();
            } else {
                uiState = null;
            }
            // Points local field 0 at the current model's flow and drops any earlier one. With a
            // null model there is nothing to observe, and later emissions stop arriving.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState);
            NormalCarTypeSettingUiModel uiModel;
            if (uiState != null) {
                uiModel = (NormalCarTypeSettingUiModel) uiState.getValue();
            } else {
                uiModel = null;
            }
            // All values come from one snapshot of the flow, so the views below always show a
            // single consistent state.
            if (uiModel != null) {
                companySettingVisibility = uiModel.getCompanySettingVisibility();
                cautionDescriptionResId = uiModel.getCautionDescriptionResId();
                switchAlpha = uiModel.getApplyCompanySettingSwitchAlpha();
                titleResId = uiModel.getTitleResId();
                switchOn = uiModel.isApplyCompanySettingSwitchOn();
                carTypeListItems = uiModel.getCarTypeListItems();
                companySettingClickable = uiModel.getCompanySettingClickable();
                companySettingTitleResId = uiModel.getCompanySettingTitleResId();
                cautionTitleVisibility = uiModel.getCautionTitleVisibility();
            } else {
                // Defaults for a missing UI model: switch off and disabled, alpha 0, no list
                // items, resource ids 0, and both visibilities 0 (companySettingVisibility keeps
                // its initializer).
                cautionTitleVisibility = 0;
                titleResId = 0;
                switchOn = false;
                companySettingClickable = false;
                companySettingTitleResId = 0;
                switchAlpha = 0.0f;
                carTypeListItems = null;
                cautionDescriptionResId = 0;
            }
            // Callbacks and the item action are rebuilt only when the view model changed or
            // everything was invalidated. A bare emission (dirty 1) takes the else branch, but
            // those nulls are never applied, because the write block below checks the same 6 mask.
            if ((dirty & 6L) != 0L && viewModel != null) {
                BackCallback backCallbackInstance = this.backCallback;
                if (backCallbackInstance == null) {
                    backCallbackInstance = new BackCallback();
                    this.backCallback = backCallbackInstance;
                }
                backCallback = backCallbackInstance.bindModel(viewModel);
                adapterUiAction = viewModel.getAdapterUiAction();
                SaveCallback saveCallbackInstance = this.saveCallback;
                if (saveCallbackInstance == null) {
                    saveCallbackInstance = new SaveCallback();
                    this.saveCallback = saveCallbackInstance;
                }
                saveCallback = saveCallbackInstance.bindModel(viewModel);
            } else {
                saveCallback = null;
                backCallback = null;
                adapterUiAction = null;
            }
        } else {
            // With none of bits 1, 2 or 4 set, every local gets a default. None of them are
            // written, since every write block below needs one of those bits.
            companySettingClickable = false;
            companySettingTitleResId = 0;
            cautionTitleVisibility = 0;
            titleResId = 0;
            switchOn = false;
            switchAlpha = 0.0f;
            saveCallback = null;
            carTypeListItems = null;
            backCallback = null;
            adapterUiAction = null;
            cautionDescriptionResId = 0;
        }
        if (stateDirty != 0L) {
            // The alpha is set only on builds at API 11 or above.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.switchView.setAlpha(switchAlpha);
            }
            CompoundButtonBindingAdapter.setChecked(this.switchView, switchOn);
            // The switch, the footer layout and the footer text share one enabled flag from the
            // model.
            this.switchView.setEnabled(companySettingClickable);
            this.footerLayout.setEnabled(companySettingClickable);
            this.footerText.setEnabled(companySettingClickable);
            this.footerText.setText(companySettingTitleResId);
            this.group.setVisibility(companySettingVisibility);
            ListBindingAdapter.setItems(this.recyclerView, carTypeListItems);
            this.subtitleText.setText(cautionDescriptionResId);
            this.noteText.setVisibility(cautionTitleVisibility);
            this.toolbar.setTitle(titleResId);
        }
        // The listener never changes, so it is attached only on full invalidation and not on every
        // emission.
        if ((4L & dirty) != 0L) {
            CompoundButtonBindingAdapter.setListeners(this.switchView, this.switchCheckedListener, null);
        }
        // The footer layout runs BackCallback and the footnote text runs SaveCallback, both
        // through the debounced click setter. The list gets the view model's adapter action.
        if ((dirty & 6L) != 0L) {
            ViewClickKt.setDebouncedClickListener(this.footerLayout, backCallback);
            ListBindingAdapter.setItemAction(this.recyclerView, adapterUiAction);
            ViewClickKt.setDebouncedClickListener(this.footnoteText, saveCallback);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id returns false.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((NormalCarTypeSettingActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
