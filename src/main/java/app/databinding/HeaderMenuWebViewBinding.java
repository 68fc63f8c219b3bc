/*
 * Binds a vertical layout that includes a header menu sub-binding above a toolbar and a web view,
 * and forwards a view model's message LiveData into that sub-binding. setPresenter and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then snapshots and
 * clears those bits, re-registers the LiveData observer, copies the message into the included
 * binding and runs that binding's executeBindings. Changes to the LiveData and to the header menu
 * arrive through onFieldChange. The included binding shares this binding's lifecycle owner,
 * invalidation and pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.di2.LayoutIds;
import app.di2.ResourceIds3;
import viewmodels.HeaderMenuViewModel;

public class HeaderMenuWebViewBinding extends WebViewBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The inner LinearLayout in slot 1 includes the header_menu layout, whose binding lands in
        // slot 2. The two id-tagged views take slots 3 and 4, which with the root at 0 gives 5
        // slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[] {"header_menu"},
            new int[] {2}, new int[] {LayoutIds.header_menu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.resIdWa, 3);
        sViewsWithIds.put(ResourceIds3.resIdDb, 4);
    }

    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout mboundView1;

    public long mDirtyFlags = -1L;

    public HeaderMenuWebViewBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HeaderMenuWebViewBinding(DataBindingComponent bindingComponent, View root, Object[]
                bindings) {
        // Local field count 2 reserves observer slot 0 for the presenter's message LiveData and
        // slot 1 for the included header menu. These match the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (HeaderMenuBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (jp.soldario.userapp.view.custom_view.MTWebView) bindings[4]
            );
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.presenterHolder);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work while the included header menu still has unexecuted bindings,
        // even when this binding's own flags are clear.
        if (this.presenterHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full refresh. Only this bit pushes the fixed visibility and
                // loading values, and because it is also inside the 0xd mask the message is
                // rebound as well.
                mDirtyFlags = 0x8L;
        }
        this.presenterHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the presenter's message LiveData and local field 1 is the included
        // header menu. Each handler sets its own bit and returns true only for fieldId 0, which
        // stands for a change of the whole object.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeHeaderMenu((HeaderMenuBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLiveData(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderMenu(HeaderMenuBinding HeaderMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its own LiveData observers follow the same
        // lifecycle.
        this.presenterHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setPresenter(HeaderMenuViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterHolderMessage = null;
        HeaderMenuViewModel presenter = mPresenter;
        LiveData<java.lang.String> presenterMessage = null;

        // The mask 0xd combines the LiveData bit 0x1, the presenter bit 0x4 and the full-refresh
        // bit 0x8. It leaves out the header-menu bit 0x2, so a change inside the included binding
        // does not re-read the message. For example, after setPresenter the flags are 0x4, and 0x4
        // & 0xd = 0x4, so this block runs.
        if ((dirtyFlags & 0xdL) != 0) {

                if (presenter != null) {
                    presenterMessage = presenter.getMessage();
                }
                // This runs even when presenterMessage is null, so slot 0 always tracks whichever
                // LiveData the current presenter exposes and replaces any earlier one.
                updateLiveDataRegistration(0, presenterMessage);

                if (presenterMessage != null) {
                    presenterHolderMessage = presenterMessage.getValue();
                }
        }
        // Runs only on a full refresh, because these three header-menu values are constants.
        if ((dirtyFlags & 0x8L) != 0) {
            this.presenterHolder.setSecondaryVisible(false);
            this.presenterHolder.setPrimaryVisible(true);
            this.presenterHolder.setLoading(false);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.presenterHolder.setMessage(presenterHolderMessage);
        }
        // Executes the included binding in the same pass, after its variables were set above.
        executeBindingsOn(this.presenterHolder);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.presenter == variableId) {
            setPresenter((HeaderMenuViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
