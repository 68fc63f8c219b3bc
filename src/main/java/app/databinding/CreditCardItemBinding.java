/*
 * Shows a credit card through four views. setCreditCard stores the card, sets dirty bit 0 and
 * requests a rebind, and invalidateAll sets bit 1. executeBindings snapshots and clears the flags
 * under the lock, then derives temporary bits to pick between placeholder and brand icons and
 * between empty and named text. It writes all four views whenever bit 0 or bit 1 was set, so a
 * null card yields empty text and the placeholder icon.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.core.NullDefaults;
import app.di2.ResourceIds2;
import app.di2.ResourceIds3;
import jp.soldario.userapp.domain.model.CreditCardBrand;
import jp.soldario.userapp.domain.model.CreditCardExpirationDate;
import jp.soldario.userapp.domain.model.PaymentMethod;
import jp.soldario.userapp.domain.model.ui.ExpirationDateString;
import jp.soldario.userapp.util.extentions.ImageViewKt;
import jp.soldario.userapp.view.custom_view.SystemFitRelativeLayout;

/**
 * Binds a private credit card to the expiry, brand icon and number views, and its name to the edit field.
 */
public class CreditCardItemBinding extends CreditCardFormBinding {

   public static final ViewDataBinding.IncludedLayouts sIncludes = null;

   public static final SparseIntArray sViewsWithIds = new SparseIntArray();

   public final SystemFitRelativeLayout rootLayout;

   /**
    * Receives the masked card number in executeBindings.
    */
   public final AppCompatTextView amountView;

   // Bit 0: credit card changed, bit 1: full rebind requested.
   public long mDirtyFlags;

   static {
      // Only slots 5 to 9 come from ids. Slots 1 to 4 are views with binding expressions that
      // mapBindings locates by layout tag, which is why the constructor clears those tags.
      sViewsWithIds.put(ResourceIds3.Z0, 5);
      sViewsWithIds.put(ResourceIds3.a4, 6);
      sViewsWithIds.put(ResourceIds3.c4, 7);
      sViewsWithIds.put(ResourceIds3.W0, 8);
      sViewsWithIds.put(ResourceIds3.Y0, 9);
   }

   public CreditCardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // 10 slots: 0 is the root, 1 to 4 are bound views, and 5 to 9 are the id-mapped views.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
   }

   public CreditCardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 3 becomes titleText, slot 1 iconImage and slot 4 cardNumberInput, which are the three
      // superclass views whose tags are cleared next.
      super(bindingComponent, root, 0, (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[8], (AppCompatEditText) bindings[4], (AppCompatTextView) bindings[9],
               (FrameLayout) bindings[5], (LinearLayoutCompat) bindings[6], (FrameLayout) bindings[7]);
      this.mDirtyFlags = -1L;
      this.titleText.setTag(null);
      this.iconImage.setTag(null);
      this.cardNumberInput.setTag(null);
      this.rootLayout = (SystemFitRelativeLayout) bindings[0];
      this.rootLayout.setTag(null);
      // Slot 2 is a bound view held only by this subclass. It is cast and its tag cleared just
      // like the superclass views.
      this.amountView = (AppCompatTextView) bindings[2];
      this.amountView.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Sets bit 1. Since executeBindings masks with 3, bit 1 alone forces every view to be
         // rewritten even when no card was ever set.
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void setCreditCard(PaymentMethod.Private.CreditCard creditCard) {
      this.creditCard = creditCard;
      synchronized (this) {
         // OR keeps any pending full-rebind bit rather than replacing it.
         this.mDirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(69);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      // Read after the flags were cleared. If setCreditCard runs concurrently, it sets bit 0 again
      // and a later pass picks up the new card.
      PaymentMethod.Private.CreditCard card = this.creditCard;
      // 3 covers bit 0 (card changed) and bit 1 (full rebind). Any other bits only exist in the
      // local copy.
      long changed = dirtyFlags & 3L;
      int cardPresent;
      int cardMissing = 0;
      ExpirationDateString expiration = null;
      String cardNumber;
      // Local bits added below only steer this pass: 8 means the card is present, 4 absent, 16
      // means use the brand icon and 32 the placeholder. They are never written back to
      // mDirtyFlags.
      if (changed != 0L) {
         if (card != null) {
            cardPresent = 1;
         } else {
            cardPresent = 0;
         }
         if (card == null) {
            cardMissing = 1;
         }
         if (changed != 0L) {
            if (cardPresent != 0) {
               dirtyFlags |= 8L;
            } else {
               dirtyFlags |= 4L;
            }
         }
         changed = dirtyFlags & 3L;
         if (changed != 0L) {
            if (cardMissing != 0) {
               dirtyFlags |= 32L;
            } else {
               dirtyFlags |= 16L;
            }
         }
         CreditCardExpirationDate expirationDate;
         if (card != null) {
            // The expiry and masked number are read only when a card exists. With no card, both
            // stay null and are written to the views as null.
            expirationDate = card.getExpirationDate();
            cardNumber = card.getMaskedCardNumber();
         } else {
            expirationDate = null;
            cardNumber = null;
         }
         if (expirationDate != null) {
            expiration = expirationDate.toExpirationDateString();
         }
      } else {
         // Neither bit set: nothing is derived, and the view writes at the end are skipped.
         cardPresent = 0;
         cardMissing = 0;
         cardNumber = null;
      }
      // Without a card a placeholder icon is shown, otherwise the brand's icon.
      int placeholderIcon = 0;
      if ((dirtyFlags & 32L) != 0L) {
         // Example: with a null card, bit 32 is set, so placeholderIcon becomes ResourceIds2.u
         // while brandIcon stays 0.
         placeholderIcon = ResourceIds2.u;
      }
      int brandIcon = 0;
      if ((dirtyFlags & 16L) != 0L) {
         CreditCardBrand brand;
         if (card != null) {
            brand = card.getBrand();
         } else {
            brand = null;
         }
         // A card with no brand leaves brandIcon at 0, and that 0 is passed to loadResource
         // unchanged.
         if (brand != null) {
            brandIcon = brand.getIconResId();
         }
      }
      String displayText = null;
      if ((dirtyFlags & 8L) != 0L) {
         // Evaluated only when bit 8 (card present) was set, so the ternary's null branch cannot
         // be reached here.
         displayText = NullDefaults.stringOrEmpty(card != null ? card.getCardName() : null);
      }
      changed = dirtyFlags & 3L;
      int cardIcon = 0;
      String amountText = null;
      if (changed != 0L) {
         if (cardPresent == 0) {
            // With no card, the edit field text is forced to an empty string instead of being left
            // null.
            displayText = "";
         }
         int icon;
         // Example: for a card whose brand icon id is X, cardMissing is 0, so icon is X. For a
         // null card, icon is ResourceIds2.u.
         if (cardMissing != 0) {
            icon = placeholderIcon;
         } else {
            icon = brandIcon;
         }
         amountText = displayText;
         cardIcon = icon;
      }
      if (changed != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, expiration);
         ImageViewKt.loadResource(this.iconImage, cardIcon);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, cardNumber);
         // The card name goes into cardNumberInput, and the setText adapter replaces the field's
         // text on each rebind where it differs.
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberInput, amountText);
      }
   }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any other variable id, which tells the caller the id does not belong
        // to this layout.
        if (jp.soldario.userapp.BR.creditCard == variableId) {
            setCreditCard((PaymentMethod.Private.CreditCard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
