/*
 * Exposes the divider, icon and four text views of an item-info row and declares the bindable
 * ItemInfo variable, whose setter a concrete subclass implements. The constructor only stores the
 * view references it is given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.branemex.ui.ItemInfo;

public abstract class ItemInfoBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView captionView;
    /**
     * Bindable ItemInfo behind the abstract setItemInfo; it may hold null, as the setter's
     * parameter allows.
     */
    @Bindable
    public ItemInfo mItemInfo;
    @NonNull
    public final AppCompatTextView labelView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView titleView;

    /**
     * The four text views map in order to caption, label, subtitle and title.
     */
    public ItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View View
            , AppCompatImageView AppCompatImageView
            , AppCompatTextView AppCompatTextView
            , AppCompatTextView AppCompatTextView1
            , AppCompatTextView AppCompatTextView2
            , AppCompatTextView AppCompatTextView3
    ) {
        // The plain View parameter becomes dividerView and the AppCompatImageView becomes iconView
        // before the text views are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = View;
        this.iconView = AppCompatImageView;
        this.captionView = AppCompatTextView;
        this.labelView = AppCompatTextView1;
        this.subtitleView = AppCompatTextView2;
        this.titleView = AppCompatTextView3;
    }
    /**
     * The parameter is nullable, so a concrete binding has to cope with a row that has no item.
     */
    public abstract void setItemInfo(@Nullable ItemInfo itemInfo);

}
