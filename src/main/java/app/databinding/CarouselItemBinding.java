/*
 * Abstract binding base for a carousel item that holds an icon, two text views and the
 * PaymentCard.CabCard being shown; subclasses supply setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.map.state.PaymentCard;

public abstract class CarouselItemBinding extends ViewDataBinding {

    public PaymentCard.CabCard viewModel;
    public final ImageView iconView;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The first TextView argument becomes titleText and the second subtitleText.
     */
    public CarouselItemBinding(Object obj, View view, int localFieldCount, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, localFieldCount);
        this.iconView = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    public abstract void setViewModel(PaymentCard.CabCard cabCard);
}
