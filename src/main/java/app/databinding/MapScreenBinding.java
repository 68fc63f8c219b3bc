/*
 * Binds the map screen to a MapViewModel and an OrderStatus2 map state. The two setters and the
 * observed tool-buttons LiveData each set a dirty bit and request a rebind. executeBindings then
 * takes and clears the bits under the lock and recomputes only what those bits affect. The view
 * model supplies four click actions and, through its LiveData, the visibility of four icons, while
 * the map state decides whether the overlay view is shown. Each listener object is created once
 * and rebound to the current view model on every rebind that touches it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.di2.ResourceIds3;
import app.model.status.RideStatusItem;
import app.model.status.ToolButtons;
import jp.soldario.userapp.state.OrderStatus2;
import jp.soldario.userapp.view.custom_view.MapGestureDetectorView;
import jp.soldario.userapp.view.top.MTMapView;
import jp.soldario.userapp.viewmodel.top.map.MapViewModel;

public class MapScreenBinding extends MapBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids fill slots 6 to 12; slots 0 to 5 hold the root and the views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    public final View mOverlayView;
    /**
     * One cached instance per listener, so rebinds reuse them instead of allocating; each stays
     * null until the first rebind with a non-null view model.
     */
    public MapLocateListener mLocateListener;
    public MapRefreshListener mRefreshListener;
    public MapZoomInListener mZoomInListener;
    public MapZoomOutListener mZoomOutListener;
    public long mDirtyFlags;

    /**
     * Click action set on the compass icon; it calls onClickRouteButton on the bound view model.
     */
    public static class MapLocateListener implements ClickAction {
        public MapViewModel viewModel;

        @Override // app.binding.util.ClickAction
        public void perform() {
            this.viewModel.onClickRouteButton();
        }

        /**
         * Returns null for a null view model, so the view gets no listener rather than one whose
         * perform would throw a NullPointerException.
         */
        public MapLocateListener bind(MapViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }

    /**
     * Click action set on the recenter icon; it calls onClickMyLocationButton.
     */
    public static class MapRefreshListener implements ClickAction {
        public MapViewModel viewModel;

        @Override // app.binding.util.ClickAction
        public void perform() {
            this.viewModel.onClickMyLocationButton();
        }

        public MapRefreshListener bind(MapViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }

    /**
     * Click action set on the marker icon; it calls onClickRouteAndPriceButton.
     */
    public static class MapZoomInListener implements ClickAction {
        public MapViewModel viewModel;

        @Override // app.binding.util.ClickAction
        public void perform() {
            this.viewModel.onClickRouteAndPriceButton();
        }

        public MapZoomInListener bind(MapViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }

    /**
     * Click action set on the pin icon; it calls onClickCarButton.
     */
    public static class MapZoomOutListener implements ClickAction {
        public MapViewModel viewModel;

        @Override // app.binding.util.ClickAction
        public void perform() {
            this.viewModel.onClickCarButton();
        }

        public MapZoomOutListener bind(MapViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds3.resIdLowerN6, 6);
        sViewsWithIds.put(ResourceIds3.resIdLowerL6, 7);
        sViewsWithIds.put(ResourceIds3.resIdT4, 8);
        sViewsWithIds.put(ResourceIds3.resIdS4, 9);
        sViewsWithIds.put(ResourceIds3.resIdH2, 10);
        sViewsWithIds.put(ResourceIds3.resIdY7, 11);
        sViewsWithIds.put(ResourceIds3.resIdZ7, 12);
    }

    public MapScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root at slot 0 and twelve child views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public MapScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves registration slot 0 for the tool-buttons LiveData
        // that executeBindings observes.
        super(bindingComponent, root, 1, (Space) bindings[10], (Guideline) bindings[9], (Guideline) bindings[8], (ImageView) bindings[1], (MapGestureDetectorView) bindings[6], (MTMapView) bindings[7], (FrameLayout) bindings[0], (LottieAnimationView) bindings[11], (ImageView) bindings[12], (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[3]);
        // Every bit is set until invalidateAll below replaces them with 8, the invalidate-all bit.
        this.mDirtyFlags = -1L;
        this.markerIcon.setTag(null);
        this.mapContainer.setTag(null);
        // Slot 5 is the overlay whose visibility follows the map state; it is held in this class
        // rather than in MapBinding.
        View view = (View) bindings[5];
        this.mOverlayView = view;
        view.setTag(null);
        this.pinIcon.setTag(null);
        this.compassIcon.setTag(null);
        this.recenterIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone; it is part of every mask that executeBindings tests (10, 12 and 13), so
            // a full invalidation recomputes everything.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only registration slot 0, the tool-buttons LiveData, is observed; other slots report no
        // change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLiveData((LiveData) object, fieldId);
    }

    @Override // app.databinding.MapBinding
    public void setViewModel(MapViewModel viewModel) {
        // Bit 4 makes executeBindings rebind the listeners, re-register the tool-buttons LiveData
        // and refresh the icon visibilities.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override // app.databinding.MapBinding
    public void setMapState(OrderStatus2 mapState) {
        // Bit 2 makes executeBindings re-read the searching flag; it updates only the overlay's
        // visibility and leaves the icons alone.
        this.mapState = mapState;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    /**
     * Reached through onFieldChange when the registered LiveData emits. Field id 0 sets bit 1 and
     * returns true, which tells the binding to schedule a rebind; any other id returns false.
     */
    public final boolean onChangeLiveData(LiveData<ToolButtons> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes that arrive during this pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Dirty bits: 1 tool buttons, 2 map state, 4 view model, 8 invalidate all.
        OrderStatus2 state = this.mapState;
        MapViewModel vm = this.viewModel;
        // Mask 10 covers a map-state change or invalidate-all. When it is set, bit 32 records a
        // non-null state and bit 16 a null one, and bit 32 later decides whether isSearching is
        // read.
        long stateDirty = dirtyFlags & 10;
        boolean hasState;
        if (stateDirty != 0) {
            hasState = state != null;
            if (stateDirty != 0) {
                dirtyFlags |= hasState ? 32 : 16;
            }
        } else {
            hasState = false;
        }
        MapRefreshListener refreshListener;
        MapZoomInListener zoomInListener;
        MapZoomOutListener zoomOutListener;
        MapLocateListener locateListener;
        int markerVisibility;
        int pinVisibility;
        int compassVisibility;
        int recenterVisibility;
        // Mask 13 (tool buttons, view model or invalidate-all) recomputes the icon visibilities.
        // Listeners are rebuilt only under mask 12, so a LiveData emission alone leaves the click
        // listeners untouched.
        if ((dirtyFlags & 13) != 0) {
            if ((dirtyFlags & 12) != 0 && vm != null) {
                // Inside this branch the view model is non-null, so each bind returns the cached
                // listener itself.
                MapRefreshListener refresh = this.mRefreshListener;
                if (refresh == null) {
                    refresh = new MapRefreshListener();
                    this.mRefreshListener = refresh;
                }
                refreshListener = refresh.bind(vm);
                MapZoomInListener zoomIn = this.mZoomInListener;
                if (zoomIn == null) {
                    zoomIn = new MapZoomInListener();
                    this.mZoomInListener = zoomIn;
                }
                zoomInListener = zoomIn.bind(vm);
                MapZoomOutListener zoomOut = this.mZoomOutListener;
                if (zoomOut == null) {
                    zoomOut = new MapZoomOutListener();
                    this.mZoomOutListener = zoomOut;
                }
                zoomOutListener = zoomOut.bind(vm);
                MapLocateListener locate = this.mLocateListener;
                if (locate == null) {
                    locate = new MapLocateListener();
                    this.mLocateListener = locate;
                }
                locateListener = locate.bind(vm);
            } else {
                locateListener = null;
                refreshListener = null;
                zoomInListener = null;
                zoomOutListener = null;
            }
            // Registering again on each pass points the observer at the current view model's
            // LiveData, or drops it when the view model is null; the value is then read once for
            // this pass.
            LiveData<ToolButtons> toolButtonsData = vm != null ? vm.getToolButtons() : null;
            updateLiveDataRegistration(0, toolButtonsData);
            ToolButtons toolButtons = toolButtonsData != null ? toolButtonsData.getValue() : null;
            RideStatusItem routeButton;
            RideStatusItem carButton;
            RideStatusItem myLocationButton;
            RideStatusItem routeAndPriceButton;
            if (toolButtons != null) {
                routeButton = toolButtons.getShowRouteButton();
                carButton = toolButtons.getShowCarButton();
                myLocationButton = toolButtons.getMyLocationButton();
                routeAndPriceButton = toolButtons.getShowRouteAndPriceButton();
            } else {
                routeAndPriceButton = null;
                carButton = null;
                routeButton = null;
                myLocationButton = null;
            }
            // A missing item or a missing ToolButtons value gives 0, which is View.VISIBLE. For
            // example, a null view model leaves all four icons visible. The compass follows the
            // route button, the pin the car button, the recenter icon the my-location button and
            // the marker the route-and-price button.
            compassVisibility = routeButton != null ? routeButton.getVisibility() : 0;
            pinVisibility = carButton != null ? carButton.getVisibility() : 0;
            recenterVisibility = myLocationButton != null ? myLocationButton.getVisibility() : 0;
            markerVisibility = routeAndPriceButton != null ? routeAndPriceButton.getVisibility() : 0;
        } else {
            markerVisibility = 0;
            compassVisibility = 0;
            pinVisibility = 0;
            recenterVisibility = 0;
            refreshListener = null;
            locateListener = null;
            zoomInListener = null;
            zoomOutListener = null;
        }
        boolean isSearching;
        // The state is read only when bit 32 shows it was non-null on this pass.
        if ((dirtyFlags & 32) != 0 && state != null) {
            isSearching = state.isSearching();
        } else {
            isSearching = false;
        }
        int overlayVisibility;
        // Example: a state whose isSearching() returns true shows the overlay (VISIBLE); a false
        // result or a null state gives GONE, which also removes the overlay from layout.
        if ((dirtyFlags & 10) != 0) {
            if (!hasState) {
                isSearching = false;
            }
            if ((dirtyFlags & 10) != 0) {
                dirtyFlags |= isSearching ? 128 : 64;
            }
            overlayVisibility = isSearching ? View.VISIBLE : View.GONE;
        } else {
            overlayVisibility = 0;
        }
        if ((dirtyFlags & 12) != 0) {
            // When the view model is null, all four icons are passed null listeners.
            ViewClickKt.setDebouncedClickListener(this.markerIcon, zoomInListener);
            ViewClickKt.setDebouncedClickListener(this.pinIcon, zoomOutListener);
            ViewClickKt.setDebouncedClickListener(this.compassIcon, locateListener);
            ViewClickKt.setDebouncedClickListener(this.recenterIcon, refreshListener);
        }
        // A map-state change alone (bit 2) skips this block and updates only the overlay below.
        if ((dirtyFlags & 13) != 0) {
            this.markerIcon.setVisibility(markerVisibility);
            this.pinIcon.setVisibility(pinVisibility);
            this.compassIcon.setVisibility(compassVisibility);
            this.recenterIcon.setVisibility(recenterVisibility);
        }
        if ((dirtyFlags & 10) != 0) {
            this.mOverlayView.setVisibility(overlayVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, which tells the caller that the variable does not belong to
        // this layout.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((MapViewModel) variable);
        } else if (jp.soldario.userapp.BR.mapState == variableId) {
            setMapState((OrderStatus2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
