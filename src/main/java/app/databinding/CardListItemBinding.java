/*
 * Abstract base for a card list item that keeps references to its icons, texts, layouts and one
 * nested include binding, plus a DecoratedOrderItem.AirportFlatRateDecorator field for the shown
 * item. The constructor only stores the views it receives, so the subclass decides which view
 * lands in which field. The static inflate helpers inflate layout resource ResourceIds4.O1 through
 * ViewDataBinding.inflateInternal and cast the result to this type. Subclasses provide setItem and
 * any binding logic.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.di2.ResourceIds4;
import order.ui.DecoratedOrderItem;

public abstract class CardListItemBinding extends ViewDataBinding {

   public final AppCompatImageView leadingIcon;

   public final AppCompatTextView titleText;

   public final ConstraintLayout titleLayout;

   public final AppCompatImageView arrowIcon;

   /**
    * Binding object for an included layout. Its inner views are reached through it, not through
    * fields of this class.
    */
   public final IconTitleBinding imageTextInclude;

   public final AppCompatImageView headerIcon;

   public final ConstraintLayout headerLayout;

   public final CardView card;

   public final View divider;

   public final AppCompatImageView routeIcon;

   public final AppCompatTextView routeText;

   public final ConstraintLayout routeLayout;

   public final AppCompatImageView noteIcon;

   public final ConstraintLayout noteLayout;

   public final AppCompatImageView priceIcon;

   public final AppCompatTextView priceText;

   public final ConstraintLayout priceLayout;

   /**
    * Not assigned anywhere in this class, so it stays null unless a subclass writes it.
    */
   public DecoratedOrderItem.AirportFlatRateDecorator mItem;

   public CardListItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView leadingIcon, AppCompatTextView titleText, ConstraintLayout titleLayout, AppCompatImageView arrowIcon, IconTitleBinding imageTextInclude, AppCompatImageView headerIcon, ConstraintLayout headerLayout, CardView card, View divider, AppCompatImageView routeIcon, AppCompatTextView routeText, ConstraintLayout routeLayout, AppCompatImageView noteIcon, ConstraintLayout noteLayout, AppCompatImageView priceIcon, AppCompatTextView priceText, ConstraintLayout priceLayout) {
      // localFieldCount is passed through unchanged to ViewDataBinding, which sizes its
      // observable-field tracking with it.
      super(bindingComponent, root, localFieldCount);
      this.leadingIcon = leadingIcon;
      this.titleText = titleText;
      this.titleLayout = titleLayout;
      this.arrowIcon = arrowIcon;
      this.imageTextInclude = imageTextInclude;
      this.headerIcon = headerIcon;
      this.headerLayout = headerLayout;
      this.card = card;
      this.divider = divider;
      this.routeIcon = routeIcon;
      this.routeText = routeText;
      this.routeLayout = routeLayout;
      this.noteIcon = noteIcon;
      this.noteLayout = noteLayout;
      this.priceIcon = priceIcon;
      this.priceText = priceText;
      this.priceLayout = priceLayout;
   }

    public static CardListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Passes null as the binding component, so no component-specific adapters are supplied to
        // the inflated binding.
        return inflateInternal(inflater, parent, attachToParent, null);
    }

   public abstract void setItem(DecoratedOrderItem.AirportFlatRateDecorator item);

    public static  CardListItemBinding inflateInternal(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The cast succeeds only if the layout resource produces a binding of this class or a
        // subclass. Otherwise a ClassCastException is thrown here.
        return (CardListItemBinding)ViewDataBinding.inflateInternal(inflater, ResourceIds4.O1, parent, attachToParent, bindingComponent);
    }
}
