/*
 * Binds a dialog layout to its view model and picks its titles, texts and icons from one of two
 * resource sets, depending on whether the current UI state reports a premium state. The
 * constructor maps the inflated views into the superclass fields, creates two click adapters and
 * calls invalidateAll, so the first executeBindings both fills the content and attaches the
 * listeners. Later changes come through setViewModel (bit 2) or through the registered StateFlow
 * (bit 1). Each sets a dirty bit that executeBindings reads and clears under the object lock. Both
 * click callbacks forward to whichever view model is current at click time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.binding.callback.ClickCallback;
import app.binding.callback.CreditCardDialogClickListener;
import app.di2.ResourceIds;
import app.di2.ResourceIds2;
import app.di2.ResourceIds3;
import jp.soldario.userapp.view.edit_area.dialog.AirportFlatRateDestinationInfoDialogFragmentViewModel;
import kotlinx.coroutines.flow.StateFlow;

/**
 * 空港定額料金の目的地情報ダイアログの DataBinding 実装。
 *
 * <p>ViewModel の状態に応じて文言とアイコンを切り替える。</p>
 *
 * @see AirportFlatRateDestinationInfoDialogFragmentViewModel 対応する ViewModel
 */
public class AirportFlatRateDestinationInfoDialogFragmentBinding extends DialogAirportFlatRateDestinationInfoBinding implements CreditCardDialogClickListener.CreditCardDialogClickHandler, ClickCallback.ClickListener {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Maps the ids of views that have no binding expression to their slots 9 to 17 in the bindings
     * array. Slots 0 to 8 are the views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds3.scrollView, 9);
        sViewsWithIds.put(ResourceIds3.infoLayout, 10);
        sViewsWithIds.put(ResourceIds3.infoIcon, 11);
        sViewsWithIds.put(ResourceIds3.infoText, 12);
        sViewsWithIds.put(ResourceIds3.noteIcon, 13);
        sViewsWithIds.put(ResourceIds3.noteBarrier, 14);
        sViewsWithIds.put(ResourceIds3.noteText, 15);
        sViewsWithIds.put(ResourceIds3.noteTitle, 16);
        sViewsWithIds.put(ResourceIds3.bottomContainer, 17);
    }

    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * Created with source id 2 and this binding as its listener, so the action button's debounced
     * clicks arrive in onClick.
     */
    @NonNull
    public final ClickAction doneClickAction;

    /**
     * Created with source id 1 and this binding as its handler, so toolbar navigation clicks
     * arrive in _internalCallbackOnClick.
     */
    @NonNull
    public final View.OnClickListener navigationClickListener;

    /**
     * Dirty bits: 1 means the UI state flow emitted, 2 means a new view model was set, and 4 means
     * a full rebind that also attaches the click listeners. The field starts as -1 (all bits set)
     * until invalidateAll in the constructor narrows it to 4.
     */
    public long dirtyFlags = -1L;

    public AirportFlatRateDestinationInfoDialogFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 18 covers slots 0 to 17: the nine tagged views plus the nine id-mapped
        // ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public AirportFlatRateDestinationInfoDialogFragmentBinding(
        @Nullable DataBindingComponent bindingComponent,
        @NonNull View root,
        @NonNull Object[] bindings
    ) {
        // The third argument, 1, is the number of observable local fields, which matches the
        // single StateFlow watched as field 0.
        super(
            bindingComponent,
            root,
            1,
            (AppCompatTextView) bindings[4],
            (AppCompatImageView) bindings[2],
            (AppCompatTextView) bindings[3],
            (Barrier) bindings[14],
            (FrameLayout) bindings[17],
            (ConstraintLayout) bindings[10],
            (AppCompatImageView) bindings[11],
            (AppCompatTextView) bindings[12],
            (AppCompatTextView) bindings[16],
            (AppCompatImageView) bindings[13],
            (AppCompatTextView) bindings[15],
            (ScrollView) bindings[9],
            (MaterialButton) bindings[8],
            (AppCompatTextView) bindings[7],
            (AppCompatImageView) bindings[5],
            (AppCompatTextView) bindings[6],
            (Toolbar) bindings[1]
        );
        // These tags only served to locate the views during mapBindings, so they are reset once
        // the views are captured.
        this.noteTextView.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleTextView.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.titleTextView.setTag(null);
        this.footerImage.setTag(null);
        this.footerTextView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Both listeners are built before invalidateAll, so the first executeBindings attaches
        // non-null instances.
        navigationClickListener = new CreditCardDialogClickListener(this, 1);
        doneClickAction = new ClickCallback(this, 2);
        invalidateAll();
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
            // Assigning 4 instead of OR-ing drops bits 1 and 2. The content still refreshes
            // because executeBindings tests the mask 7, which includes bit 4.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the UI state flow registered in executeBindings, is observed. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0:
                return onModelStateChanged((StateFlow<?>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Returning true tells ViewDataBinding that a rebind is needed, so it schedules
     * executeBindings.
     */
    private boolean onModelStateChanged(@Nullable StateFlow<?> viewModelUiState, int fieldId) {
        // 値全体の変更 (fieldId 0) のときだけ再バインドする
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable AirportFlatRateDestinationInfoDialogFragmentViewModel model) {
        // Storing the model does not subscribe to its flow. That happens on the next
        // executeBindings through updateStateFlowRegistration.
        this.viewModel = model;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, @Nullable View view) {
        // Reads the field into a local once, so the null check and the call see the same model. A
        // null model makes the click do nothing, and sourceId is not read.
        final AirportFlatRateDestinationInfoDialogFragmentViewModel model = viewModel;
        if (model != null) {
            model.onNavigationClick();
        }
    }

    @Override
    public final void onClick(int sourceId) {
        // Like the navigation callback, this reads the view model at click time. A model set after
        // binding is therefore used without re-attaching the listener.
        final AirportFlatRateDestinationInfoDialogFragmentViewModel model = viewModel;
        if (model != null) {
            model.onSendAction();
        }
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while binding runs
        // sets fresh bits for the next pass instead of being lost.
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        final AirportFlatRateDestinationInfoDialogFragmentViewModel model = viewModel;

        AirportFlatRateDestinationInfoDialogFragmentViewModel.ViewState sendActionValue = null;
        String subtitleTextValue = null;
        Drawable iconViewDrawable = null;
        String headerTextValue = null;
        Drawable secondaryIconViewDrawable = null;
        String descriptionTextValue = null;
        String titleTextValue = null;

        // Mask 7 covers all three bits, so a state emission, a model change or a full invalidate
        // each recompute every text and icon.
        if ((flags & 7L) != 0L) {
            final StateFlow<?> flow = model != null ? model.getUiState() : null;
            // Registering on every pass keeps field 0 pointed at the flow of the current model, so
            // replacing the model switches which flow triggers onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, flow);
            // A null model, a null flow and a null value all leave isPremiumState false, which
            // selects the non-premium resources below.
            sendActionValue = flow != null ? (AirportFlatRateDestinationInfoDialogFragmentViewModel.ViewState) flow.getValue() : null;
            final boolean isPremiumState = sendActionValue != null && sendActionValue.isPremiumState();
            if ((flags & 7L) != 0L) {
                flags |= isPremiumState ? 21840L : 10920L;
            }
            // Example: when isPremiumState() returns true, this picks premiumTitle and the
            // following texts and the main icon take their premium variants. Otherwise they take
            // the standard variants.
            titleTextValue = titleTextView.getResources().getString(
                isPremiumState ? ResourceIds.premiumTitle : ResourceIds.standardTitle
            );
            subtitleTextValue = subtitleTextView.getResources().getString(
                isPremiumState ? ResourceIds.premiumSubtitle : ResourceIds.standardSubtitle
            );
            iconViewDrawable = AppCompatResources.getDrawable(
                iconImage.getContext(),
                isPremiumState ? ResourceIds2.premiumIcon : ResourceIds2.standardIcon
            );
            headerTextValue = noteTextView.getResources().getString(
                isPremiumState ? ResourceIds.premiumHeader : ResourceIds.standardHeader
            );
            descriptionTextValue = footerTextView.getResources().getString(
                isPremiumState ? ResourceIds.premiumDescription : ResourceIds.standardDescription
            );
            secondaryIconViewDrawable = AppCompatResources.getDrawable(
                isPremiumState ? footerImage.getContext() : footerImage.getContext(),
                isPremiumState ? ResourceIds2.premiumSecondaryIcon : ResourceIds2.premiumIcon
            );
        }

        // This tests the same mask as the block that computed the values, so the views always
        // receive the values just resolved.
        if ((7L & flags) != 0L) {
            TextViewBindingAdapter.setText(noteTextView, headerTextValue);
            ImageViewBindingAdapter.setImageDrawable(iconImage, iconViewDrawable);
            TextViewBindingAdapter.setText(subtitleTextView, subtitleTextValue);
            TextViewBindingAdapter.setText(titleTextView, titleTextValue);
            ImageViewBindingAdapter.setImageDrawable(footerImage, secondaryIconViewDrawable);
            TextViewBindingAdapter.setText(footerTextView, descriptionTextValue);
        }

        // Only a full invalidate (bit 4) attaches the listeners, so they are set once after
        // construction and not again on each state change.
        if ((4L & flags) != 0L) {
            ViewClickKt.setDebouncedClickListener(actionButton, doneClickAction);
            toolbar.setNavigationOnClickListener(navigationClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false so the caller knows
        // this layout has no such variable.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((jp.soldario.userapp.view.edit_area.dialog.AirportFlatRateDestinationInfoDialogFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
