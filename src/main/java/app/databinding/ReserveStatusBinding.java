/*
 * Binds a status panel to a PremiumViewModelContract whose getState() LiveData carries a
 * ReserveStatusData: padding, status text and four visibility values. setViewModel, invalidateAll
 * and emissions of that LiveData each set a dirty bit and request a rebind. executeBindings then
 * re-registers the LiveData and applies the current ReserveStatusData to the views. When the view
 * model itself changed or all was invalidated, it also rebinds two click handlers. These handlers
 * are reusable holder objects kept in fields; on click they call load() or reset() on the current
 * view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.map.state.Dimension;
import app.map.state.TextViewExtKt;
import app.map.state.ViewPaddingKt;
import status.ReserveStatusData;
import app.resources.ViewIds;
import app.viewmodel.premium.PremiumViewModelContract;
import jp.soldario.userapp.domain.model.ui.Text;

public class ReserveStatusBinding extends PageDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        SparseIntArray iViewsWithIds = viewIds;
        // The four views found by id take slots 5 to 8; the root and the four tagged views before
        // them fill slots 0 to 4.
        iViewsWithIds.put(ViewIds.statusTitle, 5);
        iViewsWithIds.put(ViewIds.statusSubtitle, 6);
        iViewsWithIds.put(ViewIds.statusImage, 7);
        iViewsWithIds.put(ViewIds.statusCaption, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout outerLayout;
    // variables
    public ReserveStatusBinding.ActionListener actionListener;
    public ReserveStatusBinding.RefreshListener refreshListener;
    /**
     * Bits: 0x1 means the state LiveData emitted, 0x2 the view model was replaced, and 0x4 a full
     * invalidation. The constructor's invalidateAll replaces the -1 start value with 0x4.
     */
    public long dirtyFlags = -1L;

    public ReserveStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    public ReserveStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single LiveData slot used for getState().
        super(bindingComponent, root, 1
            , (TextView) bindings[8]
            , (Group) bindings[4]
            , (ImageView) bindings[7]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the tags of the views that were found by tag, now that fields hold them.
        this.detailGroup.setTag(null);
        this.outerLayout = (ConstraintLayout) bindings[0];
        this.outerLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.dateView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only fieldId 0 sets bit 0x1 and returns true to request a rebind.
     */
    private boolean onDataChanged(LiveData Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((LiveData) variable, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PremiumViewModelContract State) {
        this.viewModel = State;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PremiumViewModelContract state = this.viewModel;
        // 0x7 covers every bit, so any rebind reapplies the state; only bits 0x2 and 0x4 also
        // touch the click handlers.
        long stateDirty = 0x7L & dirtyFlags;
        // Keeps 0 when no ReserveStatusData is present, since the null branch below does not
        // assign it.
        int detailVisibility = 0;
        Dimension padding = null;
        int statusVisibility;
        int rootVisibility;
        int layoutVisibility;
        Text statusText;
        ReserveStatusBinding.ActionListener actionClick;
        ReserveStatusBinding.RefreshListener refreshClick;
        if (stateDirty != 0L) {
            // Handlers are bound only when bit 0x2 or 0x4 is set and the view model is non-null.
            // Otherwise both are null, and after a switch to a null view model that null is passed
            // to setDebouncedClickListener.
            if ((dirtyFlags & 0x6L) != 0L && state != null) {
                // click handlers are created once and rebound to the current state
                ReserveStatusBinding.ActionListener actionHolder = actionListener;
                if (actionHolder == null) {
                    actionHolder = new ReserveStatusBinding.ActionListener();
                    actionListener = actionHolder;
                }
                actionClick = actionHolder.bind(state);
                ReserveStatusBinding.RefreshListener refreshHolder = refreshListener;
                if (refreshHolder == null) {
                    refreshHolder = new ReserveStatusBinding.RefreshListener();
                    refreshListener = refreshHolder;
                }
                refreshClick = refreshHolder.bind(state);
            } else {
                actionClick = null;
                refreshClick = null;
            }
            LiveData Data;
            if (state != null) {
                Data = state.getState();
            } else {
                Data = null;
            }
            // Points slot 0 at the current view model's state LiveData, so only its emissions set
            // bit 0x1.
            updateLiveDataRegistration(0, Data);
            ReserveStatusData viewConfig;
            if (Data != null) {
                viewConfig = (ReserveStatusData) Data.getValue();
            } else {
                viewConfig = null;
            }
            if (viewConfig != null) {
                padding = viewConfig.getPadding();
                statusText = viewConfig.getStatusText();
                statusVisibility = viewConfig.getStatusVisibility();
                detailVisibility = viewConfig.getDetailVisibility();
                rootVisibility = viewConfig.getRootVisibility();
                layoutVisibility = viewConfig.getLayoutVisibility();
            } else {
                layoutVisibility = 0;
                statusVisibility = 0;
                rootVisibility = 0;
                statusText = null;
            }
        } else {
            layoutVisibility = 0;
            statusVisibility = 0;
            rootVisibility = 0;
            statusText = null;
            actionClick = null;
            refreshClick = null;
        }
        if (stateDirty != 0L) {
            detailGroup.setVisibility(detailVisibility);
            ViewPaddingKt.applyPadding(outerLayout, padding);
            outerLayout.setVisibility(rootVisibility);
            rootLayout.setVisibility(layoutVisibility);
            TextViewExtKt.applyText(statusView, statusText);
            statusView.setVisibility(statusVisibility);
        }
        // On a state emission alone (mask 0x1) this branch is skipped, so the existing click
        // listeners stay in place.
        if ((dirtyFlags & 0x6L) != 0L) {
            ViewClickKt.setDebouncedClickListener(this.rootLayout, actionClick);
            ViewClickKt.setDebouncedClickListener(this.dateView, refreshClick);
        }
    }
    /**
     * A reusable click action: bind points it at a view model and returns itself, or returns null
     * for a null view model. perform calls load() on the stored view model, so it needs a non-null
     * holder.
     */
    public static class ActionListener implements ClickAction {
        public PremiumViewModelContract holder;
        @Override
        public void perform() {
            this.holder.load();
        }
        public ReserveStatusBinding.ActionListener bind(PremiumViewModelContract value) {
            holder =value;
            return (value == null) ? null : this;
        }
    }
    /**
     * Same pattern as ActionListener, but perform calls reset() on the stored view model.
     */
    public static class RefreshListener implements ClickAction {
        public PremiumViewModelContract holder;
        @Override
        public void perform() {
            this.holder.reset();
        }
        public ReserveStatusBinding.RefreshListener bind(PremiumViewModelContract value) {
            holder =value;
            return (value == null) ? null : this;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false without effect.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((PremiumViewModelContract) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
