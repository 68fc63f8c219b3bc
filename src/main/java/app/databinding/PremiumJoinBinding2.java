/*
 * Concrete binding for the premium join screen that shows two LiveData streams from
 * PremiumJoinViewModel and wires two debounced click actions back to it. Dirty bits are 0x1 for
 * the combined state LiveData, 0x2 for the join command info LiveData, 0x4 for the view model and
 * 0x8 for a full refresh. executeBindings registers both LiveData objects as local fields 0 and 1.
 * Their changes then come back through onFieldChange, set the matching bit and lead to another
 * pass. Each pass recomputes only the groups whose mask overlaps the bits it took.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.di2.ResourceIds3;
import jp.soldario.userapp.domain.model.ui.ImageBinding;
import jp.soldario.userapp.domain.model.ui.ImageSource;
import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.domain.model.ui.premium.PremiumApplication;
import jp.soldario.userapp.viewmodel.premium.PremiumJoinViewModel;
import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.map.state.TextViewExtKt;

public class PremiumJoinBinding2 extends PremiumJoinBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no expressions go to slots 8 to 14 of the 15-slot array mapBindings
     * fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds3.scrollView, 8);
        sViewsWithIds.put(ResourceIds3.footerLayout, 9);
        sViewsWithIds.put(ResourceIds3.guideline27, 10);
        sViewsWithIds.put(ResourceIds3.footerTitle, 11);
        sViewsWithIds.put(ResourceIds3.footerNote, 12);
        sViewsWithIds.put(ResourceIds3.guideline25, 13);
        sViewsWithIds.put(ResourceIds3.guideline26, 14);
    }
    /**
     * Both listeners are created on the first pass that has a non-null view model and are reused
     * afterwards; each such pass points them at the current model.
     */
    public JoinNextListener joinNextListener;
    public JoinBackListener joinBackListener;
    /**
     * Pending-change bits, read and written under synchronized(this); invalidateAll replaces the
     * initial -1 with 8.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public PremiumJoinBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public PremiumJoinBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the slots used by updateLiveDataRegistration(0, ...)
        // and updateLiveDataRegistration(1, ...).
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.ScrollView) bindings[8]
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        this.logoImage.setTag(null);
        this.submitButton.setTag(null);
        this.priceText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.planText.setTag(null);
        this.footerLayout.setTag(null);
        this.footerTitle.setTag(null);
        this.footerNote.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 lies inside all three masks (0xd, 0xc and 0xe), so the next pass rebinds the
            // state, the listeners and the data.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id says which registered LiveData changed: 0 is the combined state and 1
        // the join command info. Unknown ids return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelData((LiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelState(LiveData ViewModelState, int fieldId) {
        // Only field id 0 marks the state dirty. Returning true lets ViewDataBinding schedule a
        // rebind; returning false does not.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeViewModelState, using bit 0x2 for the data LiveData.
     */
    public final boolean onChangeViewModelData(LiveData ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 lies in every mask, so a new model rebinds all views and re-registers both LiveData
     * slots against the new model's streams.
     */
    @Override
    public void setViewModel(PremiumJoinViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the bits under the lock keeps changes that arrive mid-pass for the
        // next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PremiumJoinViewModel viewModel = this.viewModel;
        boolean viewModelStateEnabled = false;
        Text viewModelStateText = null;
        JoinNextListener viewModelJoinNextListener = null;
        JoinBackListener viewModelJoinBackListener = null;
        int viewModelDataPaymentMethodVisibility = 0;
        Text viewModelDataPaymentDescriptionText = null;
        Text viewModelDataPriceText = null;
        int viewModelDataSelectPaymentLabelVisibility = 0;
        ImageSource viewModelDataPaymentMethodIcon = null;
        String viewModelDataPaymentMethodName = null;

        // 0xf covers every bit; the inner checks then pick the state group (0xd), the listener
        // group (0xc) and the data group (0xe).
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewModelState = null;
                if (viewModel != null) {
                    viewModelState = viewModel.getCombinedState();
                }
                // Registering on each state pass keeps slot 0 tied to the current model's
                // LiveData; passing null drops any earlier registration.
                updateLiveDataRegistration(0, viewModelState);

                PremiumJoinViewModel.JoinCommandInfo viewModelStateValue = null;
                if (viewModelState != null) {
                    // getValue is null until the LiveData holds a value; in that case the submit
                    // button stays disabled with null text.
                    viewModelStateValue = (PremiumJoinViewModel.JoinCommandInfo) viewModelState.getValue();
                }
                if (viewModelStateValue != null) {
                    viewModelStateEnabled = viewModelStateValue.getEnabled();
                    viewModelStateText = viewModelStateValue.getText();
                }
            }
            // Example: with only bit 0x1 set (the state LiveData changed), this block is skipped
            // and the click listeners stay as last set.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                if (this.joinNextListener == null) {
                    this.joinNextListener = new JoinNextListener();
                }
                // setViewModel returns the listener itself here, because viewModel is non-null
                // inside this block.
                viewModelJoinNextListener = this.joinNextListener.setViewModel(viewModel);
                if (this.joinBackListener == null) {
                    this.joinBackListener = new JoinBackListener();
                }
                viewModelJoinBackListener = this.joinBackListener.setViewModel(viewModel);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData viewModelData = null;
                if (viewModel != null) {
                    viewModelData = viewModel.getJoinCommandInfo();
                }
                // Slot 1 tracks the current model's join command info the same way slot 0 tracks
                // the state.
                updateLiveDataRegistration(1, viewModelData);

                PremiumApplication viewModelDataValue = null;
                if (viewModelData != null) {
                    viewModelDataValue = (PremiumApplication) viewModelData.getValue();
                }
                // With no value, both visibilities stay 0, which is View.VISIBLE, and the icon and
                // texts stay null.
                if (viewModelDataValue != null) {
                    viewModelDataPaymentMethodVisibility = viewModelDataValue.getPaymentMethodVisibility();
                    viewModelDataPaymentDescriptionText = viewModelDataValue.getPaymentDescriptionText();
                    viewModelDataPriceText = viewModelDataValue.getPriceText();
                    viewModelDataSelectPaymentLabelVisibility = viewModelDataValue.getSelectPaymentLabelVisibility();
                    viewModelDataPaymentMethodIcon = viewModelDataValue.getPaymentMethodIcon();
                    viewModelDataPaymentMethodName = viewModelDataValue.getPaymentMethodName();
                }
            }
        }

        // The masks repeat the groups above, so views in unchanged groups keep their current
        // state.
        if ((dirtyFlags & 0xeL) != 0) {
            ImageBinding.loadImage(this.logoImage, viewModelDataPaymentMethodIcon);
            this.logoImage.setVisibility(viewModelDataPaymentMethodVisibility);

            TextViewBindingAdapter.setText(this.priceText, viewModelDataPaymentMethodName);
            this.priceText.setVisibility(viewModelDataPaymentMethodVisibility);

            TextViewExtKt.applyText(this.planText, viewModelDataPaymentDescriptionText);
            TextViewExtKt.applyText(this.footerTitle, viewModelDataPriceText);
            this.footerNote.setVisibility(viewModelDataSelectPaymentLabelVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.submitButton.setEnabled(viewModelStateEnabled);
            TextViewExtKt.applyText(this.submitButton, viewModelStateText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewClickKt.setDebouncedClickListener(this.submitButton, viewModelJoinNextListener);
            ViewClickKt.setDebouncedClickListener(this.footerLayout, viewModelJoinBackListener);
        }
    }
    // Listener Stub Implementations
    public static class JoinNextListener implements ClickAction {
        /**
         * The model that clicks are forwarded to; perform calls onClickJoinButton on it, so a null
         * value throws NullPointerException on click.
         */
        public PremiumJoinViewModel value;
        @Override
        public void perform() {
            value.onClickJoinButton();
        }
        /**
         * Returns null for a null model, so the caller gets null instead of a listener that would
         * throw when clicked; otherwise it returns this.
         */
        public JoinNextListener setViewModel(PremiumJoinViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards perform to onClickPaymentMethod and keeps the same null contract as
     * JoinNextListener.
     */
    public static class JoinBackListener implements ClickAction {
        public PremiumJoinViewModel value;
        @Override
        public void perform() {
            value.onClickPaymentMethod();
        }
        public JoinBackListener setViewModel(PremiumJoinViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted and any other id returns false; a non-null value that
        // is not a PremiumJoinViewModel throws ClassCastException.
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((PremiumJoinViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
