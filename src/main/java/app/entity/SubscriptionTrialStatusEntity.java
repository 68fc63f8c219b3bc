/*
 * Small immutable pair stating whether a trial is enabled for a given subscription id. It has no
 * references, so no null checks are needed.
 */
package app.entity;

public final class SubscriptionTrialStatusEntity {
   /**
    * A primitive long, so it is compared with != and hashed with Long.hashCode.
    */
   public final long subscriptionId;
   public final boolean enable;

   public SubscriptionTrialStatusEntity(long subscriptionId, boolean enable) {
      super();
      this.subscriptionId = subscriptionId;
      this.enable = enable;
   }

   public final long getSubscriptionId() {
      return this.subscriptionId;
   }

   public final boolean isEnable() {
      return this.enable;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SubscriptionTrialStatusEntity)) {
         return false;
      } else {
         SubscriptionTrialStatusEntity that = (SubscriptionTrialStatusEntity) other;
         if (this.subscriptionId != that.subscriptionId) {
            return false;
         } else {
            return this.enable == that.enable;
         }
      }
   }

   @Override
   public int hashCode() {
      // For example, id 5 gives Long.hashCode 5. Times 31 that is 155, plus 1 when enable is true,
      // so 156; it stays 155 when enable is false.
      return Long.hashCode(this.subscriptionId) * 31 + (this.enable ? 1 : 0);
   }

   @Override
   public String toString() {
      return "SubscriptionTrialStatusEntity(subscriptionId=" + this.subscriptionId + ", enable=" + this.enable + ")";
   }
}
