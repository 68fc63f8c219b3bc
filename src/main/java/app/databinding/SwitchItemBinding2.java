/*
 * Binding base for a row made of an image, a title, a switch and their constraint layout. It also
 * carries the row's Text item and index. Both setters are abstract, so the concrete subclass
 * decides how these values reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.soldario.userapp.domain.model.ui.Text;
import jp.soldario.userapp.view.custom_view.SafeSwitch;

public abstract class SwitchItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The switch is the custom SafeSwitch view, not a platform switch class.
   */
  @NonNull
  public final SafeSwitch itemSwitch;

  /**
   * Starts as null until something assigns it.
   */
  public Text mItem;

  /**
   * Starts at 0, as every int field does, so a row whose index was never set reads as index 0.
   */
  public int mIndex;

  public SwitchItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleTextView, ConstraintLayout constraintLayout,
      SafeSwitch itemSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleTextView = titleTextView;
    this.constraintLayout = constraintLayout;
    this.itemSwitch = itemSwitch;
  }

  public abstract void setItem(@Nullable Text item);

  public abstract void setIndex(int index);
}
