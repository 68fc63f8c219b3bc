/*
 * Holds the view references for the screen shown before a normal order is placed. These are a
 * nested IconTitleBinding header, a ViewPager2 with a TabLayout, several ConstraintLayout
 * sections, a slide bar, a search progress view, a loading animation, and text and image views. It
 * also declares the setter through which a subclass receives the fragment's view model. The header
 * is itself a binding, so the views inside it are reached through header and not through this
 * class.
 */
package app.databinding;

import android.view.View;

import jp.soldario.userapp.view.top.normal_order.normal_before_order.NormalBeforeOrderFragmentViewModel;

public abstract class NormalOrderBinding2 extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * This is a binding object, not a view; its root and child views are read through its own
     * fields.
     */
    public final app.databinding.IconTitleBinding header;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    /**
     * The pager and tabs are stored independently, and nothing in this class links the tab
     * selection to the pager page.
     */
    public final androidx.viewpager2.widget.ViewPager2 pager;
    public final androidx.constraintlayout.widget.ConstraintLayout leftLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout rightLayout;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final com.google.android.material.tabs.TabLayout tabs;
    public final androidx.appcompat.widget.LinearLayoutCompat buttonRow;
    public final android.view.View divider;
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    public final jp.soldario.userapp.util.NestedScrollableHost scrollHost;
    public final androidx.constraintlayout.widget.ConstraintLayout sheetLayout;
    public final jp.soldario.userapp.view.custom_view.slidebar.SlideBar slideBar;
    public final androidx.constraintlayout.widget.ConstraintLayout searchLayout;
    public final jp.soldario.userapp.view.top.normal_order.normal_before_order.search_progress.NormalSearchProgressView searchProgress;
    public final androidx.appcompat.widget.AppCompatTextView infoText;
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    public NormalBeforeOrderFragmentViewModel viewModel;

    public NormalOrderBinding2(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , app.databinding.IconTitleBinding header
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , androidx.viewpager2.widget.ViewPager2 pager
        , androidx.constraintlayout.widget.ConstraintLayout leftLayout
        , androidx.constraintlayout.widget.ConstraintLayout rightLayout
        , androidx.appcompat.widget.AppCompatTextView titleText
        , com.google.android.material.tabs.TabLayout tabs
        , androidx.appcompat.widget.LinearLayoutCompat buttonRow
        , android.view.View divider
        , com.airbnb.lottie.LottieAnimationView loadingAnimation
        , androidx.appcompat.widget.AppCompatTextView statusText
        , jp.soldario.userapp.util.NestedScrollableHost scrollHost
        , androidx.constraintlayout.widget.ConstraintLayout sheetLayout
        , jp.soldario.userapp.view.custom_view.slidebar.SlideBar slideBar
        , androidx.constraintlayout.widget.ConstraintLayout searchLayout
        , jp.soldario.userapp.view.top.normal_order.normal_before_order.search_progress.NormalSearchProgressView searchProgress
        , androidx.appcompat.widget.AppCompatTextView infoText
        , androidx.appcompat.widget.AppCompatImageView iconImage
    ) {
        // Nineteen references are stored in parameter order. Several parameters share the
        // ConstraintLayout or AppCompatTextView type, so a swapped argument still compiles and
        // would silently mislabel views.
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.header = header;
        this.bottomLayout = bottomLayout;
        this.pager = pager;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
        this.tabs = tabs;
        this.buttonRow = buttonRow;
        this.divider = divider;
        this.loadingAnimation = loadingAnimation;
        this.statusText = statusText;
        this.scrollHost = scrollHost;
        this.sheetLayout = sheetLayout;
        this.slideBar = slideBar;
        this.searchLayout = searchLayout;
        this.searchProgress = searchProgress;
        this.infoText = infoText;
        this.iconImage = iconImage;
    }
    public abstract void setViewModel(NormalBeforeOrderFragmentViewModel ViewModel);

}
