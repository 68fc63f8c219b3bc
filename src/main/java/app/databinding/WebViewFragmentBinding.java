/*
 * Binds a layout whose root is a single WebView and which has no variables. mapBindings fills a
 * one-slot array with the root, the base stores it as webView, and the binding pass only clears
 * the dirty mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebViewFragmentBinding extends WebContentBinding3 {
    public static final ViewDataBinding.IncludedLayouts sparseBindingInfo = null;
    public static final SparseIntArray viewIdToResource = null;

    public long dirtyFlags = -1;

    public WebViewFragmentBinding(DataBindingComponent bindingComponent, View view) {
        // No include or id maps are needed because the only captured view is the root itself, in
        // slot 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sparseBindingInfo, viewIdToResource));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks a pass as pending; executeBindings clears it with nothing else to
            // apply.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    public WebViewFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (WebView) bindings[0]);
        this.webView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id as handled, though there is no variable to store.
        return true;
    }
}
