/*
 * Holds the views of an item-info row bound to a PointHistoryItem.HeaderItem and offers static
 * factories that inflate it. inflate forwards to inflateWithComponent with a null component.
 * inflateWithComponent lets ViewDataBinding.inflateInternal inflate the layout
 * ResourceIds4.itemInfoLayoutId and return its binding, which is cast to this type. After
 * inflation, setModel on the concrete subclass supplies the HeaderItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;
import app.branemex.ui.PointHistoryItem;

public abstract class ItemInfoBinding2 extends ViewDataBinding {

    @NonNull
    public final Group detailGroup;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView noteText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final View divider;

    @Bindable
    public PointHistoryItem.HeaderItem model;

    /**
     * Parameters come in a different order from the field declarations, starting with divider and
     * ending with iconView. A caller must pass the views in exactly this order, because all six
     * text views share one type and a swap would still compile.
     */
    public ItemInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount, View divider, Group detailGroup, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView valueText, AppCompatTextView noteText, AppCompatTextView statusText, AppCompatTextView hintText, AppCompatImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.detailGroup = detailGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.noteText = noteText;
        this.statusText = statusText;
        this.hintText = hintText;
        this.iconView = iconView;
    }

    @NonNull
    public static ItemInfoBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemInfoBinding2 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the layout's generated binding is not an
        // ItemInfoBinding2.
        return (ItemInfoBinding2) ViewDataBinding.inflateInternal(inflater, ResourceIds4.itemInfoLayoutId, root, attachToRoot, bindingComponent);
    }

    /**
     * Accepts null.
     */
    public abstract void setModel(@Nullable PointHistoryItem.HeaderItem headerItem);
}
