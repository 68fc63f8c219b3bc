/*
 * Abstract binding that holds the views of a screen with an app bar and a toolbar: leading and
 * trailing icons, title and subtitle texts, an action layout with its text and a footer layout
 * with its text. It declares no variables, so it only gives typed access to views that a subclass
 * passes in after mapping the layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarScreenBinding extends ViewDataBinding {
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final androidx.appcompat.widget.AppCompatImageView leadingIcon;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatImageView trailingIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout actionLayout;
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final androidx.appcompat.widget.AppCompatTextView footerText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Parameters are positional and share types (four AppCompatTextView, two AppCompatImageView
     * and two ConstraintLayout), so a caller that swaps two of the same type still compiles but
     * binds the wrong view.
     */
    public ToolbarScreenBinding(Object localBinding, View root , int localFieldCount, com.google.android.material.appbar.AppBarLayout appBar, androidx.appcompat.widget.AppCompatImageView leadingIcon, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatImageView trailingIcon, androidx.constraintlayout.widget.ConstraintLayout actionLayout, androidx.appcompat.widget.AppCompatTextView actionText, androidx.constraintlayout.widget.ConstraintLayout footerLayout, androidx.appcompat.widget.AppCompatTextView footerText, androidx.appcompat.widget.AppCompatTextView subtitleText, androidx.appcompat.widget.Toolbar toolbar) {
        super(localBinding, root, localFieldCount);
        this.appBar = appBar;
        this.leadingIcon = leadingIcon;
        this.titleText = titleText;
        this.trailingIcon = trailingIcon;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }
}
