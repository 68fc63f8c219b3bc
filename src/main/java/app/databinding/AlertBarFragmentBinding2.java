/*
 * Binds an alert bar layout to an AlertBarFragmentViewModel. The container's click listener comes
 * from the view model, and the root layout's visibility and the message text come from the
 * MessageState held in the view model's alert LiveData. Setting the view model, or a change in
 * that LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the flags under the lock and writes only the views whose bits are set. The LiveData is
 * watched through registration slot 0, which is re-pointed on every state pass so that a replaced
 * view model's LiveData stops driving this layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.di2.ResourceIds3;
import app.map.state.TextViewExtKt;
import jp.soldario.userapp.domain.model.ui.MessageState;
import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.viewmodel.top.AlertBarFragmentViewModel;

public class AlertBarFragmentBinding2 extends AlertBarBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The icon is found by its view id and stored in slot 3 of the bindings array; the other
        // views are found without an id map.
        sViewsWithIds.put(ResourceIds3.alertBarIcon, 3);
    }

    @NonNull
    public final ConstraintLayout mRootLayout;
    /**
     * Bits: 0x1 the alert LiveData emitted, 0x2 the view model was replaced, 0x4 everything is
     * invalid. The constructor's call to invalidateAll replaces the initial all-ones value with
     * 0x4.
     */
    public long mDirtyFlags = -1L;

    public AlertBarFragmentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, message 1, container 2, icon 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AlertBarFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable registration slot, which the alert LiveData uses at index
        // 0.
        super(bindingComponent, root, 1, (View) bindings[2], (ImageView) bindings[3], (TextView) bindings[1]);
        container.setTag(null);
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        message.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view once the view
        // model has been set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks used in executeBindings (0x7 and 0x6), so a full
            // invalidation refreshes both the listener and the alert content.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0 :
                return onChangeViewModelLiveData((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelLiveData(LiveData object, int fieldId) {
        // Only field 0, the LiveData value itself, counts as a change. Any other field returns
        // false and schedules no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AlertBarFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners, then schedules the rebind that applies the new view model.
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
        AlertBarFragmentViewModel viewModel = this.viewModel;
        int alertLiveDataVisibility = 0;
        LiveData alertLiveData = null;
        Text alertLiveDataMessage = null;
        MessageState alertLiveDataMessageState = null;
        View.OnClickListener viewModelAlertClickListener = null;

        // Example: a LiveData emission alone sets 0x1. Since 0x1 & 0x7 is non-zero, the state is
        // read here, but 0x1 & 0x6 is zero, so the click listener is neither re-read nor
        // reapplied.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.alertClickListener
                    viewModelAlertClickListener = viewModel.getAlertClickListener();
                }

                if (viewModel != null) {
                    // read viewModel.alertLiveData
                    alertLiveData = viewModel.getAlertLiveData();
                }
            // Runs on every state pass. Passing null when there is no view model drops the
            // observer of the previous LiveData.
            updateLiveDataRegistration(0, alertLiveData);

                if (alertLiveData != null) {
                    // read viewModel.alertLiveData.getValue()
                    alertLiveDataMessageState = (MessageState) alertLiveData.getValue();
                }

                // With no state, visibility stays 0, which equals View.VISIBLE, and the message
                // stays null.
                if (alertLiveDataMessageState != null) {
                    // read viewModel.alertLiveData.getValue().visibility (the state's padding, GONE but for a closeable message)
                    alertLiveDataVisibility = alertLiveDataMessageState.getPadding();
                    // read viewModel.alertLiveData.getValue().message
                    alertLiveDataMessage = alertLiveDataMessageState.getMessage();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.container.setOnClickListener(viewModelAlertClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mRootLayout.setVisibility(alertLiveDataVisibility);
            TextViewExtKt.applyText(this.message, alertLiveDataMessage);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id returns false so the
        // caller knows it was not applied.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((AlertBarFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
