/*
 * Binds a web view screen: a RelativeLayout root holding a LinearLayout with an MTWebView, plus an
 * included header_menu whose message shows the url field. Dirty bit 1 marks a whole-object change
 * of the header. Bits 2 or 4 copy the url into the header message, and bit 4, full invalidation,
 * also turns the header's primary, secondary, loading and expanded states off. Lifecycle owner,
 * invalidation and pending checks are forwarded to the header binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.soldario.userapp.view.custom_view.MTWebView;
import res.LayoutIds;
import res.ViewIds;

public class WebViewScreenBinding extends WebViewBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    public final RelativeLayout rootLayout;

    static {
        // Four slots: 0 the root, 1 the header include, 2 the web view and 3 its LinearLayout.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        // Include index 0 means the header sits directly under the root view.
        includedLayouts.setIncludes(0, new String[]{"header_menu"}, new int[]{1}, new int[]{LayoutIds.headerMenu});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.webView, 2);
        sparseIntArray.put(ViewIds.webViewLayout, 3);
    }

    public WebViewScreenBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private boolean onHeaderChanged(HeaderMenuBinding headerMenuBinding, int fieldId) {
        // Only the whole-object notification (field id 0) marks the header bit; other property ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The header's own pending work keeps this binding pending.
        return this.headerMenu.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 also falls inside the 6 mask, so a full invalidation both copies the url and
            // resets the header flags.
            this.dirtyFlags = 4L;
        }
        this.headerMenu.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((HeaderMenuBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so its lifecycle-aware bindings follow this screen.
        this.headerMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The url is read after the flags are taken, so the message shows the value current at
        // this rebind.
        String str = this.url;
        if ((dirty & 6) != 0) {
            this.headerMenu.setMessage(str);
        }
        if ((dirty & 4) != 0) {
            this.headerMenu.setPrimaryVisible(false);
            this.headerMenu.setSecondaryVisible(false);
            this.headerMenu.setLoading(false);
            this.headerMenu.setExpanded(false);
        }
        // Always runs the header's pending bindings, which applies the values just set on it.
        ViewDataBinding.executeBindingsOn(this.headerMenu);
    }

    public WebViewScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Field count 1 reserves local field 0 for the header. The casts follow the slot table:
        // slot 3 the LinearLayout, 1 the header, 2 the web view.
        super(bindingComponent, view, 1, (LinearLayout) bindings[3], (HeaderMenuBinding) bindings[1], (MTWebView) bindings[2]);
        this.dirtyFlags = -1L;
        // Makes the header's rebinds go through this binding.
        setContainedBinding(this.headerMenu);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing it.
        return true;
    }
}
