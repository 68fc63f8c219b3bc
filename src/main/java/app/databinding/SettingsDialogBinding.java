/*
 * Abstract binding for a dialog layout with two buttons, title and body text, and an icon. Its
 * public fields hold a message, a title and a set of boolean flags. The abstract setters are where
 * a concrete subclass takes those values and applies them to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsDialogBinding extends ViewDataBinding {

    /**
     * The six view references are fixed at construction. The variable fields below start at Java
     * defaults, null strings and false flags, until a setter runs.
     */
    public final RelativeLayout dialogLayout;
    public final Button positiveButton;
    public final TextView titleText;
    public final Button negativeButton;
    public final TextView bodyText;
    public final ImageView iconView;
    public String message;
    public boolean mPrimaryVisible;
    public boolean mSecondaryVisible;
    public boolean mLoading;
    public boolean enabled;
    public boolean checked;
    public boolean selected;
    public boolean expanded;
    public boolean visible;
    public String mTitle;
    public boolean mNegativeVisible;
    public boolean mSubtitleVisible;
    public boolean mTitleVisible;
    public boolean mIconVisible;
    public boolean mTitleTextVisible;


    public SettingsDialogBinding(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout dialogLayout, Button positiveButton, TextView titleText,
            Button negativeButton, TextView bodyText, ImageView iconView) {

        super(bindingComponent, root, localFieldCount);

        this.dialogLayout = dialogLayout;
        this.positiveButton = positiveButton;
        this.titleText = titleText;
        this.negativeButton = negativeButton;
        this.bodyText = bodyText;
        this.iconView = iconView;
    }

    /**
     * Each setter receives one value. How it is stored, which dirty bit it sets and which view it
     * changes are left to the implementing class.
     */
    public abstract void setMessage(String message);
    public abstract void setPrimaryVisible(boolean primaryVisible);
    public abstract void setSecondaryVisible(boolean secondaryVisible);
    public abstract void setLoading(boolean loading);
    public abstract void setEnabled(boolean enabled);
    public abstract void setChecked(boolean checked);
    public abstract void setSelected(boolean selected);
    public abstract void setExpanded(boolean expanded);
    public abstract void setTitle(String title);
    public abstract void setNegativeVisible(boolean negativeVisible);
    public abstract void setSubtitleVisible(boolean subtitleVisible);
    public abstract void setTitleVisible(boolean titleVisible);
    public abstract void setIconVisible(boolean iconVisible);

}
