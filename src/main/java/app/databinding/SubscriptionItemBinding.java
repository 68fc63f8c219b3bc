/*
 * Binds a FavoritePlaceItem to a list row: the icon, title and subtitle come from the item, and a
 * debounced tap on the whole row calls the item's onClick. setItem stores the item, marks bit 1
 * and requests a rebind. executeBindings reuses one SubscriptionActionHandler rebound to the
 * current item. The row's root LinearLayout is handed to SimpleListBinding as its rootLayout, and
 * the three child views are kept here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.util.ClickAction;
import app.binding.util.ViewClickKt;
import app.map.state.TextViewExtKt;
import app.ui.favoriteplace.FavoritePlaceItem;
import jp.soldario.userapp.domain.model.ui.ImageBinding;
import jp.soldario.userapp.domain.model.ui.ImageSource;
import jp.soldario.userapp.domain.model.ui.Text;

public class SubscriptionItemBinding
  extends SimpleListBinding
  {
   public static final IncludedLayouts sIncludes;
   public static final SparseIntArray sViewsWithIds;
   public final ImageView iconView;
   public final TextView titleView;
   public final TextView subtitleView;
   public SubscriptionActionHandler clickHandler;
   /**
    * Bit 1 marks a new item and bit 2 a full refresh from invalidateAll. The initial value is
    * replaced by 2 in the constructor.
    */
   public long pendingFlags=-1;
   
   public static class SubscriptionActionHandler
     implements ClickAction {
     public FavoritePlaceItem action;
     
     @Override
     public void perform() {
       action.onClick();
      }
     public SubscriptionActionHandler bind(FavoritePlaceItem favoritePlaceItem)
      {
       action=favoritePlaceItem;
       // A null item gives a null action, so no handler is installed for an empty row.
       return favoritePlaceItem==null?null:this;
      }
    }
   static
    {
     sIncludes=null;
     // No views are looked up by id. All 4 slots come from binding tags: the root at 0, and the
     // icon and two texts at 1 to 3.
     sViewsWithIds=null;
    }
   
   public SubscriptionItemBinding(
     DataBindingComponent dataBindingComponent,
     View view) { this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds)); }
   public SubscriptionItemBinding(
     DataBindingComponent dataBindingComponent,
     View view,
     Object[] objectArr)
    {
     super(dataBindingComponent,view,0,(LinearLayout)objectArr[0]);
     this.iconView=(ImageView)objectArr[1];
     iconView.setTag(null);
     this.titleView=(TextView)objectArr[2];
     titleView.setTag(null);
     this.subtitleView=(TextView)objectArr[3];
     subtitleView.setTag(null);
     this.rootLayout.setTag(null);
     setRootTag(view);
     invalidateAll();
    }
   
   @Override
   public boolean hasPendingBindings() { synchronized (this) {
        if(this.pendingFlags==0L) return false;
        return true;
       }
    }
   
   @Override
   public boolean onFieldChange(
     int i4,
     Object obj,
     int i5) { return false; }
   
   @Override
   public void executeBindings() {
     long l4;
     synchronized (this) {
      l4=this.pendingFlags;
      // Reading and clearing under the lock keeps a setItem made during this pass for the next
      // one.
      this.pendingFlags=0L;
     }
     ImageSource imageSource=null;
     FavoritePlaceItem item=super.item;
     long l5=l4&3L;
     Text title=null,subtitle=null;
     SubscriptionActionHandler clickHandler=null;
     // With a null item, the icon, texts and listener all stay null, and they are still applied
     // when either bit is set.
     if(l5!=0L&&item!=null)
      {
       title=item.getTitle();
       SubscriptionActionHandler clickHandler2=this.clickHandler;
       if(clickHandler2==null)
        {
         clickHandler2=new SubscriptionActionHandler();
         this.clickHandler=clickHandler2;
        }
       clickHandler=clickHandler2.bind(item);
       subtitle=item.getSubtitle();
       imageSource=item.getIcon();
      }
     if(l5!=0L)
      {
       ImageBinding.loadImage(this.iconView,imageSource);
       TextViewExtKt.applyText(this.titleView,title);
       TextViewExtKt.applyText(this.subtitleView,subtitle);
       // The listener goes on the row root, so the whole row responds to taps.
       ViewClickKt.setDebouncedClickListener(this.rootLayout,clickHandler);
      }
    }
   
   @Override
   public void invalidateAll() {
     synchronized (this) {
      this.pendingFlags=2L;
     }
     requestRebind();
    }
   
   @Override
   public void setItem(
     FavoritePlaceItem favoritePlaceItem) {
     this.item=favoritePlaceItem;
     synchronized (this) {
      this.pendingFlags|=1L;
     }
     notifyPropertyChanged(82);
     super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.item == variableId) {
            setItem((FavoritePlaceItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
  }
