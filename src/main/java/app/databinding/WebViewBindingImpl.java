/*
 * Binds a LinearLayout that holds an included header and an MTWebView, treating the header binding
 * as a child. Invalidation, pending checks, lifecycle owner and execution are all forwarded to it.
 * Bit 2 of mDirtyFlags marks a full rebind, which resets three header variables to false. Bit 1
 * marks a header change, which only lets the header's own bindings run. executeBindings ends every
 * pass by running the header's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.soldario.userapp.view.custom_view.MTWebView;
import app.di2.ResourceIds3;
import app.di2.ResourceIds4;

public class WebViewBindingImpl extends WebViewBinding3 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout root;

    static {
        // Three slots: the root at 0, the header include at 1 and the web view at 2.
        // setIncludes(0, ...) declares the include as a child of slot 0, tagged header_menu,
        // stored at slot 1 and inflated from ResourceIds4.layoutHeaderMenu.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] { "header_menu" }, new int[] { 1 }, new int[] { ResourceIds4.layoutHeaderMenu });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds3.webView, 2);
    }

    public WebViewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public WebViewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] batchBindings) {
        // The 1 is one local observable field, id 0, which onFieldChange maps to the header.
        super(bindingComponent, view, 1
                , (HeaderMenuBinding) batchBindings[1]
                , (MTWebView) batchBindings[2]
        );
        // Makes this binding the header's container; it must run after super has assigned header.
        setContainedBinding(header);
        this.root = (LinearLayout) batchBindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeHeader(SettingsDialogBinding header, int localFieldId) {
        // The second argument here is the field id passed from onFieldChange. Bit 1 does not match
        // the 0x2 test in executeBindings, so a header change alone leads only to
        // executeBindingsOn(header).
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header's own pending work counts too, so a caller waiting on this binding also waits
        // for the header.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind flag, and header.invalidateAll runs as well so both
            // bindings redo all their values.
            mDirtyFlags = 2;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((SettingsDialogBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header binding uses the same lifecycle owner as this one.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the flags are 2, and 2 & 2 is nonzero, so the header's primary
        // visibility, secondary visibility and loading are set to false. After a header change
        // alone the flags are 1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            header.setPrimaryVisible(false);
            header.setSecondaryVisible(false);
            header.setLoading(false);
        }
        // Runs on every pass, even when no flag was set, so the header's pending values are
        // applied whenever this binding executes.
        ViewDataBinding.executeBindingsOn(header);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set although nothing is stored.
        return true;
    }
}
