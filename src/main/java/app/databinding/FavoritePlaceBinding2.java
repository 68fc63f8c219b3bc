/*
 * Binds a FavoritePlace and a selected flag to a row layout: three text views take icons from the
 * place, and the action button's enabled state follows the flag. setFavoritePlace and setSelected
 * store the value in the inherited field, set their own dirty bit and request a rebind.
 * executeBindings then swaps the bit mask to zero under the lock and reapplies only the views
 * whose bits were set. The constructor's invalidateAll sets bit 4, which both update paths test,
 * so the first pass fills every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.map.state.TextViewExtKt;
import app.resources.ViewIds;
import jp.soldario.userapp.domain.model.place.FavoritePlace;
import jp.soldario.userapp.domain.model.ui.Text;

public class FavoritePlaceBinding2
  extends FavoritePlaceBinding
  {
   public static final IncludedLayouts sIncludes;
   /**
    * Lists the views found by id rather than by binding tag, with their slots 5 to 8. Slots 1 to 4
    * come from tags and slot 0 is the root, so mapBindings needs 9 slots.
    */
   public static final SparseIntArray sViewsWithIds;
   public final LinearLayout rootLayout;
   public final TextView nameView;
   public final TextView addressView;
   public final TextView distanceView;
   /**
    * Dirty bits: 1 for the place, 2 for the selected flag, 4 for a full refresh from
    * invalidateAll.
    */
   public long pendingFlags=-1;
   
   static
    {
     sIncludes=null;
     SparseIntArray sparseintarray=new SparseIntArray();
     sViewsWithIds=sparseintarray;
     sparseintarray.put(ViewIds.favoritePlaceCenterFrame, 5);
     sViewsWithIds.put(ViewIds.favoritePlaceImage, 6);
     sViewsWithIds.put(ViewIds.favoritePlaceStartFrame, 7);
     sViewsWithIds.put(ViewIds.favoritePlaceEndFrame, 8);
    }
   
   public FavoritePlaceBinding2(
     DataBindingComponent dataBindingComponent,
     View view) { this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds)); }
   public FavoritePlaceBinding2(
     DataBindingComponent dataBindingComponent,
     View view,
     Object[] objectArr)
    {
     super(
       dataBindingComponent,
       view,
       0,
       (FrameLayout)objectArr[7],
       (FrameLayout)objectArr[5],
       (FrameLayout)objectArr[8],
       (ImageView)objectArr[6],
       (Button)objectArr[4]);
     this.rootLayout=(LinearLayout)objectArr[0];
     rootLayout.setTag(null);
     nameView=(TextView)objectArr[1];
     nameView.setTag(null);
     addressView=(TextView)objectArr[2];
     addressView.setTag(null);
     distanceView=(TextView)objectArr[3];
     distanceView.setTag(null);
     actionButton.setTag(null);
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
      // Reads and clears the mask in one locked step, so a setter called during this pass sets a
      // fresh bit for the next pass instead of being lost.
      l4=this.pendingFlags;
      this.pendingFlags=0L;
     }
     FavoritePlace favoritePlace=super.favoritePlace;
     boolean bool=super.favoriteSelected;
     // Example: after only setSelected, the mask is 2, so l5 is 0 and l6 is 2; the texts are left
     // alone and only the button is updated.
     long l5=l4&5L;
     Text text=null,text2=null,text3=null;
     // With a null place the three texts stay null, and they are still passed to applyText
     // whenever bit 1 or 4 is set.
     if(l5!=0L&&favoritePlace!=null)
      {
       text=favoritePlace.getPickupLocationIcon();
       text2=favoritePlace.getAddressIcon();
       text3=favoritePlace.getKindIcon();
      }
     long l6=l4&6L;
     if(l5!=0L)
      {
       TextViewExtKt.applyText(nameView,text3);
       TextViewExtKt.applyText(addressView,text2);
       TextViewExtKt.applyText(distanceView,text);
      }
     if(l6!=0L) actionButton.setEnabled(bool);
    }
   
   @Override
   public void invalidateAll() {
     synchronized (this) {
      this.pendingFlags=4L;
     }
     requestRebind();
    }
   
   @Override
   public void setSelected(boolean z4) {
     this.favoriteSelected=z4;
     synchronized (this) {
      this.pendingFlags|=2L;
     }
     notifyPropertyChanged(6);
     super.requestRebind();
    }
   
   @Override
   public void setFavoritePlace(
     FavoritePlace favoritePlace) {
     this.favoritePlace=favoritePlace;
     synchronized (this) {
      this.pendingFlags|=1L;
     }
     notifyPropertyChanged(21);
     super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (jp.soldario.userapp.BR.selected == variableId) {
            setSelected((boolean) variable);
        } else if (jp.soldario.userapp.BR.favoritePlace == variableId) {
            setFavoritePlace((FavoritePlace) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
  }
