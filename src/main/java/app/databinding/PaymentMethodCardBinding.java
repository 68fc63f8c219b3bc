/*
 * Holds the views of a card-style layout: a divider, an action button, content and footer
 * constraint layouts, and six text views for title, subtitle, amount, date, status and detail. It
 * declares no binding variables, so callers set texts and listeners directly. The inflate
 * overloads create the layout detached from any parent and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;

public abstract class PaymentMethodCardBinding extends ViewDataBinding {
 public final android.view.View divider;

 public final androidx.appcompat.widget.AppCompatButton actionButton;

 public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

 public final androidx.appcompat.widget.AppCompatTextView titleText;

 public final androidx.appcompat.widget.AppCompatTextView subtitleText;

 public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

 public final androidx.appcompat.widget.AppCompatTextView amountText;

 public final androidx.appcompat.widget.AppCompatTextView dateText;

 public final androidx.appcompat.widget.AppCompatTextView statusText;

 public final androidx.appcompat.widget.AppCompatTextView detailText;
 public PaymentMethodCardBinding(Object component, View root, int localFieldCount
    , android.view.View divider, androidx.appcompat.widget.AppCompatButton actionButton, androidx.constraintlayout.widget.ConstraintLayout contentLayout, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView subtitleText, androidx.constraintlayout.widget.ConstraintLayout footerLayout, androidx.appcompat.widget.AppCompatTextView amountText, androidx.appcompat.widget.AppCompatTextView dateText, androidx.appcompat.widget.AppCompatTextView statusText, androidx.appcompat.widget.AppCompatTextView detailText
 ) {
      super(component, root, localFieldCount);
      this.divider = divider;
      this.actionButton = actionButton;
      this.contentLayout = contentLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.footerLayout = footerLayout;
      this.amountText = amountText;
      this.dateText = dateText;
      this.statusText = statusText;
      this.detailText = detailText;
 }

    public static PaymentMethodCardBinding inflate(LayoutInflater inflater) {
    // Passes DataBindingUtil's default component through, so any component set there is used for
    // this layout's bindings.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

    public static PaymentMethodCardBinding inflate(
        LayoutInflater inflater,
        Object component) {
    // The layout inflated is ResourceIds4.fragment_airport_flat_rate_not_found_dialog. The cast to
    // this type succeeds only if the binding generated for that layout extends this class.
    return (PaymentMethodCardBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds4.fragment_airport_flat_rate_not_found_dialog, null, false, component);
  }
}
