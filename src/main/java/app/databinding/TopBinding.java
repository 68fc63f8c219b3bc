/*
 * Abstract binding for a screen bound to one nullable DrawerMenu variable. It holds forty-two
 * views, mostly ConstraintLayout groups with image and text children, plus a Barrier, a ScrollView
 * and a FrameLayout. The constructor stores each located view in a final field, and setViewModel
 * is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.view.top.view_model.DrawerMenu;

public abstract class TopBinding extends ViewDataBinding {

    /**
     * Null until assigned; direct writes bypass setViewModel, and this class holds no other bound
     * state.
     */
    @Nullable
    public DrawerMenu viewModel;

    /**
     * Forty-two views in a fixed positional order. Three types repeat many times
     * (ConstraintLayout, AppCompatImageView, AppCompatTextView), so the subclass must pass views
     * in exactly this order. A swap compiles but binds the wrong view to a field.
     */
    public TopBinding(
            Object component,
            View root,
            int dataFieldCount,
            ConstraintLayout contentLayout,
            AppCompatImageView iconImage,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatImageView arrowImage,
            Barrier barrier,
            ConstraintLayout headerLayout,
            AppCompatImageView leadingImage,
            AppCompatTextView leadingText,
            ConstraintLayout rowLayout,
            AppCompatImageView chevronImage,
            ConstraintLayout sectionLayout,
            ConstraintLayout footerLayout,
            AppCompatImageView badgeImage,
            AppCompatTextView badgeText,
            ConstraintLayout badgeLayout,
            AppCompatImageView statusImage,
            ConstraintLayout statusLayout,
            AppCompatImageView shortcutImage,
            AppCompatImageView shortcutIcon,
            ConstraintLayout actionLayout,
            AppCompatImageView actionImage,
            AppCompatTextView primaryText,
            AppCompatTextView secondaryText,
            AppCompatImageView thirdImage,
            AppCompatTextView thirdText,
            ConstraintLayout scrollLayout,
            ScrollView scrollView,
            ConstraintLayout bottomLayout,
            AppCompatImageView bottomImage,
            AppCompatTextView bottomTitle,
            AppCompatTextView bottomSubtitle,
            ConstraintLayout extraLayout,
            AppCompatImageView extraImage,
            AppCompatTextView extraText,
            AppCompatImageView extraIcon,
            AppCompatTextView extraLabel,
            FrameLayout frameContainer,
            ConstraintLayout innerLayout,
            ConstraintLayout innerContainer,
            AppCompatImageView innerImage,
            AppCompatTextView innerText
    ) {
        // Each view is assigned exactly once here because the fields are final, so none can be
        // replaced later.
        super(component, root, dataFieldCount);
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.arrowImage = arrowImage;
        this.barrier = barrier;
        this.headerLayout = headerLayout;
        this.leadingImage = leadingImage;
        this.leadingText = leadingText;
        this.rowLayout = rowLayout;
        this.chevronImage = chevronImage;
        this.sectionLayout = sectionLayout;
        this.footerLayout = footerLayout;
        this.badgeImage = badgeImage;
        this.badgeText = badgeText;
        this.badgeLayout = badgeLayout;
        this.statusImage = statusImage;
        this.statusLayout = statusLayout;
        this.shortcutImage = shortcutImage;
        this.shortcutIcon = shortcutIcon;
        this.actionLayout = actionLayout;
        this.actionImage = actionImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.thirdImage = thirdImage;
        this.thirdText = thirdText;
        this.scrollLayout = scrollLayout;
        this.scrollView = scrollView;
        this.bottomLayout = bottomLayout;
        this.bottomImage = bottomImage;
        this.bottomTitle = bottomTitle;
        this.bottomSubtitle = bottomSubtitle;
        this.extraLayout = extraLayout;
        this.extraImage = extraImage;
        this.extraText = extraText;
        this.extraIcon = extraIcon;
        this.extraLabel = extraLabel;
        this.frameContainer = frameContainer;
        this.innerLayout = innerLayout;
        this.innerContainer = innerContainer;
        this.innerImage = innerImage;
        this.innerText = innerText;
    }

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatImageView arrowImage;
    /**
     * Barrier is a ConstraintLayout helper that positions its referenced siblings and draws
     * nothing itself.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final AppCompatImageView leadingImage;
    @NonNull
    public final AppCompatTextView leadingText;
    @NonNull
    public final ConstraintLayout rowLayout;
    @NonNull
    public final AppCompatImageView chevronImage;
    @NonNull
    public final ConstraintLayout sectionLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final AppCompatImageView badgeImage;
    @NonNull
    public final AppCompatTextView badgeText;
    @NonNull
    public final ConstraintLayout badgeLayout;
    @NonNull
    public final AppCompatImageView statusImage;
    @NonNull
    public final ConstraintLayout statusLayout;
    @NonNull
    public final AppCompatImageView shortcutImage;
    @NonNull
    public final AppCompatImageView shortcutIcon;
    @NonNull
    public final ConstraintLayout actionLayout;
    @NonNull
    public final AppCompatImageView actionImage;
    @NonNull
    public final AppCompatTextView primaryText;
    @NonNull
    public final AppCompatTextView secondaryText;
    @NonNull
    public final AppCompatImageView thirdImage;
    @NonNull
    public final AppCompatTextView thirdText;
    @NonNull
    public final ConstraintLayout scrollLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final AppCompatImageView bottomImage;
    @NonNull
    public final AppCompatTextView bottomTitle;
    @NonNull
    public final AppCompatTextView bottomSubtitle;
    @NonNull
    public final ConstraintLayout extraLayout;
    @NonNull
    public final AppCompatImageView extraImage;
    @NonNull
    public final AppCompatTextView extraText;
    @NonNull
    public final AppCompatImageView extraIcon;
    @NonNull
    public final AppCompatTextView extraLabel;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ConstraintLayout innerLayout;
    @NonNull
    public final ConstraintLayout innerContainer;
    @NonNull
    public final AppCompatImageView innerImage;
    @NonNull
    public final AppCompatTextView innerText;

    /**
     * Implemented by the subclass, which decides how the value is stored and when the views
     * refresh.
     */
    public abstract void setViewModel(@Nullable DrawerMenu value);
}
