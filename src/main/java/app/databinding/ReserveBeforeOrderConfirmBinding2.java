/*
 * Drives a reservation confirmation panel from a view model whose StateFlow carries the screen's
 * UI model. setViewModel stores the model and sets dirty bit 0x4. executeBindings registers the
 * model's flow under local field 0, so each emission comes back through onFieldChange and sets bit
 * 0x1. Each pass unpacks the current UI model into fare, payment, car, slide bar, place and
 * progress values and pushes them into the views. It reattaches the view model's handlers when the
 * model itself changed, and runs the included header binding last. The header shares this
 * binding's lifecycle owner and invalidation.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import kotlin.Unit;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import jp.soldario.userapp.domain.model.ui.HeaderState;
import jp.soldario.userapp.domain.model.ui.ImageBinding;
import jp.soldario.userapp.domain.model.ui.ImageSource;
import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.util.extentions.ImageViewKt;
import jp.soldario.userapp.view.custom_view.slidebar.SlideBar;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.Car;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.Fare;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.ReserveBeforeOrderConfirmFragmentViewModel;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.Payment;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.ReserveBeforeOrderConfirmPanelUiModel;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.ReserveBeforeOrderConfirmFragmentUiModel;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.search_progress.ReserveSearchProgressView;
import jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.search_progress.ReserveSearchProgressViewUiModel;
import progress.SearchProgressBindingAdapter;
import app.di2.ResourceIds2;
import app.di2.ResourceIds3;
import app.di2.ResourceIds4;
import app.ride.map.Slidable;
import app.ui.slidebar.SlideBarKt;
import app.map.state.TextViewExtKt;

public class ReserveBeforeOrderConfirmBinding2 extends ReserveBeforeOrderConfirmBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The include table says that the view at slot 3 contains one included layout, whose
        // binding lands in slot 19 of the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                29);
        sIncludes.setIncludes(
                3,
                new String[]{"include_image_text"},
                new int[]{19},
                new int[]{ResourceIds4.includeImageText});
        // Places nine views that have only ids in slots 20 to 28, which is why mapBindings is
        // asked for 29 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.mainContainer, 20);
        sViewsWithIds.put(ResourceIds3.innerContainer, 21);
        sViewsWithIds.put(ResourceIds3.spacerView, 22);
        sViewsWithIds.put(ResourceIds3.decorImage, 23);
        sViewsWithIds.put(ResourceIds3.footerContainer, 24);
        sViewsWithIds.put(ResourceIds3.footerText, 25);
        sViewsWithIds.put(ResourceIds3.card, 26);
        sViewsWithIds.put(ResourceIds3.cardTopView, 27);
        sViewsWithIds.put(ResourceIds3.cardBottomView, 28);
    }

    /**
     * Both listener objects are created on first use and reused on every later pass, with setValue
     * swapping the view model they forward to.
     */
    public BackClickListener backListener;
    public RetryClickListener retryListener;
    // 0x1: state flow, 0x2: included header, 0x4: view model, 0x8: initial bind
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ReserveBeforeOrderConfirmBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    public ReserveBeforeOrderConfirmBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: field 0 is the state flow and field 1 is
        // the included header binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (AppCompatImageView) bindings[9]
                , (AppCompatTextView) bindings[10]
                , (ConstraintLayout) bindings[8]
                , (AppCompatImageView) bindings[13]
                , (ConstraintLayout) bindings[3]
                , (IconTitleBinding) bindings[19]
                , (AppCompatTextView) bindings[5]
                , (AppCompatImageView) bindings[23]
                , (ConstraintLayout) bindings[4]
                , (CardView) bindings[26]
                , (View) bindings[27]
                , (View) bindings[28]
                , (AppCompatButton) bindings[7]
                , (AppCompatImageView) bindings[17]
                , (AppCompatTextView) bindings[18]
                , (ConstraintLayout) bindings[16]
                , (SlideBar) bindings[2]
                , (View) bindings[22]
                , (AppCompatImageView) bindings[14]
                , (ConstraintLayout) bindings[21]
                , (ConstraintLayout) bindings[20]
                , (AppCompatImageView) bindings[12]
                , (AppCompatTextView) bindings[15]
                , (ConstraintLayout) bindings[11]
                , (ReserveSearchProgressView) bindings[1]
                , (AppCompatTextView) bindings[25]
                , (ConstraintLayout) bindings[24]
                , (AppCompatTextView) bindings[6]
        );
        this.backButton.setTag(null);
        this.titleText.setTag(null);
        this.headerLayout.setTag(null);
        this.logoImage.setTag(null);
        this.contentLayout.setTag(null);
        // Registers the included header as a child of this binding, so its rebinds run through
        // this one rather than on their own.
        setContainedBinding(this.includedHeader);
        this.priceText.setTag(null);
        this.priceLayout.setTag(null);
        this.confirmButton.setTag(null);
        this.closeImage.setTag(null);
        this.descriptionText.setTag(null);
        this.detailLayout.setTag(null);
        this.slideBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.statusImage.setTag(null);
        this.statusText.setTag(null);
        this.progressLayout.setTag(null);
        this.searchProgress.setTag(null);
        this.cancelText2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 marks a full refresh; it passes every mask in executeBindings, including the
            // one that sets the header icon.
            mDirtyFlags = 8L;
        }
        // The included header is invalidated as well, because hasPendingBindings and
        // executeBindings consult it apart from this binding's own flags.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, so the pair is reported dirty until
        // both have bound.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the flow registered in executeBindings, and local field 1 is
                // the included header.
                return onChangeProgress((StateFlow) object, fieldId);
            case 1:
                return onChangeOrderInfo((IconTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgress(StateFlow Progress, int fieldId) {
        // Field id 0 is data binding's whole-object change id, so any new value emitted by the
        // flow sets the state bit; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrderInfo(IconTitleBinding OrderInfo, int fieldId) {
        // The same rule applies to the included header; bit 0x2 on its own passes none of the view
        // masks and only leads to executeBindingsOn for the header.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its observers start and stop with this
        // screen's.
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(ReserveBeforeOrderConfirmFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass both re-read the state flow from the new model and
            // reattach its handlers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so a flow emission or
            // setViewModel that lands during the pass sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReserveBeforeOrderConfirmFragmentViewModel viewModel = this.viewModel;
        ReserveSearchProgressViewUiModel searchProgressUiModel = null;
        ColorStateList statusTextColorStateList = null;
        Function1 searchProgressEventHandler = null;
        BackClickListener viewModelOnCompleteSlide = null;
        ClickAction fareSettingClickListener = null;
        ClickAction paymentSettingClickListener = null;
        RetryClickListener viewModelOnClickSlideBarHelp = null;
        ClickAction carTypeSettingClickListener = null;
        ClickAction destinationClickListener = null;
        ClickAction timeSelectClickListener = null;
        Function1 searchProgressActionHandler = null;
        ClickAction departureClickListener = null;
        String contentInfoCancelText = null;
        int contentDescriptionStateDescriptionRes = 0;
        String contentStatusStatusText = null;
        int contentTitleStateTitleRes = 0;
        ImageSource contentStatusStatusImage = null;
        int contentStatusStatusIconVisibility = 0;
        int slidableHelpIconTintColor = 0;
        boolean slidableIsSlidable = false;
        int slidableThumbIcon = 0;
        String slidableText = null;
        int slidableNotSlidableTextColor = 0;
        boolean slidableImageValueVisible = false;
        int slidableNotSlidableBackgroundColor = 0;
        boolean contentStateEnable = false;
        HeaderState contentHeaderState = null;
        int contentDescriptionStateCloseIconRes = 0;
        int contentStatusStatusLogoVisibility = 0;
        Text contentPriceHeaderStateSubtext = null;
        int contentTitleStateBackIconRes = 0;

        // Mask 0xd is state, view model and full refresh; a flow emission gives flags 0x1, and 0x1
        // & 0xd = 0x1, so the panel values are rebuilt, while 0x1 & 0xc = 0 keeps the handlers as
        // they are.
        if ((dirtyFlags & 0xdL) != 0) {
            // Handlers are read only when the view model changed or on a full refresh; after a
            // pure state change they stay null here but are not applied, because the block that
            // sets them checks the same 0xc mask.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                searchProgressEventHandler = viewModel.getSearchProgressEventHandler();
                // setValue returns null when the view model is null, so the slide bar then
                // receives no listener rather than one holding nothing.
                viewModelOnCompleteSlide =
                        (((backListener == null) ? (backListener = new BackClickListener()) : backListener).setValue(viewModel));
                fareSettingClickListener = viewModel.getFareSettingClickListener();
                paymentSettingClickListener = viewModel.getPaymentSettingClickListener();
                viewModelOnClickSlideBarHelp =
                        (((retryListener == null) ? (retryListener = new RetryClickListener()) : retryListener).setValue(viewModel));
                carTypeSettingClickListener = viewModel.getCarTypeSettingClickListener();
                destinationClickListener = viewModel.getDestinationClickListener();
                timeSelectClickListener = viewModel.getTimeSelectClickListener();
                searchProgressActionHandler = viewModel.getSearchProgressActionHandler();
                departureClickListener = viewModel.getDepartureClickListener();
            }
            StateFlow progressState = null;
            if (viewModel != null) {
                progressState = viewModel.getState();
            }
            // Registering under field 0 replaces any flow registered there before, so switching
            // view models stops updates from the old one; a null flow leaves nothing registered.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, progressState);
            ReserveBeforeOrderConfirmFragmentUiModel uiStateValue = null;
            if (progressState != null) {
                // The value is cast to this screen's UI model; a null value leaves the content
                // null, and every default below then applies.
                uiStateValue = (ReserveBeforeOrderConfirmFragmentUiModel) progressState.getValue();
            }
            ReserveBeforeOrderConfirmPanelUiModel uiStateContent = null;
            if (uiStateValue != null) {
                uiStateContent = uiStateValue.getReserveBeforeOrderConfirmPanelUiModel();
                searchProgressUiModel = uiStateValue.getSearchProgressViewUiModel();
            }
            Fare contentDescriptionState = null;
            Payment contentStatusState = null;
            Slidable contentSlidable = null;
            Car contentTitleState = null;
            HeaderState contentPriceHeaderState = null;
            // With no panel content, contentStateEnable stays false, so every clickable layout
            // below is disabled and the button is not focusable.
            if (uiStateContent != null) {
                contentStateEnable = uiStateContent.isPanelEnabled();
                contentInfoCancelText = uiStateContent.getReserveTimeText();
                contentDescriptionState = uiStateContent.getFare();
                contentStatusState = uiStateContent.getPayment();
                contentSlidable = uiStateContent.getSlideBarState();
                contentTitleState = uiStateContent.getCar();
                contentHeaderState = uiStateContent.getDeparturePlaceText();
                contentPriceHeaderState = uiStateContent.getDestinationPlaceText();
            }
            if (contentDescriptionState != null) {
                contentDescriptionStateCloseIconRes = contentDescriptionState.getIconResId();
                contentDescriptionStateDescriptionRes = contentDescriptionState.getNameResId();
            }
            // Stays 0 when there is no status state, and 0 is then not passed to getColorStateList
            // below.
            int contentStatusStatusTextColor = 0;
            if (contentStatusState != null) {
                contentStatusStatusImage = contentStatusState.getIcon();
                contentStatusStatusLogoVisibility = contentStatusState.getConcurIconVisibility();
                contentStatusStatusIconVisibility = contentStatusState.getMoneyForwardIconVisibility();
                contentStatusStatusTextColor = contentStatusState.getNameColorResId();
                contentStatusStatusText = contentStatusState.getName();
            }
            Slidable.ImageSpec slidableImageValue = null;
            if (contentSlidable != null) {
                // The not-slidable text color and the help tint are read from the slide bar view
                // itself rather than from the state; without slide bar state they stay 0, and 0 is
                // what the setters receive.
                slidableImageValue = contentSlidable.getImage();
                // The text is resolved with the root view's Context on each pass.
                slidableText = contentSlidable.getText(getRoot().getContext());
                slidableNotSlidableTextColor = this.slideBar.getNotSlidableTextColor();
                slidableHelpIconTintColor = this.slideBar.getHelpIconTintColor();
                slidableIsSlidable = contentSlidable.getEnabled();
                slidableThumbIcon = contentSlidable.getIconRes();
                slidableNotSlidableBackgroundColor = contentSlidable.getColor();
            }
            if (contentTitleState != null) {
                contentTitleStateBackIconRes = contentTitleState.getIconResId();
                contentTitleStateTitleRes = contentTitleState.getNameResId();
            }
            // A missing destination state gives a null subtitle, which applyText receives as null.
            contentPriceHeaderStateSubtext = contentPriceHeaderState != null ? contentPriceHeaderState.getSubtitle() : null;
            statusTextColorStateList = contentStatusStatusTextColor != 0 ? getRoot().getContext().getColorStateList(contentStatusStatusTextColor) : null;
            if (slidableImageValue != null) {
                // The visibility of the slide bar's image spec decides whether help is shown; with
                // no image spec it stays false and the help stays hidden.
                slidableImageValueVisible = slidableImageValue.isVisible();
            }
        }
        // All reads above finish before any view changes, and every view here is written even when
        // its value fell back to a default.
        if ((dirtyFlags & 0xdL) != 0) {
            ImageViewKt.setResource(this.backButton, contentTitleStateBackIconRes);
            this.titleText.setText(contentTitleStateTitleRes);
            this.headerLayout.setClickable(contentStateEnable);
            this.headerLayout.setEnabled(contentStateEnable);
            this.logoImage.setVisibility(contentStatusStatusLogoVisibility);
            this.contentLayout.setClickable(contentStateEnable);
            this.contentLayout.setEnabled(contentStateEnable);
            // The departure state becomes the included header's item; the header's own views
            // update only when executeBindingsOn runs at the end.
            this.includedHeader.setItem(contentHeaderState);
            TextViewExtKt.applyText(this.priceText, contentPriceHeaderStateSubtext);
            this.priceLayout.setClickable(contentStateEnable);
            this.priceLayout.setEnabled(contentStateEnable);
            this.confirmButton.setClickable(contentStateEnable);
            this.confirmButton.setFocusable(contentStateEnable);
            ImageViewKt.setResource(this.closeImage, contentDescriptionStateCloseIconRes);
            this.descriptionText.setText(contentDescriptionStateDescriptionRes);
            this.detailLayout.setClickable(contentStateEnable);
            this.detailLayout.setEnabled(contentStateEnable);
            SlideBarKt.setHelpIconTintColor(this.slideBar, slidableHelpIconTintColor);
            SlideBarKt.setIsSlidable(this.slideBar, slidableIsSlidable);
            SlideBarKt.setNotSlidableBackgroundColor(this.slideBar, slidableNotSlidableBackgroundColor);
            SlideBarKt.setNotSlidableTextColor(this.slideBar, slidableNotSlidableTextColor);
            SlideBarKt.setShowHelp(this.slideBar, slidableImageValueVisible);
            SlideBarKt.setText(this.slideBar, slidableText);
            SlideBarKt.setThumbIcon(this.slideBar, slidableThumbIcon);
            this.iconImage.setVisibility(contentStatusStatusIconVisibility);
            ImageBinding.loadImage(this.statusImage, contentStatusStatusImage);
            TextViewBindingAdapter.setText(this.statusText, contentStatusStatusText);
            // A null list leaves the status text's existing color in place instead of resetting
            // it.
            if (statusTextColorStateList != null) {
                this.statusText.setTextColor(statusTextColorStateList);
            }
            this.progressLayout.setClickable(contentStateEnable);
            this.progressLayout.setEnabled(contentStateEnable);
            SearchProgressBindingAdapter.setUiModel(this.searchProgress, searchProgressUiModel);
            TextViewBindingAdapter.setText(this.cancelText2, contentInfoCancelText);
        }
        // Mask 0xc is view model and full refresh; after setViewModel the flags hold 0x4, and 0x4
        // & 0xc = 0x4, so every click, slide and progress handler is swapped to the new model's,
        // and a null view model sends null to each setter.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewClickKt.setDebouncedClickListener(this.headerLayout, carTypeSettingClickListener);
            ViewClickKt.setDebouncedClickListener(this.contentLayout, departureClickListener);
            ViewClickKt.setDebouncedClickListener(this.priceLayout, destinationClickListener);
            ViewClickKt.setDebouncedClickListener(this.confirmButton, timeSelectClickListener);
            ViewClickKt.setDebouncedClickListener(this.detailLayout, fareSettingClickListener);
            SlideBarKt.setHelpClickListener(this.slideBar, viewModelOnClickSlideBarHelp);
            SlideBarKt.setOnCompleteSlideListener(this.slideBar, viewModelOnCompleteSlide);
            ViewClickKt.setDebouncedClickListener(this.progressLayout, paymentSettingClickListener);
            SearchProgressBindingAdapter.setActionHandler(this.searchProgress, searchProgressActionHandler);
            SearchProgressBindingAdapter.setEventHandler(this.searchProgress, searchProgressEventHandler);
        }
        // Only a full refresh sets the header icon, because the drawable comes from a fixed
        // resource and depends on no state.
        if ((dirtyFlags & 0x8L) != 0) {
            this.includedHeader.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), ResourceIds2.headerIcon));
        }
        // The included header binds last, so it sees the item and icon set in this pass.
        executeBindingsOn(includedHeader);
    }

    /**
     * Adapts the view model's onCompleteSlide to a no-argument function for the slide bar's
     * complete listener.
     */
    public static class BackClickListener implements Function0 {
        public ReserveBeforeOrderConfirmFragmentViewModel value;

        @Override
        public Unit invoke() {
            // Relies on value being set; setValue returns null instead of this listener while
            // value is null, so this binding hands the slide bar only a listener that holds a
            // model.
            value.onCompleteSlide();
            return null;
        }

        public BackClickListener setValue(ReserveBeforeOrderConfirmFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    /**
     * Adapts the view model's onClickSlideBarHelp to a no-argument function for the slide bar's
     * help listener.
     */
    public static class RetryClickListener implements Function0 {
        public ReserveBeforeOrderConfirmFragmentViewModel value;

        @Override
        public Unit invoke() {
            value.onClickSlideBarHelp();
            return null;
        }

        public ReserveBeforeOrderConfirmBinding2.RetryClickListener setValue(ReserveBeforeOrderConfirmFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; other ids return false.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((ReserveBeforeOrderConfirmFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
