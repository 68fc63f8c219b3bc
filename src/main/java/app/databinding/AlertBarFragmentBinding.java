/*
 * Shows an alert message taken from the view model's alert LiveData and passes the same view model
 * on to an included location-accuracy layout binding. Changes are recorded as bits in mDirtyFlags
 * under the object's lock: 0x1 when the LiveData reports a change, 0x2 when a new view model is
 * set and 0x4 for a full invalidation. Setters and change callbacks only mark bits and request a
 * rebind. executeBindings later takes and clears the bits, rereads the LiveData, updates the
 * message view and then runs the included binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.di2.ResourceIds4;
import app.map.state.TextViewExtKt;
import jp.soldario.userapp.domain.model.ui.MessageState;
import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.viewmodel.top.AlertBarFragmentViewModel;

public class AlertBarFragmentBinding extends AlertBarBinding {

    /**
     * Starts with every bit set; the constructor's call to invalidateAll then narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public final AlertBarBinding2 locationLayoutBinding;

    public AlertBarFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: slot 0 holds the root location layout, slot 1 the
        // message text and slot 2 the included binding described by sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, // bindingComponent,
                root, // root
                3,
                sIncludes, // includes
                sViewsWithIds // views with IDs
        ));

    }

    public AlertBarFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,  // bindingComponent
                root, // root
                1, // localFieldCount
                (RelativeLayout) bindings[0], // locationLayout
                (TextView) bindings[1] // messageText
        );
        this.locationLayout.setTag(null);
        this.messageText.setTag(null);
        this.locationLayoutBinding = (AlertBarBinding2) bindings[2];
        // Registers the included binding as a child, so its rebind requests are routed through
        // this binding.
        setContainedBinding(
                this.locationLayoutBinding
        );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's own flags are
        // clear.
        if (locationLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        this.locationLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the alert LiveData, which executeBindings registers with
                // updateLiveDataRegistration.
                return onChangeViewModelData(((LiveData<MessageState>) object), fieldId);
        }
        return false;
    }


    public final boolean onChangeViewModelData(LiveData<MessageState> ViewModelData, int fieldId) {
        // Only field id 0 marks the data bit, and the return value tells the caller whether the
        // change was taken; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;

            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included layout observes its LiveData with the same lifecycle as this
        // one.
        this.locationLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(AlertBarFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means bits set while the views are being
            // updated are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlertBarFragmentViewModel viewModel = this.viewModel;

        int applyText_viewObjectText_visibility = 0;
        Text applyText_viewObjectText_getMessageJavaLangObjectNull = null;

        if ((dirtyFlags & 0x7L) != 0) {

                MessageState viewModelData = null;
                LiveData<MessageState> viewModelGetAlertLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getAlertLiveData()
                    viewModelGetAlertLiveData = viewModel.getAlertLiveData();
                }
                // Moves the observer on local field 0 to the current LiveData, so after a view
                // model change the new LiveData, or none, is the one watched.
                updateLiveDataRegistration(0, viewModelGetAlertLiveData);
                viewModelData = viewModelGetAlertLiveData != null ? viewModelGetAlertLiveData.getValue() : null;


                // With no view model or no value yet, the text stays null and the visibility stays
                // 0, which is View.VISIBLE.
                if (viewModelData != null) {
                    applyText_viewObjectText_getMessageJavaLangObjectNull = viewModelData.getMessage();
                    applyText_viewObjectText_visibility = viewModelData.getExtraPadding();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewExtKt.applyText(this.messageText, applyText_viewObjectText_getMessageJavaLangObjectNull);
            this.messageText.setVisibility(applyText_viewObjectText_visibility);
        }
        // Example: a LiveData update alone leaves flags at 0x1, and 0x1 & 0x6 is 0, so only the
        // message view is refreshed and the included binding keeps its view model.
        if ((dirtyFlags & 0x6L) != 0) {

            this.locationLayoutBinding.setViewModel(viewModel);
        }
        // Runs the included binding's pending work on every pass, after its view model may have
        // been replaced just above.
        ViewDataBinding.executeBindingsOn(this.locationLayoutBinding);
    }

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits inside the view at slot 0, and its binding is stored in slot 2.
        sIncludes.setIncludes(0,
                new String[] { "alert_bar_location_low_accuracy"},
                new int[] { 2},
                new int[] { ResourceIds4.alert_bar_location_low_accuracy});
        sViewsWithIds = null;
    }

    /**
     * Only the viewModel variable id is accepted; any other id returns false, so the caller learns
     * the variable does not belong to this layout.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((AlertBarFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
