/*
 * Binds the pre-order panel layout to a NormalBeforeOrderFragmentViewModel. It renders the view
 * model's uiState StateFlow into the departure header, the destination text rows, the
 * dispatch-mode pager and tabs, a slide bar, a search-progress view, and the loading and error
 * indicators. A uiState emission, setViewModel and invalidateAll each set bits in mDirtyFlags and
 * request a rebind. executeBindings takes the flags and derives every display value from
 * NormalBeforeOrderUiModel and its NormalOrderPanelUiModel, with defaults for missing parts. It
 * then writes views in groups keyed by the masks 0xd (state), 0x8 (one-time setup) and 0xc
 * (view-model listeners), and finally runs the header binding. Taps on the place rows reach
 * onClick through ClickCallback ids.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.binding.NormalSearchProgressViewKt;
import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.di2.ResourceIds2;
import app.di2.ResourceIds3;
import app.di2.ResourceIds4;
import app.map.state.TextViewExtKt;
import app.binding.callback.ClickCallback;
import jp.soldario.userapp.domain.model.ui.HeaderState;
import jp.soldario.userapp.domain.model.ui.Icon2;
import jp.soldario.userapp.domain.model.ui.BackgroundBinding;
import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.domain.model.ui.TextColor;
import jp.soldario.userapp.domain.model.ui.TextColorBinding;
import jp.soldario.userapp.util.NestedScrollableHost;
import jp.soldario.userapp.util.extentions.ViewPager2KtKt;
import jp.soldario.userapp.view.custom_view.slidebar.SlideBar;
import app.ui.slidebar.SlideBarKt;
import jp.soldario.userapp.view.top.normal_order.normal_before_order.NormalBeforeOrderFragmentViewModel;
import jp.soldario.userapp.view.top.normal_order.normal_before_order.NormalBeforeOrderUiModel;
import jp.soldario.userapp.view.top.normal_order.normal_before_order.NormalOrderPanelUiModel;
import jp.soldario.userapp.view.top.normal_order.normal_before_order.ViewPagerExtensionsKt;
import jp.soldario.userapp.view.top.normal_order.normal_before_order.search_progress.NormalSearchProgressView;
import jp.soldario.userapp.view.top.normal_order.normal_before_order.search_progress.NormalSearchProgressViewUiModel;
import app.ride.map.Slidable;

public class NormalOrderPanelBinding extends NormalOrderBinding2 implements ClickCallback.ClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // 21 slots in total. The view in slot 4 contains the include_image_text layout, which
        // becomes the header binding in slot 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(4
            , new String[] {"include_image_text"}
            , new int[] {15}
            , new int[] {ResourceIds4.includeImageText});
        sViewsWithIds = new SparseIntArray();
        // Five views are found by id and placed in slots 16 to 20.
        sViewsWithIds.put(ResourceIds3.orderPanelLayout, 16);
        sViewsWithIds.put(ResourceIds3.orderPanelInnerLayout, 17);
        sViewsWithIds.put(ResourceIds3.orderPanelDivider, 18);
        sViewsWithIds.put(ResourceIds3.dispatchModePagerLayout, 19);
        sViewsWithIds.put(ResourceIds3.dispatchModeScrollHost, 20);
    }

    @NonNull
    public final ConstraintLayout mRootLayout;
    /**
     * Created once in the constructor with source id 2, which onClick routes to the
     * destination-place handler.
     */
    @Nullable
    public final ClickAction mCallbackSearch;
    /**
     * Created once with source id 1, which onClick routes to the departure-place handler.
     */
    @Nullable
    public final ClickAction mCallbackOrder;
    @Nullable
    public final AppCompatTextView mTitleText;
    /**
     * Callback holders are created lazily in executeBindings and reused across passes; only the
     * view model they point to is reassigned.
     */
    @Nullable
    public OrderCancelCallback mOrderCancelCallback;
    @Nullable
    public SearchCancelCallback mSearchCancelCallback;
    @Nullable
    public OrderStartCallback mOrderStartCallback;
    /**
     * Bits: 0x1 uiState emitted, 0x2 set through onChangeSearchProgress, 0x4 view model replaced,
     * 0x8 full invalidation.
     */
    public long mDirtyFlags = -1L;

    public NormalOrderPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public NormalOrderPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two registration slots. The arguments are views taken from scattered
        // slots in the superclass parameter order; for example, the header is the included binding
        // in slot 15.
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[4], (IconTitleBinding) bindings[15], (ConstraintLayout) bindings[6], (ViewPager2) bindings[13], (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[11], (AppCompatTextView) bindings[12], (TabLayout) bindings[10], (LinearLayoutCompat) bindings[2], (View) bindings[18], (LottieAnimationView) bindings[14], (AppCompatTextView) bindings[8], (NestedScrollableHost) bindings[20], (ConstraintLayout) bindings[17], (SlideBar) bindings[3], (ConstraintLayout) bindings[16], (NormalSearchProgressView) bindings[1], (AppCompatTextView) bindings[9], (AppCompatImageView) bindings[7]);
        contentLayout.setTag(null);
        // Registers the included header binding as a child of this binding instead of clearing a
        // tag, because the header is a binding, not a view.
        setContainedBinding(header);
        bottomLayout.setTag(null);
        pager.setTag(null);
        rightLayout.setTag(null);
        titleText.setTag(null);
        tabs.setTag(null);
        buttonRow.setTag(null);
        loadingAnimation.setTag(null);
        statusText.setTag(null);
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        mTitleText = (AppCompatTextView) bindings[5];
        mTitleText.setTag(null);
        slideBar.setTag(null);
        searchProgress.setTag(null);
        infoText.setTag(null);
        iconImage.setTag(null);
        setRootTag(root);
        // Both click callbacks exist before invalidateAll, so the first pass with 0x8 can attach
        // them.
        mCallbackSearch = new ClickCallback(this, 2);
        mCallbackOrder = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included header the same lifecycle owner so that it is lifecycle-aware too.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The panel has pending work if either its own flags or the header's bindings are dirty.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // A full invalidation also invalidates the header, so the included layout is rebound as
        // well.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0 :
                // Slot 0 holds the uiState StateFlow that is registered in executeBindings.
                return onChangeViewModelState((kotlinx.coroutines.flow.StateFlow) object, fieldId);
            case 1 :
                // Slot 1 routes to onChangeSearchProgress, which sets 0x2.
                return onChangeSearchProgress((IconTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelState(kotlinx.coroutines.flow.StateFlow object, int fieldId) {
        // Only field 0, the flow's value, counts; returning true schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSearchProgress(IconTitleBinding SearchProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable NormalBeforeOrderFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners, then schedules a pass in which both 0xd and 0xc match.
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NormalBeforeOrderFragmentViewModel viewModel = this.viewModel;
        // 0xd is 0x1, 0x4 and 0x8 combined. Example: a change that sets only 0x2 gives 0x2 & 0xd =
        // 0, so all derivation and view writes are skipped and only executeBindingsOn(header) runs
        // at the end.
        long uiStateDirtyFlags = dirtyFlags & 0xdL;
        String slideBarButtonText;
        String slideBarText;
        boolean slideBarShowHelp;
        int slideBarNotSlidableTextColor;
        OrderStartCallback orderStartCallback;
        kotlin.jvm.functions.Function1 searchProgressUiEvent;
        OrderCancelCallback orderCancelCallback;
        SearchCancelCallback searchCancelCallback;
        kotlin.jvm.functions.Function1 searchProgressUiAction;
        Text destinationText;
        boolean dispatchModePagerUserInput;
        HeaderState departurePlaceText;
        int miveRiaIconsVisibility;
        boolean destinationPlaceTextEditable;
        int slideBarThumbIcon;
        boolean departurePlaceTextEditable;
        boolean slideBarShowButton;
        int destinationTextVisibility;
        int dispatchModeTabVisibility;
        Icon2 departureBackground;
        Icon2 destinationBackground;
        boolean slideBarIsSlidable;
        boolean slideBarButtonEnabled;
        TextColor destinationTextStyle;
        int destinationSubTextVisibility;
        Text destinationHint;
        Text destinationSubText;
        NormalSearchProgressViewUiModel searchProgressUiModel;
        String slideBarSupplementText;
        int slideBarNotSlidableBackgroundColor;
        int geocodeErrorVisibility;
        Drawable headerIcon;
        int loadingVisibility;
        String dispatchModeSelectedText;
        int dispatchModeSelectedVisibility;
        int slideBarHelpIconTintColor;
        NormalOrderPanelUiModel.DispatchModeUiModel dispatchModeUiModel;

        if (uiStateDirtyFlags != 0) {
            // 0xc means a new view model or a full invalidation. A uiState emission alone (0x1)
            // skips this branch, and since 0x1 & 0xc is zero the listeners below are not reapplied
            // either.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel::onSearchProgressViewUiEvent
                searchProgressUiEvent = viewModel.getOnSearchProgressViewUiEvent();
                OrderCancelCallback cachedOrderCancelCallback = mOrderCancelCallback;
                // In this branch the view model is non-null, so each holder's setViewModel returns
                // the holder itself, already pointing at the current view model.
                if (cachedOrderCancelCallback == null) {
                    cachedOrderCancelCallback = new OrderCancelCallback();
                    mOrderCancelCallback = cachedOrderCancelCallback;
                }
                orderCancelCallback = cachedOrderCancelCallback.setViewModel(viewModel);
                SearchCancelCallback cachedSearchCancelCallback = mSearchCancelCallback;
                if (cachedSearchCancelCallback == null) {
                    cachedSearchCancelCallback = new SearchCancelCallback();
                    mSearchCancelCallback = cachedSearchCancelCallback;
                }
                searchCancelCallback = cachedSearchCancelCallback.setViewModel(viewModel);
                // read viewModel::onSearchProgressViewUiAction
                searchProgressUiAction = viewModel.getOnSearchProgressViewUiAction();
                OrderStartCallback cachedOrderStartCallback = mOrderStartCallback;
                if (cachedOrderStartCallback == null) {
                    cachedOrderStartCallback = new OrderStartCallback();
                    mOrderStartCallback = cachedOrderStartCallback;
                }
                orderStartCallback = cachedOrderStartCallback.setViewModel(viewModel);
            } else {
                // Without a view model, or without 0xc, every listener is null.
                orderStartCallback = null;
                searchProgressUiEvent = null;
                orderCancelCallback = null;
                searchCancelCallback = null;
                searchProgressUiAction = null;
            }

            kotlinx.coroutines.flow.StateFlow uiState;
            if (viewModel != null) {
                uiState = viewModel.getUiState();
            } else {
                uiState = null;
            }
            // Runs on every state pass. A null flow drops the observer of the previous view
            // model's flow, so its emissions stop triggering rebinds.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState);

            NormalBeforeOrderUiModel uiModel;
            if (uiState != null) {
                // read viewModel.uiState.getValue()
                uiModel = (NormalBeforeOrderUiModel) uiState.getValue();
            } else {
                uiModel = null;
            }

            NormalOrderPanelUiModel normalOrderPanelUiModel;
            if (uiModel != null) {
                normalOrderPanelUiModel = uiModel.getNormalOrderPanelUiModel();
                loadingVisibility = uiModel.getLoadingVisibility();
                searchProgressUiModel = uiModel.getNormalSearchProgressViewUiModel();
            } else {
                // With no ui model, loading visibility 0 equals View.VISIBLE, and the panel and
                // search-progress models stay null.
                loadingVisibility = 0;
                searchProgressUiModel = null;
                normalOrderPanelUiModel = null;
            }

            boolean geocodeError;
            HeaderState destinationPlaceText;
            boolean serviceArea;
            Slidable slideBarState;
            if (normalOrderPanelUiModel != null) {
                departurePlaceText = normalOrderPanelUiModel.getDeparturePlaceText();
                miveRiaIconsVisibility = normalOrderPanelUiModel.getMiveRiaIconsVisibility();
                destinationPlaceTextEditable = normalOrderPanelUiModel.isDestinationPlaceTextEditable();
                dispatchModeUiModel = normalOrderPanelUiModel.getDispatchModeUiModel();
                dispatchModeSelectedText = normalOrderPanelUiModel.getDispatchModeSelectedText();
                geocodeError = normalOrderPanelUiModel.isGeocodeError();
                departurePlaceTextEditable = normalOrderPanelUiModel.isDeparturePlaceTextEditable();
                slideBarState = normalOrderPanelUiModel.getSlideBarState();
                destinationPlaceText = normalOrderPanelUiModel.getDestinationPlaceText();
                dispatchModeTabVisibility = normalOrderPanelUiModel.getDispatchModeTabVisibility();
                departureBackground = normalOrderPanelUiModel.getDepartureBackground();
                destinationBackground = normalOrderPanelUiModel.getDestinationBackground();
                serviceArea = normalOrderPanelUiModel.isServiceArea();
                dispatchModeSelectedVisibility = normalOrderPanelUiModel.getDispatchModeSelectedVisibility();
                dispatchModePagerUserInput = normalOrderPanelUiModel.isDispatchModePagerUserInput();
            } else {
                // With no panel model, visibilities default to 0 (View.VISIBLE), flags to false
                // and references to null.
                dispatchModePagerUserInput = false;
                miveRiaIconsVisibility = 0;
                destinationPlaceTextEditable = false;
                geocodeError = false;
                departurePlaceTextEditable = false;
                dispatchModeTabVisibility = 0;
                serviceArea = false;
                dispatchModeSelectedVisibility = 0;
                slideBarState = null;
                departurePlaceText = null;
                dispatchModeUiModel = null;
                dispatchModeSelectedText = null;
                destinationPlaceText = null;
                departureBackground = null;
                destinationBackground = null;
            }
            if (uiStateDirtyFlags != 0) {
                dirtyFlags |= geocodeError ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= serviceArea ? 0x80L : 0x40L;
            }
            // Example: with no panel model, geocodeError is false, so the error text gets
            // View.GONE.
            geocodeErrorVisibility = geocodeError ? View.VISIBLE : View.GONE;

            // the header icon depends on whether the place is inside the service area
            Context context;
            int drawableResId;
            // The header icon depends only on serviceArea; with no panel model, serviceArea is
            // false and the out-of-service icon is used. The drawable is loaded again on every
            // state pass.
            if (serviceArea) {
                context = getRoot().getContext();
                drawableResId = ResourceIds2.headerIconInServiceArea;
            } else {
                context = getRoot().getContext();
                drawableResId = ResourceIds2.headerIconOutOfServiceArea;
            }
            headerIcon = AppCompatResources.getDrawable(context, drawableResId);

            Slidable.ImageSpec slideBarHelp;
            Slidable.SlidableWithButton.ButtonSpec slideBarButton;
            int slideBarSupplementTextResId;
            if (slideBarState != null) {
                // The help tint and the not-slidable text colour are read back from the slide bar
                // view itself, and only when a slide bar state exists; otherwise 0 is written to
                // the view.
                slideBarHelpIconTintColor = this.slideBar.getHelpIconTintColor();
                slideBarThumbIcon = slideBarState.getIconRes();
                slideBarSupplementTextResId = slideBarState.getTextRes();
                slideBarNotSlidableTextColor = this.slideBar.getNotSlidableTextColor();
                slideBarIsSlidable = slideBarState.getEnabled();
                slideBarHelp = slideBarState.getImage();
                // The slide bar text is resolved through the root view's context.
                slideBarText = slideBarState.getText(getRoot().getContext());
                slideBarNotSlidableBackgroundColor = slideBarState.getColor();
                slideBarButton = slideBarState.getButtonSpec();
            } else {
                slideBarText = null;
                slideBarNotSlidableBackgroundColor = 0;
                slideBarSupplementTextResId = 0;
                slideBarNotSlidableTextColor = 0;
                slideBarHelpIconTintColor = 0;
                slideBarButton = null;
                slideBarThumbIcon = 0;
                slideBarIsSlidable = false;
                slideBarHelp = null;
            }

            // All destination-row values come from the destination HeaderState; with none, its
            // text, hint, subtext and text style are null and both visibilities are 0.
            if (destinationPlaceText != null) {
                destinationText = destinationPlaceText.getTitle();
                destinationTextStyle = destinationPlaceText.getIcon();
                destinationSubTextVisibility = destinationPlaceText.getSubtitleVisibility();
                destinationHint = destinationPlaceText.getTitleHint();
                destinationSubText = destinationPlaceText.getSubtitle();
                destinationTextVisibility = destinationPlaceText.getTitleVisibility();
            } else {
                destinationText = null;
                destinationTextVisibility = 0;
                destinationTextStyle = null;
                destinationSubTextVisibility = 0;
                destinationHint = null;
                destinationSubText = null;
            }

            // The supplement text is resolved from the resource id taken from the slide bar state.
            slideBarSupplementText = getRoot().getContext().getString(slideBarSupplementTextResId);
            // Help shows only when an image spec exists and reports itself visible.
            slideBarShowHelp = slideBarHelp != null ? slideBarHelp.isVisible() : false;
            int slideBarButtonTextResId;
            // With no button spec, the button is hidden and disabled, and its text resource id is
            // 0.
            if (slideBarButton != null) {
                slideBarShowButton = slideBarButton.isVisible();
                slideBarButtonEnabled = slideBarButton.isEnabled();
                slideBarButtonTextResId = slideBarButton.getButtonTextRes();
            } else {
                slideBarButtonTextResId = 0;
                slideBarShowButton = false;
                slideBarButtonEnabled = false;
            }
            slideBarButtonText = getRoot().getContext().getString(slideBarButtonTextResId);
        } else {
            // No state-related bit is set. These defaults only give every local a value, because
            // the 0xd block below does not run and nothing is written.
            destinationPlaceTextEditable = false;
            dispatchModePagerUserInput = false;
            dispatchModeSelectedVisibility = 0;
            dispatchModeTabVisibility = 0;
            miveRiaIconsVisibility = 0;
            loadingVisibility = 0;
            dispatchModeSelectedText = null;
            dispatchModeUiModel = null;
            departurePlaceTextEditable = false;
            destinationBackground = null;
            departurePlaceText = null;
            headerIcon = null;
            departureBackground = null;
            slideBarNotSlidableBackgroundColor = 0;
            slideBarIsSlidable = false;
            slideBarButtonEnabled = false;
            slideBarHelpIconTintColor = 0;
            geocodeErrorVisibility = 0;
            destinationTextVisibility = 0;
            slideBarNotSlidableTextColor = 0;
            slideBarShowButton = false;
            slideBarShowHelp = false;
            slideBarThumbIcon = 0;
            destinationSubTextVisibility = 0;
            destinationHint = null;
            destinationText = null;
            destinationTextStyle = null;
            slideBarButtonText = null;
            slideBarSupplementText = null;
            slideBarText = null;
            searchProgressUiModel = null;
            destinationSubText = null;
            orderStartCallback = null;
            searchCancelCallback = null;
            orderCancelCallback = null;
            searchProgressUiAction = null;
            searchProgressUiEvent = null;
        }
        // Writes all state-derived values together, so any one of an emission, a new view model or
        // a full invalidation refreshes the whole panel.
        if ((dirtyFlags & 0xdL) != 0) {
            BackgroundBinding.applyBackground(this.contentLayout, departureBackground);
            // The departure row is clickable and focusable only while its place text is editable,
            // which controls whether ClickCallback source 1 can fire; the destination row follows
            // the same rule for source 2.
            contentLayout.setClickable(departurePlaceTextEditable);
            contentLayout.setFocusable(departurePlaceTextEditable);
            this.header.setIcon(headerIcon);
            this.header.setItem(departurePlaceText);
            BackgroundBinding.applyBackground(this.bottomLayout, destinationBackground);
            bottomLayout.setClickable(destinationPlaceTextEditable);
            bottomLayout.setFocusable(destinationPlaceTextEditable);
            // Sets whether the user may swipe the pager before submitting the dispatch-mode model.
            ViewPager2KtKt.setPagerUserInputEnabled(this.pager, dispatchModePagerUserInput);
            ViewPagerExtensionsKt.submitPanelModel(this.pager, dispatchModeUiModel);
            this.rightLayout.setVisibility(dispatchModeSelectedVisibility);
            TextViewBindingAdapter.setText(this.titleText, dispatchModeSelectedText);
            this.tabs.setVisibility(dispatchModeTabVisibility);
            this.buttonRow.setVisibility(miveRiaIconsVisibility);
            this.loadingAnimation.setVisibility(loadingVisibility);
            // The destination row reuses statusText: hint, text, hint colour and visibility all
            // come from the destination HeaderState.
            TextViewExtKt.applyHint(this.statusText, destinationHint);
            TextViewExtKt.applyText(this.statusText, destinationText);
            TextColorBinding.applyHintColor(this.statusText, destinationTextStyle);
            this.statusText.setVisibility(destinationTextVisibility);
            this.mTitleText.setVisibility(geocodeErrorVisibility);
            SlideBarKt.setButtonText(this.slideBar, slideBarButtonText);
            SlideBarKt.setHelpIconTintColor(this.slideBar, slideBarHelpIconTintColor);
            SlideBarKt.setIsEnabledButton(this.slideBar, slideBarButtonEnabled);
            SlideBarKt.setIsSlidable(this.slideBar, slideBarIsSlidable);
            SlideBarKt.setNotSlidableBackgroundColor(this.slideBar, slideBarNotSlidableBackgroundColor);
            SlideBarKt.setNotSlidableTextColor(this.slideBar, slideBarNotSlidableTextColor);
            SlideBarKt.setShowButton(this.slideBar, slideBarShowButton);
            SlideBarKt.setShowHelp(this.slideBar, slideBarShowHelp);
            SlideBarKt.setSupplementText(this.slideBar, slideBarSupplementText);
            SlideBarKt.setText(this.slideBar, slideBarText);
            SlideBarKt.setThumbIcon(this.slideBar, slideBarThumbIcon);
            NormalSearchProgressViewKt.bindUiModel(this.searchProgress, searchProgressUiModel);
            TextViewExtKt.applyText(this.infoText, destinationSubText);
            this.infoText.setVisibility(destinationSubTextVisibility);
        }
        // 0x8 is set only by invalidateAll, so the debounced click listeners and the fixed panel
        // icon are attached on full invalidations, not on every state change.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewClickKt.setDebouncedClickListener(contentLayout, mCallbackOrder);
            ViewClickKt.setDebouncedClickListener(bottomLayout, mCallbackSearch);
            AppCompatImageView view = this.iconImage;
            ImageViewBindingAdapter.setImageDrawable(view, AppCompatResources.getDrawable(view.getContext(), ResourceIds2.panelIcon));
        }
        // The slide bar and search-progress listeners are reattached whenever the view model
        // changes, so they always point at the current one.
        if ((dirtyFlags & 0xcL) != 0) {
            SlideBarKt.setButtonClickListener(this.slideBar, orderStartCallback);
            SlideBarKt.setOnCompleteSlideListener(this.slideBar, searchCancelCallback);
            SlideBarKt.setHelpClickListener(this.slideBar, orderCancelCallback);
            NormalSearchProgressViewKt.bindUiAction(this.searchProgress, searchProgressUiAction);
            NormalSearchProgressViewKt.bindUiEvent(this.searchProgress, searchProgressUiEvent);
        }
        // Runs on every pass, whatever the flags, so pending changes in the included header are
        // applied along with this binding.
        executeBindingsOn(header);
    }

    @Override
    public final void onClick(int sourceId) {
        // localize variables for thread safety
        if (sourceId != 1) {
            // Source 2 calls the destination handler and source 1 the departure handler; any other
            // id, or a null view model, does nothing.
            if (sourceId == 2) {
                NormalBeforeOrderFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClickDestinationPlace();
                }
            }
        } else {
            NormalBeforeOrderFragmentViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onClickDeparturePlace();
            }
        }
    }

    /**
     * A reusable Function0 that the slide bar calls through setHelpClickListener. invoke forwards
     * to onClickSlideBarHelp on the held view model and returns null in place of Unit.
     */
    public static class OrderCancelCallback implements kotlin.jvm.functions.Function0 {
        public NormalBeforeOrderFragmentViewModel viewModel;
        @Override
        public kotlin.Unit invoke() {
        this.viewModel.onClickSlideBarHelp();
        return null;
        }

        public OrderCancelCallback setViewModel(NormalBeforeOrderFragmentViewModel value) {
            this.viewModel = value;
            // Returns null for a null view model, so the binding passes no listener rather than a
            // holder with nothing to call.
            return ((value == null) ? null : this);
        }
    }
    /**
     * Attached through setOnCompleteSlideListener; invoke forwards to onCompleteSlide on the held
     * view model.
     */
    public static class SearchCancelCallback implements kotlin.jvm.functions.Function0 {
        public NormalBeforeOrderFragmentViewModel viewModel;
        @Override
        public kotlin.Unit invoke() {
        this.viewModel.onCompleteSlide();
        return null;
        }

        public SearchCancelCallback setViewModel(NormalBeforeOrderFragmentViewModel value) {
            this.viewModel = value;
            return ((value == null) ? null : this);
        }
    }
    /**
     * Attached through setButtonClickListener; invoke forwards to onClickSlideBarButton on the
     * held view model.
     */
    public static class OrderStartCallback implements kotlin.jvm.functions.Function0 {
        public NormalBeforeOrderFragmentViewModel viewModel;
        @Override
        public kotlin.Unit invoke() {
        this.viewModel.onClickSlideBarButton();
        return null;
        }

        public OrderStartCallback setViewModel(NormalBeforeOrderFragmentViewModel value) {
            this.viewModel = value;
            return ((value == null) ? null : this);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id returns false.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((NormalBeforeOrderFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
