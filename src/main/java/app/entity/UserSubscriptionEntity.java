/*
 * Immutable record of a user's subscription: its ids, enabled and auto-payment flags, plan type,
 * next payment time as text, latest payment result, payment type and a payment value. Four
 * reference fields are required. encryptedPaymentValue alone may be null.
 */
package app.entity;

import jp.soldario.userapp.domain.model.SubscriptionPaymentResultType;
import jp.soldario.userapp.domain.model.SubscriptionPaymentType;
import jp.soldario.userapp.domain.model.SubscriptionType;

import kotlin.jvm.internal.Intrinsics;

public final class UserSubscriptionEntity {
   public final long userSubscriptionId;
   public final long subscriptionId;
   public final boolean enable;
   public final SubscriptionType type;
   public final boolean autoPayment;
   /**
    * Held as a string, so it is compared and hashed as text. It is not parsed here.
    */
   public final String nextPaymentDatetimeString;
   public final SubscriptionPaymentResultType latestPaymentResultType;
   public final SubscriptionPaymentType paymentType;
   /**
    * Nullable: the constructor does not check it, and hashCode maps null to 0.
    */
   public final String encryptedPaymentValue;

   public UserSubscriptionEntity(
      long userSubscriptionId,
      long subscriptionId,
      boolean enable,
      SubscriptionType type,
      boolean autoPayment,
      String nextPaymentDatetimeString,
      SubscriptionPaymentResultType latestPaymentResultType,
      SubscriptionPaymentType paymentType,
      String encryptedPaymentValue
   ) {
      super();
      // Only the reference fields that are hashed without a null guard are checked.
      // encryptedPaymentValue is left out on purpose.
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(nextPaymentDatetimeString, "nextPaymentDatetimeString");
      Intrinsics.checkNotNullParameter(latestPaymentResultType, "latestPaymentResultType");
      Intrinsics.checkNotNullParameter(paymentType, "paymentType");
      this.userSubscriptionId = userSubscriptionId;
      this.subscriptionId = subscriptionId;
      this.enable = enable;
      this.type = type;
      this.autoPayment = autoPayment;
      this.nextPaymentDatetimeString = nextPaymentDatetimeString;
      this.latestPaymentResultType = latestPaymentResultType;
      this.paymentType = paymentType;
      this.encryptedPaymentValue = encryptedPaymentValue;
   }

   public final long getUserSubscriptionId() {
      return this.userSubscriptionId;
   }

   public final long getSubscriptionId() {
      return this.subscriptionId;
   }

   public final boolean isEnable() {
      return this.enable;
   }

   public final SubscriptionType getType() {
      return this.type;
   }

   public final boolean isAutoPayment() {
      return this.autoPayment;
   }

   public final String getNextPaymentDatetimeString() {
      return this.nextPaymentDatetimeString;
   }

   public final SubscriptionPaymentResultType getLatestPaymentResultType() {
      return this.latestPaymentResultType;
   }

   public final SubscriptionPaymentType getPaymentType() {
      return this.paymentType;
   }

   public final String getEncryptedPaymentValue() {
      return this.encryptedPaymentValue;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserSubscriptionEntity)) {
         return false;
      } else {
         UserSubscriptionEntity that = (UserSubscriptionEntity) other;
         // Compares fields in declaration order and returns false on the first mismatch.
         if (this.userSubscriptionId != that.userSubscriptionId) {
            return false;
         } else if (this.subscriptionId != that.subscriptionId) {
            return false;
         } else if (this.enable != that.enable) {
            return false;
         } else if (this.type != that.type) {
            return false;
         } else if (this.autoPayment != that.autoPayment) {
            return false;
         } else if (!Intrinsics.areEqual(this.nextPaymentDatetimeString, that.nextPaymentDatetimeString)) {
            return false;
         } else if (this.latestPaymentResultType != that.latestPaymentResultType) {
            return false;
         } else if (this.paymentType != that.paymentType) {
            return false;
         } else {
            return !Intrinsics.areEqual(this.encryptedPaymentValue, that.encryptedPaymentValue) ? false : true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Starts with both ids. Booleans later add 1 or 0 before each multiply by 31, so flipping
      // enable shifts the hash by a power of 31 rather than by 1.
      int result = (Long.hashCode(this.userSubscriptionId) * 31 + Long.hashCode(this.subscriptionId)) * 31;
      result = ((result + (this.enable ? 1 : 0)) * 31 + this.type.hashCode()) * 31;
      result = ((((result + (this.autoPayment ? 1 : 0)) * 31 + this.nextPaymentDatetimeString.hashCode()) * 31
            + this.latestPaymentResultType.hashCode()) * 31 + this.paymentType.hashCode()) * 31;
      String encryptedPaymentValue = this.encryptedPaymentValue;
      // The nullable value is added last without a multiply. A null value contributes 0, so
      // records differing only by null versus a value whose hash is 0 collide, though equals still
      // tells them apart.
      return result + (encryptedPaymentValue == null ? 0 : encryptedPaymentValue.hashCode());
   }

   @Override
   public String toString() {
      return "UserSubscriptionEntity(userSubscriptionId=" + this.userSubscriptionId + ", subscriptionId="
            + this.subscriptionId + ", enable=" + this.enable + ", type=" + this.type + ", autoPayment="
            + this.autoPayment + ", nextPaymentDatetimeString=" + this.nextPaymentDatetimeString
            + ", latestPaymentResultType=" + this.latestPaymentResultType + ", paymentType=" + this.paymentType
            + ", encryptedPaymentValue=" + this.encryptedPaymentValue + ")";
   }
}
