/*
 * Declares the views of a layout bound to a CardItemSource: an icon, title, arrow, detail, value
 * and note texts, status and badge views, a footer text and two Groups. A concrete subclass passes
 * each view to the constructor in this order and implements setItem.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.branemex.ui.CardItemSource;

public abstract class PaymentDetailBinding extends ViewDataBinding {

    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    public final AppCompatImageView arrowImage;
    public final AppCompatTextView detailText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView noteText;
    public final AppCompatImageView statusImage;
    public final AppCompatTextView statusText;
    public final AppCompatImageView badgeImage;
    public final AppCompatTextView badgeText;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so the badge
     * views can be shown or hidden together through this one view.
     */
    public final Group badgeGroup;
    public final AppCompatTextView footerText;
    /**
     * Same role for the footer views.
     */
    public final Group footerGroup;
    public CardItemSource item;

    /**
     * All thirteen views are stored as given; the subclass must pass them in exactly this
     * parameter order.
     */
    public PaymentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatImageView arrowImage, AppCompatTextView detailText, AppCompatTextView valueText, AppCompatTextView noteText, AppCompatImageView statusImage, AppCompatTextView statusText, AppCompatImageView badgeImage, AppCompatTextView badgeText, Group badgeGroup, AppCompatTextView footerText, Group footerGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.arrowImage = arrowImage;
        this.detailText = detailText;
        this.valueText = valueText;
        this.noteText = noteText;
        this.statusImage = statusImage;
        this.statusText = statusText;
        this.badgeImage = badgeImage;
        this.badgeText = badgeText;
        this.badgeGroup = badgeGroup;
        this.footerText = footerText;
        this.footerGroup = footerGroup;
    }

    public abstract void setItem(CardItemSource item);

}
