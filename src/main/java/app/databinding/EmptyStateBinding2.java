/*
 * Binds the empty-state layout, an icon and a message text, for use as an included layout. It has
 * no inflate methods; on the payment method list screen it is taken from the enclosing layout's
 * bindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding2 extends ViewDataBinding {
 public final android.widget.ImageView iconView;

 public final android.widget.TextView emptyMessageText;
 public int boundIndex;
 public EmptyStateBinding2(Object component, View root, int localFieldCount
    , android.widget.ImageView iconView, android.widget.TextView emptyMessageText
 ) {
      super(component, root, localFieldCount);
      this.iconView = iconView;
      this.emptyMessageText = emptyMessageText;
 }

 public abstract void setPosition(int position);
}
