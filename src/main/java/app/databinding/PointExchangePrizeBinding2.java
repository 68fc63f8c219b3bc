/*
 * Binds a PointExchangePrizeViewModel to a prize-exchange screen and observes the view model's
 * UI-model StateFlow as local field 0. Dirty bits are 1 when that flow emits, 2 when the view
 * model is replaced and 4 on invalidateAll. Under mask 7, executeBindings re-registers the flow
 * and copies the UI model's values into the button, spinner, texts, image and visibilities; under
 * bit 4 alone it attaches the listeners. Spinner selection and the debounced button click come
 * back through SwitchCallback and ClickCallback to onItemSelected and onClick, which forward to
 * whichever view model is current.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapter.TextViewExtensions;
import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.binding.callback.ClickCallback;
import app.binding.callback.SwitchCallback;
import app.di2.ResourceIds3;
import jp.soldario.userapp.domain.model.MultilingualString;
import jp.soldario.userapp.util.extentions.ImageViewKt;
import jp.soldario.userapp.viewmodel.branemex.PointExchangePrizeUiModel;
import jp.soldario.userapp.viewmodel.branemex.PointExchangePrizeViewModel;
import kotlinx.coroutines.flow.StateFlow;

public class PointExchangePrizeBinding2 extends PointExchangePrizeBinding implements SwitchCallback.SwitchListener, ClickCallback.ClickListener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids fill indices 9 to 16; indices 1 to 8 are the views bound by expressions and
        // index 0 is the root.
        sViewsWithIds.put(ResourceIds3.prizeLoading, 9);
        sViewsWithIds.put(ResourceIds3.prizeScroll, 10);
        sViewsWithIds.put(ResourceIds3.prizePointsLabel, 11);
        sViewsWithIds.put(ResourceIds3.divider, 12);
        sViewsWithIds.put(ResourceIds3.prizeNote, 13);
        sViewsWithIds.put(ResourceIds3.prizeBottomDivider, 14);
        sViewsWithIds.put(ResourceIds3.prizeCaption, 15);
        sViewsWithIds.put(ResourceIds3.prizeWebView, 16);
    }
    public final ClickAction clickListener;
    public final ConstraintLayout root;
    public final AdapterViewBindingAdapter.OnItemSelected switchListener;
    public long mDirtyFlags = -1L;
    public PointExchangePrizeBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public PointExchangePrizeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0 for the observed StateFlow registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (View) bindings[12]
            , (View) bindings[14]
            , (AppCompatButton) bindings[8]
            , (AppCompatTextView) bindings[11]
            , (AppCompatSpinner) bindings[4]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[15]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (ScrollView) bindings[10]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[6]
            , (View) bindings[9]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[13]
            , (WebView) bindings[16]
            );
        this.exchangeButton.setTag(null);
        this.exchangeCountSpinner.setTag(null);
        this.pointsRequiredText.setTag(null);
        this.prizeImage.setTag(null);
        this.prizeTitleText.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.prizeDescriptionText.setTag(null);
        this.exchangeCountLabel.setTag(null);
        this.remainingPointsText.setTag(null);
        setRootTag(root);
        // rebind dirty notifications
        switchListener = new SwitchCallback(this, 1);
        clickListener = new ClickCallback(this, 2);
        invalidateAll();
    }
    private boolean onChangeViewModelState(StateFlow ViewModelState, int fieldId) {
        // fieldId 0 signals that the flow's value changed; any other id returns false and marks
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 alone passes mask 7, so a full invalidation both refreshes every view and
                // reattaches the listeners.
                mDirtyFlags = 4L;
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
        // Local id 0 matches the slot passed to updateStateFlowRegistration, so emissions from the
        // registered flow arrive here.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((StateFlow) object, fieldId);
        }
        return false;
    }
    @Override
    public void setViewModel(PointExchangePrizeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PointExchangePrizeViewModel viewModel = this.mViewModel;
        boolean exchangeEnabled = false;
        int stateFlowValueLoadingVisibility = 0;
        String stateFlowValuePrizeImageUrl = null;
        int pointsRequiredTextColor = 0;
        String stateFlowValueRemainingPoints = null;
        int selectedExchangeCountsPosition = 0;
        MultilingualString stateFlowValuePrizeTitle = null;
        MultilingualString stateFlowValuePrizeDescription = null;
        String stateFlowValuePointsRequired = null;
        int stateFlowValueExchangeCountOptionsVisibility = 0;

        // Example: after setViewModel dirtyFlags is 2, and 2 & 7 = 2, so this block runs, but 2 &
        // 4 = 0, so the listeners are left as they are.
        if ((dirtyFlags & 7L) != 0) {
            StateFlow viewModelState = null;
            if(viewModel != null) {

                    viewModelState = viewModel.getUiModel();
            }
                // Registering on every pass through this block, keyed on slot 0, makes a newly set
                // view model's flow take the place of the previous one's.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelState);
                PointExchangePrizeUiModel stateFlowValue = null;
                if (viewModelState != null) {
                    stateFlowValue = (PointExchangePrizeUiModel) viewModelState.getValue();
                }
            PointExchangePrizeUiModel.UserInput stateFlowValueSelectedExchangeCount = null;
            int stateFlowValuePointsRequiredTextColor = 0;
            boolean stateFlowValueExchangeDisabled = false;
            // With no view model, flow or value, the texts stay null, both visibilities stay 0
            // (View.VISIBLE) and exchangeEnabled ends up true.
            if(stateFlowValue != null) {
                    stateFlowValueExchangeCountOptionsVisibility = stateFlowValue.getShortageVisibility();
                    stateFlowValuePointsRequired = stateFlowValue.getRequiredPointsText();
                    stateFlowValueLoadingVisibility = stateFlowValue.getLoadingVisibility();
                    stateFlowValuePrizeTitle = stateFlowValue.getTitle();
                    stateFlowValuePrizeDescription = stateFlowValue.getDescription();
                    stateFlowValueSelectedExchangeCount = stateFlowValue.getUserInput();
                    stateFlowValuePointsRequiredTextColor = stateFlowValue.getHoldingPointColor();
                    stateFlowValueExchangeDisabled = stateFlowValue.isPointsShort();
                    stateFlowValueRemainingPoints = stateFlowValue.getHoldingPointText();
                    stateFlowValuePrizeImageUrl = stateFlowValue.getPrizeCode();
            }
                // The user input can be null even when the UI model is present, which leaves the
                // spinner at position 0.
                if (stateFlowValueSelectedExchangeCount != null) {
                    selectedExchangeCountsPosition = stateFlowValueSelectedExchangeCount.getSelectedExchangeCountsPosition();
                }
                // the UI model carries a color resource id, resolved here
                pointsRequiredTextColor = getRoot().getContext().getColor(stateFlowValuePointsRequiredTextColor);
                // Inverted: the UI model reports the points short, the button wants enabled; a null state
                // leaves it enabled.
                exchangeEnabled = !stateFlowValueExchangeDisabled;
        }
        // batch finished
        if ((dirtyFlags & 7L) != 0) {

            this.exchangeButton.setEnabled(exchangeEnabled);
            AdapterViewBindingAdapter.setSelectedItemPosition(this.exchangeCountSpinner, selectedExchangeCountsPosition);
            TextViewBindingAdapter.setText(this.pointsRequiredText, stateFlowValuePointsRequired);
            this.pointsRequiredText.setTextColor(pointsRequiredTextColor);
            ImageViewKt.loadUri(this.prizeImage, stateFlowValuePrizeImageUrl);
            TextViewExtensions.setLocalizedText(this.prizeTitleText, stateFlowValuePrizeTitle);
            TextViewExtensions.setLocalizedText(this.prizeDescriptionText, stateFlowValuePrizeDescription);
            this.exchangeCountLabel.setVisibility(stateFlowValueExchangeCountOptionsVisibility);
            this.loadingView.setVisibility(stateFlowValueLoadingVisibility);
            TextViewBindingAdapter.setText(this.remainingPointsText, stateFlowValueRemainingPoints);
        }
        // Listeners are reattached only on a full invalidation, not on flow emissions or
        // view-model changes, because the callbacks read mViewModel when they fire.
        if ((dirtyFlags & 4L) != 0) {

            ViewClickKt.setDebouncedClickListener(this.exchangeButton, clickListener);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.exchangeCountSpinner, switchListener, null, null);
        }
    }
    @Override
    public final void onItemSelected(int sourceId, AdapterView parent, View view, int position, long id) {
        // Reads mViewModel when the event fires, so a replaced view model receives the event; with
        // no view model the selection is dropped.
        PointExchangePrizeViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // The spinner position is passed through unchanged as the chosen exchange count index.
            viewModel.selectExchangeCount(position);
        }
    }
    @Override
    public final void onClick(int sourceId) {
        // Same rule as the selection callback: the current view model gets the confirm request,
        // and a null view model ignores the click.
        PointExchangePrizeViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.startConfirm();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is handled; any other id returns false.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((PointExchangePrizeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
