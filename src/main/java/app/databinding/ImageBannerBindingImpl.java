/*
 * Concrete binding for the image banner layout; it binds no variables and observes nothing.
 * mapBindings fills a two-slot array whose slot 0 is the root RelativeLayout and slot 1 the image.
 * invalidateAll sets a single bit that executeBindings only clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds3;

public class ImageBannerBindingImpl extends ImageBannerBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Only bit 1 is ever set, by invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ResourceIds3.bannerImage, 1);
    }

    public ImageBannerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public ImageBannerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 0, the root, is the RelativeLayout itself and becomes bannerContainer, so this
        // class keeps no separate root field; slot 1 is the image.
        super(bindingComponent, view, 0, (AppCompatImageView) objArr[1], (RelativeLayout) objArr[0]);
        this.bannerContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set although nothing is stored.
        return true;
    }
}
