/*
 * Holds two text views and the bound ProfileBusinessAccountListItem for a business-account list
 * row. setItem, and so how the item reaches the views, is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.profile.business.ProfileBusinessAccountListItem;

public abstract class TwoTextViewBinding extends ViewDataBinding {

    public TwoTextViewBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView firstText, AppCompatTextView secondText) {
        // Arguments are stored by position: firstText becomes titleText and secondText becomes
        // subtitleText.
        super(bindingComponent, root, localFieldCount);

        this.titleText = firstText;
        this.subtitleText = secondText;
    }

    public abstract void setItem(ProfileBusinessAccountListItem item);

    public ProfileBusinessAccountListItem item;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
}
