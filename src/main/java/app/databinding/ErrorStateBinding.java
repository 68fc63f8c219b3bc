/*
 * Holds the five views of an error panel, so code can reach the icon, title, subtitle, content
 * frame and action button through one base type. Subclasses map the views from a layout and pass
 * them in after the base setup with their field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ErrorStateBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final FrameLayout contentContainer;
    public final AppCompatImageView iconView;
    public final MaterialButton actionButton;
    public final AppCompatTextView subtitleText;

    /**
     * Parameters run title, content frame, icon, action button, subtitle. A subclass that passes
     * them in another order silently swaps fields of the same type, such as the two text views.
     */
    public ErrorStateBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView appCompatTextView, FrameLayout frameLayout, AppCompatImageView appCompatImageView, MaterialButton materialButton, AppCompatTextView appCompatTextView2) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = appCompatTextView;
        this.contentContainer = frameLayout;
        this.iconView = appCompatImageView;
        this.actionButton = materialButton;
        this.subtitleText = appCompatTextView2;
    }
}
