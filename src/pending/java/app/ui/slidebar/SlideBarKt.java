package app.ui.slidebar;

import jp.soldario.userapp.view.custom_view.slidebar.SlideBar;

import vc.a_2;

import wc.j_2;

/**
 * Static helpers that take the bar as a receiver and forward each value to SlideBar unchanged.
 * Reference-typed arguments are checked for null first, except the icon.
 */
public abstract class SlideBarKt {
    public static final void setButtonClickListener(SlideBar slideBar, a_2 listener) {
        j_2.h(slideBar, "<this>");
        j_2.h(listener, "listener");
        slideBar.setButtonClickListener(listener);
    }

    /**
     * icon is a nullable Integer, so null is passed through to the bar and is not rejected.
     */
    public static final void setButtonIcon(SlideBar slideBar, Integer icon) {
        j_2.h(slideBar, "<this>");
        slideBar.setButtonIcon(icon);
    }

    public static final void setButtonText(SlideBar slideBar, String buttonText) {
        j_2.h(slideBar, "<this>");
        j_2.h(buttonText, "buttonText");
        slideBar.setButtonText(buttonText);
    }

    public static final void setHelpClickListener(SlideBar slideBar, a_2 listener) {
        j_2.h(slideBar, "<this>");
        j_2.h(listener, "listener");
        slideBar.setHelpClickListener(listener);
    }

    public static final void setHelpIconTintColor(SlideBar slideBar, int color) {
        j_2.h(slideBar, "<this>");
        slideBar.setHelpIconTintColor(color);
    }

    /**
     * Only forwards the flag; how the bar reacts to a disabled button is decided by SlideBar.
     */
    public static final void setIsEnabledButton(SlideBar slideBar, boolean isEnabled) {
        j_2.h(slideBar, "<this>");
        slideBar.setIsEnabledButton(isEnabled);
    }

    public static final void setIsSlidable(SlideBar slideBar, boolean isSlidable) {
        j_2.h(slideBar, "<this>");
        slideBar.setIsSlidable(isSlidable);
    }

    public static final void setNotSlidableBackgroundColor(SlideBar slideBar, int color) {
        j_2.h(slideBar, "<this>");
        slideBar.setNotSlidableBackgroundColor(color);
    }

    public static final void setNotSlidableTextColor(SlideBar slideBar, int color) {
        j_2.h(slideBar, "<this>");
        slideBar.setNotSlidableTextColor(color);
    }

    public static final void setOnCompleteSlideListener(SlideBar slideBar, a_2 listener) {
        j_2.h(slideBar, "<this>");
        j_2.h(listener, "listener");
        slideBar.setOnCompleteSlideListener(listener);
    }

    public static final void setShowButton(SlideBar slideBar, boolean show) {
        j_2.h(slideBar, "<this>");
        slideBar.setShowButton(show);
    }

    public static final void setShowButtonIconBadge(SlideBar slideBar, boolean show) {
        j_2.h(slideBar, "<this>");
        slideBar.setShowButtonIconBadge(show);
    }

    public static final void setShowHelp(SlideBar slideBar, boolean show) {
        j_2.h(slideBar, "<this>");
        slideBar.setShowHelp(show);
    }

    public static final void setSupplementText(SlideBar slideBar, String text) {
        j_2.h(slideBar, "<this>");
        j_2.h(text, "text");
        slideBar.setSupplementText(text);
    }

    public static final void setText(SlideBar slideBar, String text) {
        j_2.h(slideBar, "<this>");
        j_2.h(text, "text");
        slideBar.setText(text);
    }

    /**
     * iconRes is forwarded as a plain int with no validation here.
     */
    public static final void setThumbIcon(SlideBar slideBar, int iconRes) {
        j_2.h(slideBar, "<this>");
        slideBar.setThumbIcon(iconRes);
    }
}
