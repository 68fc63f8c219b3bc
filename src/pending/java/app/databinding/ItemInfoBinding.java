package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.branemex.ui.ItemInfo;

/**
 * Base binding for one item info row bound from an ItemInfo.
 */
public abstract class ItemInfoBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView titleText;
    @Bindable
    public ItemInfo mItemInfo;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView unitText;

    /**
     * The four text views map in order to title, value, subtitle and unit.
     */
    public ItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View View
            , AppCompatImageView AppCompatImageView
            , AppCompatTextView AppCompatTextView
            , AppCompatTextView AppCompatTextView1
            , AppCompatTextView AppCompatTextView2
            , AppCompatTextView AppCompatTextView3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = View;
        this.iconView = AppCompatImageView;
        this.titleText = AppCompatTextView;
        this.valueText = AppCompatTextView1;
        this.subtitleText = AppCompatTextView2;
        this.unitText = AppCompatTextView3;
    }
    public abstract void setItemInfo(@Nullable ItemInfo itemInfo);

}
