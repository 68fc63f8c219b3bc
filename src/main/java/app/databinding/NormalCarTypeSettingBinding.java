/*
 * Abstract binding base for a layout with a toolbar, app bar, switch, list, group, divider, image
 * and several text views. It keeps final references to those views, which a subclass locates and
 * supplies. It also keeps the view model that is currently bound.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.soldario.userapp.view.custom_view.SafeSwitch;
import jp.soldario.userapp.viewmodel.car_type.NormalCarTypeSettingActivityViewModel;

public abstract class NormalCarTypeSettingBinding extends ViewDataBinding {
    /**
     * Unlike the view fields this is not final; it stays null until assigned, and this class never
     * writes it.
     */
    public NormalCarTypeSettingActivityViewModel viewModel;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView footnoteText;
    public final AppCompatTextView noteText;
    public final Group group;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final AppBarLayout appBar;
    public final ConstraintLayout contentLayout;
    public final SafeSwitch switchView;
    public final AppCompatImageView iconImage;
    public final ConstraintLayout footerLayout;
    public final AppCompatTextView footerText;
    public final View divider;

    public NormalCarTypeSettingBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , AppBarLayout appBar
        , ConstraintLayout contentLayout
        , SafeSwitch switchView
        , AppCompatTextView titleText
        , AppCompatImageView iconImage
        , ConstraintLayout footerLayout
        , AppCompatTextView footerText
        , Group group
        , RecyclerView recyclerView
        , AppCompatTextView subtitleText
        , View divider
        , AppCompatTextView footnoteText
        , AppCompatTextView noteText
        , Toolbar toolbar
    ) {
        // Passes the observed-field count to ViewDataBinding and then stores each view. Subclasses
        // must pass views in this parameter order, which differs from the field declaration order.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.switchView = switchView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.group = group;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.footnoteText = footnoteText;
        this.noteText = noteText;
        this.toolbar = toolbar;
    }
    /**
     * Implemented by the concrete binding, which stores the view model and decides which views it
     * updates.
     */
    public abstract void setViewModel(NormalCarTypeSettingActivityViewModel viewModel);
}
