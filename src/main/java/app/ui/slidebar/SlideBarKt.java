/*
 * Kotlin-style extension helpers for SlideBar: each static method takes the bar as its receiver,
 * named "<this>". Each method null-checks the receiver and any object argument that must not be
 * null, then forwards to the SlideBar setter of the same name. Primitive arguments such as colors,
 * resource ids and flags are passed through unchecked. None of these helpers keeps state or
 * returns a value.
 */
package app.ui.slidebar;

import jp.soldario.userapp.view.custom_view.slidebar.SlideBar;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public abstract class SlideBarKt {
    /**
     * Both the bar and the listener must be non-null, or the parameter check throws before
     * anything is set.
     */
    public static final void setButtonClickListener(SlideBar slideBar, Function0 listener) {
        Intrinsics.checkNotNullParameter(slideBar, "<this>");
        Intrinsics.checkNotNullParameter(listener, "listener");
        slideBar.setButtonClickListener(listener);
    }

    /**
     * The icon is a boxed Integer with no null check, so a null icon is forwarded to the bar as
     * is.
     */
    public static final void setButtonIcon(SlideBar slideBar, Integer icon) {
        Intrinsics.checkNotNullParameter(slideBar, "<this>");
        slideBar.setButtonIcon(icon);
    }

    public static final void setButtonText(SlideBar slideBar, String buttonText) {
        Intrinsics.checkNotNullParameter(slideBar, "<this>");
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        slideBar.setButtonText(buttonText);
    }

    public static final void setHelpClickListener(SlideBar slideBar, Function0 listener) {
        Intrinsics.checkNotNullParameter(slideBar, "<this>");
        Intrinsics.checkNotNullParameter(listener, "listener");
        slideBar.setHelpClickListener(listener);
    }

    /**
     * The color int reaches the bar without range checks.
     */
    public static final void setHelpIconTintColor(SlideBar slideBar, int color) {
        Intrinsics.checkNotNullParameter(slideBar, "<this>");
        slideBar.setHelpIconTintColor(color);
    }

    public static final void setIsEnabledButton(SlideBar slideBar, boolean isEnabled) {
        Intrinsics.checkNotNullParameter(slideBar, "<this>");
        slideBar.setIsEnabledButton(isEnabled);
    }

    public static final void setIsSlidable(SlideBar slideBar, boolean isSlidable) {
        Intrinsics.checkNotNullParameter(slideBar, "<this>");
        slideBar.setIsSlidable(isSlidable);
    }

    public static final void setNotSlidableBackgroundColor(SlideBar slideBar, int color) {
        Intrinsics.checkNotNullParameter(slideBar, "<this>");
        slideBar.setNotSlidableBackgroundColor(color);
    }

    public static final void setNotSlidableTextColor(SlideBar slideBar, int color) {
        Intrinsics.checkNotNullParameter(slideBar, "<this>");
        slideBar.setNotSlidableTextColor(color);
    }

    /**
     * The listener is null-checked before it is forwarded, just like the other listener setters.
     */
    public static final void setOnCompleteSlideListener(SlideBar slideBar, Function0 listener) {
        Intrinsics.checkNotNullParameter(slideBar, "<this>");
        Intrinsics.checkNotNullParameter(listener, "listener");
        slideBar.setOnCompleteSlideListener(listener);
    }

    public static final void setShowButton(SlideBar slideBar, boolean show) {
        Intrinsics.checkNotNullParameter(slideBar, "<this>");
        slideBar.setShowButton(show);
    }

    public static final void setShowButtonIconBadge(SlideBar slideBar, boolean show) {
        Intrinsics.checkNotNullParameter(slideBar, "<this>");
        slideBar.setShowButtonIconBadge(show);
    }

    public static final void setShowHelp(SlideBar slideBar, boolean show) {
        Intrinsics.checkNotNullParameter(slideBar, "<this>");
        slideBar.setShowHelp(show);
    }

    /**
     * The supplement text must be non-null, while an empty string is forwarded as is.
     */
    public static final void setSupplementText(SlideBar slideBar, String text) {
        Intrinsics.checkNotNullParameter(slideBar, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        slideBar.setSupplementText(text);
    }

    public static final void setText(SlideBar slideBar, String text) {
        Intrinsics.checkNotNullParameter(slideBar, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        slideBar.setText(text);
    }

    /**
     * The resource id is forwarded without any check of its value.
     */
    public static final void setThumbIcon(SlideBar slideBar, int iconRes) {
        Intrinsics.checkNotNullParameter(slideBar, "<this>");
        slideBar.setThumbIcon(iconRes);
    }
}
