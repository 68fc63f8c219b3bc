/*
 * Abstract binding for a layout with four text views, a divider and a space, which shows a
 * MapPin.DeparturePinInfo. The static helpers inflate layout resource ResourceIds4.o1 with no
 * parent and cast the result to this class. Subclasses implement setItem, and
 * PriceSummaryImplBinding stores the value in item.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;
import app.map.pin.MapPin;

public abstract class PriceSummaryBinding2 extends ViewDataBinding {

   public final AppCompatTextView titleText;

   public final AppCompatTextView badgeText;

   public final AppCompatTextView labelText;

   public final AppCompatTextView valueText;

   public final View divider;

   public final Space bottomSpace;

   /**
    * Holds the last value given to setItem in PriceSummaryImplBinding. That is the only place it
    * is written.
    */
   public MapPin.DeparturePinInfo item;

   public PriceSummaryBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText, AppCompatTextView badgeText, AppCompatTextView labelText, AppCompatTextView valueText, View divider, Space bottomSpace) {
      super(bindingComponent, root, localFieldCount);
      this.titleText = titleText;
      this.badgeText = badgeText;
      this.labelText = labelText;
      this.valueText = valueText;
      this.divider = divider;
      this.bottomSpace = bottomSpace;
   }

   public static PriceSummaryBinding2 inflate(LayoutInflater inflater) {
      androidx.databinding.DataBindingUtil.getDefaultComponent();
      // Inflates with no binding component.
      return inflateInternal(inflater, null);
   }

   public abstract void setItem(MapPin.DeparturePinInfo item);

    public static  PriceSummaryBinding2 inflateInternal(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToParent false means the inflater has no parent to build layout
        // params from, so the root's layout_ attributes are not applied.
        return (PriceSummaryBinding2)ViewDataBinding.inflateInternal(inflater, ResourceIds4.o1, null, false, bindingComponent);
    }

}
