/*
 * Holds an image banner layout's two views and inflates that layout through the data binding
 * library, optionally attaching it to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class ImageBannerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView bannerImage;

    @NonNull
    public final RelativeLayout bannerContainer;

    public ImageBannerBinding(Object obj, View view, int i10, AppCompatImageView appCompatImageView, RelativeLayout relativeLayout) {
        super(obj, view, i10);
        this.bannerImage = appCompatImageView;
        this.bannerContainer = relativeLayout;
    }

    /**
     * viewGroup and z10 go straight to inflateInternal as the parent and attach flag. With z10
     * true the inflated root is added to viewGroup; with a null component the default one is not
     * used.
     */
    @NonNull
    public static ImageBannerBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10) {
        // The binding is inflated without a component
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(layoutInflater, viewGroup, z10, null);
    }

    @NonNull
    public static ImageBannerBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z10, Object obj) {
        return (ImageBannerBinding) ViewDataBinding.inflateInternal(layoutInflater, ResourceIds4.layoutImageBanner, viewGroup, z10, obj);
    }
}
