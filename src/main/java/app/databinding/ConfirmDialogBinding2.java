/*
 * Abstract holder for a confirmation dialog's three buttons and four text views, which a subclass
 * constructor supplies and this class stores as final fields. It declares no variables and no
 * inflate helpers. ConfirmDialogFullBinding supplies the view lookup and the rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBinding2 extends ViewDataBinding {

   public final Button closeButton;

   public final TextView bodyText;

   public final TextView detailText;

   public final TextView titleText;

   public final Button positiveButton;

   public final Button negativeButton;

   public final TextView noteText;

   /**
    * Each field takes the argument of the same name. A subclass must pass views in exactly this
    * order, because a swapped pair of same-typed views would compile without error.
    */
   public ConfirmDialogBinding2(Object bindingComponent, View root, int localFieldCount, Button closeButton, TextView bodyText, TextView detailText, TextView titleText, Button positiveButton, Button negativeButton, TextView noteText) {
      super(bindingComponent, root, localFieldCount);
      this.closeButton = closeButton;
      this.bodyText = bodyText;
      this.detailText = detailText;
      this.titleText = titleText;
      this.positiveButton = positiveButton;
      this.negativeButton = negativeButton;
      this.noteText = noteText;
   }
}
