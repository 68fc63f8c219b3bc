/*
 * Abstract binding that holds final references to the detail page's text views, icon, group and
 * root ConstraintLayout, plus a PremiumViewModelContract field. Subclasses supply the views
 * through the constructor and must implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.premium.PremiumViewModelContract;

public abstract class PageDetailBinding extends ViewDataBinding
  {
   public final TextView titleView;
   public final Group detailGroup;
   public final ImageView iconView;
   public final TextView subtitleView;
   public final ConstraintLayout rootLayout;
   public final TextView priceView;
   public final TextView dateView;
   public final TextView statusView;
   public PremiumViewModelContract viewModel;
   
   /**
    * The arguments after the observed-field count are assigned to the view fields in order, so a
    * subclass must pass them in exactly this sequence.
    */
   public PageDetailBinding(Object obj, View view, int i4, TextView textView, Group group, ImageView appCompatImageView, TextView textView2, ConstraintLayout constraintLayout, TextView textView3, TextView textView4, TextView textView5)
    {
     super(obj, view, i4);
     this.titleView=textView;
     this.detailGroup=group;
     this.iconView=appCompatImageView;
     this.subtitleView=textView2;
     this.rootLayout=constraintLayout;
     this.priceView=textView3;
     this.dateView=textView4;
     this.statusView=textView5;
    }
   
   public abstract void setViewModel(final PremiumViewModelContract premiumViewModelContract);
  }
