/*
 * Abstract binding for the item card layout that holds final references to its text, image, group,
 * space and divider views, set once in the constructor for subclasses to fill. The two static
 * inflate methods inflate LayoutIds.itemCard through ViewDataBinding.inflateInternal, which
 * creates the binding for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.google.android.material.textview.MaterialTextView;

public abstract class ItemCardBinding
  extends ViewDataBinding
  {
   public final MaterialTextView titleView;
   public final MaterialTextView subtitleView;
   public final ConstraintLayout rootLayout;
   public final AppCompatImageView iconView;
   public final View divider;
   public final MaterialTextView priceView;
   public final AppCompatImageView badgeIcon;
   public final Group detailGroup;
   public final MaterialTextView dateView;
   public final Space spacer;
   public final AppCompatImageView arrowIcon;
   public final View bottomDivider;
   
   /**
    * The int is the number of observed fields passed to ViewDataBinding. The views are assigned in
    * argument order, so a subclass must pass them in exactly this order.
    */
   public ItemCardBinding(Object obj, View view, int i4, MaterialTextView materialTextView, MaterialTextView materialTextView2, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, View view2, MaterialTextView materialTextView3, AppCompatImageView appCompatImageView2, Group group, MaterialTextView materialTextView4, Space space, AppCompatImageView appCompatImageView3, View view3)
    {
     super(obj, view, i4);
     this.titleView=materialTextView;
     this.subtitleView=materialTextView2;
     this.rootLayout=constraintLayout;
     this.iconView=appCompatImageView;
     this.divider=view2;
     this.priceView=materialTextView3;
     this.badgeIcon=appCompatImageView2;
     this.detailGroup=group;
     this.dateView=materialTextView4;
     this.spacer=space;
     this.arrowIcon=appCompatImageView3;
     this.bottomDivider=view3;
    }
   
   /**
    * When the boolean is true, the inflated layout is attached to the given parent. This overload
    * passes null as the binding component.
    */
   public static ItemCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z4)
    {
     DataBindingUtil.getDefaultComponent();
     return inflate(layoutInflater, viewGroup, z4, null);
    }
   
   public static ItemCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z4, Object obj)
    {
     return ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.itemCard, viewGroup, z4, obj);
    }
  }
