/*
 * Base binding for a row with a title, a subtitle, a value text and an icon, plus an included
 * header menu, whose state is five variables: checked, text and three show flags. The concrete
 * subclass implements the five setters. Callers get an instance from inflate, which loads one
 * fixed row layout and casts the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class RowSwitchBinding extends ViewDataBinding {

    /**
     * These are plain public fields for the bound variables. The booleans default to false and the
     * text to null until set.
     */
    public    boolean mChecked;
    public    String mText;
    public    boolean mShowIcon;
    public    boolean mShowSubtitle;
    public    boolean mShowValue;
    @NonNull
    public final TextView mTitleView;
    @NonNull
    public final HeaderMenuBinding mInclude;
    @NonNull
    public final TextView mSubtitleView;
    @NonNull
    public final TextView mValueView;
    @NonNull
    public final ImageView mIconView;

    public RowSwitchBinding(
            Object bindingComponent,
            View root_,
            int localFieldCount_,
        @NonNull TextView titleView,
        @NonNull HeaderMenuBinding include,
        @NonNull TextView subtitleView,
        @NonNull TextView valueView,
        @NonNull ImageView iconView
    ) {
        super(bindingComponent, root_, localFieldCount_);
        this.mTitleView = titleView;
        this.mInclude = include;
        this.mSubtitleView = subtitleView;
        this.mValueView = valueView;
        this.mIconView = iconView;
    }
    public abstract void setChecked(boolean Checked);
    public abstract void setShowIcon(boolean ShowIcon);
    public abstract void setShowSubtitle(boolean ShowSubtitle);
    public abstract void setShowValue(boolean ShowValue);
    public abstract void setText(@Nullable String Text);
    @NonNull
    public static RowSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the caller's parent and attach flag through. The cast fails unless that layout's
        // binding extends this class.
        return ((RowSwitchBinding)inflateInternal(inflater, ResourceIds4.row_switch, root, attachToRoot, component));
    }
}
