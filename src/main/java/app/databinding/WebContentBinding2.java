/*
 * Captures a content layout, with a nested scroll view root, a web view, title, subtitle and note
 * texts and a list, and passes them to the WebContentBinding superclass. No variables are bound.
 * invalidateAll sets bit 2, and executeBindings only clears the flags, so this binding sets no
 * view content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.di2.ResourceIds3;

public class WebContentBinding2 extends WebContentBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids fill indices 1 to 5; index 0 is the scroll view root, the only view whose tag
        // is cleared here.
        sViewsWithIds.put(ResourceIds3.contentWebView, 1);
        sViewsWithIds.put(ResourceIds3.contentTitleText, 2);
        sViewsWithIds.put(ResourceIds3.contentSubtitleText, 3);
        sViewsWithIds.put(ResourceIds3.contentNoteText, 4);
        sViewsWithIds.put(ResourceIds3.contentList, 5);
    }
    public long mDirtyFlags = -1L;
    public WebContentBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers 6 views, indices 0 to 5, into the array the second constructor
        // unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public WebContentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (RecyclerView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (NestedScrollView) bindings[0]
            , (WebView) bindings[1]
            );
        this.scrollView.setTag(null);
        setRootTag(root);
        // rebind dirty notifications
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the only bit ever set; hasPendingBindings reports true until
                // executeBindings resets the flags to 0.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and ignores the value, because this binding defines no variable
        // setters.
        return true;
    }
}
