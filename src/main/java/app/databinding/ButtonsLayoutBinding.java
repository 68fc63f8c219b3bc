/*
 * Holds direct references to the views of a layout with two buttons, a title, a subtitle, a footer
 * text and two dividers, so callers can use them without looking views up by id. A subclass passes
 * the views into the constructor, which first sets up the base binding with the binding component,
 * root view and observed-field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonsLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton firstButton;

    @NonNull
    public final AppCompatButton secondButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final AppCompatTextView footerText;
    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final View bottomDivider;

    /**
     * Arguments are matched by position, so callers must pass bottomDivider before subtitleText
     * and footerText, an order that differs from the field declarations.
     */
    public ButtonsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton firstButton, AppCompatButton secondButton, AppCompatTextView titleText
        , View topDivider, View bottomDivider, AppCompatTextView subtitleText
        , AppCompatTextView footerText) {
        // The base binding has to be set up before any view field is assigned; the count passed
        // here is the number of observed-object slots the base binding keeps for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

}
