/*
 * Binds a screen layout whose content area includes the header menu layout as the nested binding
 * includedBar. On a full refresh it configures that header once: a fixed resource title, primary
 * and secondary items hidden, and loading off. Invalidation, the pending-bindings check, the
 * lifecycle owner and execution are all passed down to includedBar, so the nested binding stays in
 * step with this one. A change reported by includedBar only marks bit 0x1, and that bit alone
 * causes no writes of this class's own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.di2.ResourceIds;
import app.di2.ResourceIds3;
import app.di2.ResourceIds4;
import jp.soldario.userapp.view.custom_view.SystemFitRelativeLayout;

public class HeaderMenuContainerBinding extends ButtonPanelBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots are used, and slot 1 (contentLayout) includes the header_menu layout,
        // whose binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1
            , new String[] {"header_menu"}
            , new int[] {2}
            , new int[] {ResourceIds4.header_menu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.resIdJ4, 3);
        sViewsWithIds.put(ResourceIds3.resIdF2, 4);
    }
    public final SystemFitRelativeLayout rootLayout;
    public final LinearLayout contentLayout;

    public HeaderMenuContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public HeaderMenuContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , 1
                , (Button) (bindings[4])
                , (LinearLayout) (bindings[3])
                , (HeaderMenuBinding) (bindings[2])
                );
        // Makes includedBar forward its rebind requests to this binding, so it is rebound within
        // this binding's pass.
        setContainedBinding(includedBar);
        this.rootLayout = (SystemFitRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, because executeBindings always flushes
        // it.
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so a full refresh redraws the header as well.
        includedBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object e, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderMenu((HeaderMenuBinding) e, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderMenu(HeaderMenuBinding includedBar, int fieldId) {
        // Only field id 0, the whole-object change id, marks bit 0x1; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only on a full refresh; a change reported by includedBar alone (bit 0x1) skips
        // these four setters.
        if ((dirtyFlags & 0x2L) != 0) {

            this.includedBar.setTitle(getRoot().getResources().getString(ResourceIds.headerMenuTitle));
            this.includedBar.setPrimaryVisible(false);
            this.includedBar.setSecondaryVisible(false);
            this.includedBar.setLoading(false);
        }
        // Sits outside the flag checks, so the included header's own pending bindings are applied
        // on every pass, including ones it queued itself.
        ViewDataBinding.executeBindingsOn(includedBar);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedBar
        flag 1 (0x2L): null
    flag mapping end*/

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
