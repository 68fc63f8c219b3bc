/*
 * Binds a QR intro layout to a QRIntroViewModel by installing two debounced click actions. The
 * content layout runs the view model's onNeverAskClick through a cached StartListener. The action
 * button runs the ClickAction returned by getOnClickQRCameraStartButtonListener. Nothing is
 * observed, so the listeners change only when setViewModel marks bit 0x1 or a full refresh marks
 * bit 0x2; either bit makes executeBindings read the view model again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.di2.ResourceIds3;
import jp.soldario.userapp.view.qr.view_model.QRIntroViewModel;

public class QRIntroBinding2 extends QRIntroBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Four id-only views fill slots 3 to 6 of the seven-slot array; slots 1 and 2 are tagged
        // views and slot 0 is the root.
        sViewsWithIds.put(ResourceIds3.resIdL8, 3);
        sViewsWithIds.put(ResourceIds3.resIdW4, 4);
        sViewsWithIds.put(ResourceIds3.resIdV4, 5);
        sViewsWithIds.put(ResourceIds3.resIdR6, 6);
    }
    public final ConstraintLayout rootLayout;
    /**
     * Created on the first bind and reused afterwards; only its target view model is swapped.
     */
    public StartListener viewModelStartListener;

    public QRIntroBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public QRIntroBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , 0
                , (AppCompatTextView) (bindings[5])
                , (AppCompatTextView) (bindings[4])
                , (AppCompatImageView) (bindings[6])
                , (LinearLayoutCompat) (bindings[1])
                , (MaterialButton) (bindings[2])
                , (AppCompatImageView) (bindings[3])
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override public void invalidateAll() {
        // Full-refresh bit; the shared 0x3 mask makes it reread the view model exactly as bit 0x1
        // does.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object e, int fieldId) {
        // No observable fields are registered (local field count 0), so this always reports no
        // change.
        return false;
    }
    @Override
    public void setViewModel(QRIntroViewModel variable) {
        this.mViewModel = variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        ClickAction viewModelCloseAction = null;
        StartListener viewModelOnStartClick = null;
        QRIntroViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCloseAction()
                    viewModelCloseAction = viewModel.getOnClickQRCameraStartButtonListener();
                    // read viewModel::onStartClick
                    viewModelOnStartClick = (((viewModelStartListener == null) ? (viewModelStartListener = new StartListener()) : viewModelStartListener).setValue(viewModel));
                }
        }
        // Both listeners are always set together, so binding a null view model clears both.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewClickKt.setDebouncedClickListener(this.contentLayout, viewModelOnStartClick);
            ViewClickKt.setDebouncedClickListener(this.actionButton, viewModelCloseAction);
        }
    }
    public static class StartListener implements ClickAction{
        public QRIntroViewModel value;
        public StartListener setValue(QRIntroViewModel value) {
            this.value = value;
            // Returning null for a null view model lets executeBindings pass that null straight to
            // setDebouncedClickListener.
            return value == null ? null : this;
        }
        @Override
        public void perform(){
            // Forwards to onNeverAskClick on the view model stored by the last setValue call.
            value.onNeverAskClick();
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id yields false.
        if (jp.soldario.userapp.BR.viewModel == variableId) {
            setViewModel((QRIntroViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
