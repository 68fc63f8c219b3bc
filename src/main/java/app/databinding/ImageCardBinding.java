/*
 * Abstract binding for a card row with brand, check and arrow images and a number text, plus a
 * PaymentCard.CreditCard item field. The constructor stores the views a subclass passes in, and
 * setItem is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.map.state.PaymentCard;

public abstract class ImageCardBinding extends ViewDataBinding {

   public final ImageView brandImage;

   public final ImageView checkImage;

   public final TextView numberText;

   public final ImageView arrowImage;

   /**
    * Not assigned in this class, so it stays null unless a subclass sets it.
    */
   public PaymentCard.CreditCard mItem;

   /**
    * Fields take the arguments of the same name, so three ImageView arguments must be passed in
    * this exact order.
    */
   public ImageCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView brandImage, ImageView checkImage, TextView numberText, ImageView arrowImage) {
      super(bindingComponent, root, localFieldCount);
      this.brandImage = brandImage;
      this.checkImage = checkImage;
      this.numberText = numberText;
      this.arrowImage = arrowImage;
   }

   public abstract void setItem(PaymentCard.CreditCard item);

}
