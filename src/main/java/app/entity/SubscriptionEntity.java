/*
 * Immutable description of a subscription plan: its id and type, detail and image URLs, trial
 * length, price, and localized name and description lists. The URLs and the type are required. The
 * two lists may be null. All ten fields take part in equals, hashCode and toString.
 */
package app.entity;

import java.util.List;

import jp.soldario.userapp.domain.model.SubscriptionType;
import jp.soldario.userapp.domain.model.persist.api.soldario.Description;
import jp.soldario.userapp.domain.model.persist.api.soldario.Name;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionEntity {
   /**
    * Primitive long, compared with != in equals and hashed with Long.hashCode.
    */
   public final long subscriptionId;
   public final SubscriptionType subscriptionType;
   /**
    * The four URL fields are each checked non-null in the constructor, so hashCode can call their
    * hashCode without a guard.
    */
   public final String freeDetailUrl;
   public final String payDetailUrl;
   public final String detailUrl;
   public final String imageUrl;
   /**
    * A plain int with no range check here, so zero or negative values are stored as given.
    */
   public final int trialMonth;
   public final int price;
   /**
    * Neither list is null-checked, so both may be null. hashCode handles that case explicitly.
    */
   public final List<Name> names;
   public final List<Description> descriptions;

   /**
    * names and descriptions arrive as raw List, so element types are not checked when they are
    * assigned to the typed fields.
    */
   public SubscriptionEntity(long subscriptionId,
      SubscriptionType subscriptionType,
      String freeDetailUrl,
      String payDetailUrl,
      String detailUrl,
      String imageUrl,
      int trialMonth,
      int price,
      List names,
      List descriptions
   ) {
      super();
      // Only the reference-typed scalar fields are checked. names and descriptions are
      // deliberately left out.
      Intrinsics.checkNotNullParameter(subscriptionType, "subscriptionType");
      Intrinsics.checkNotNullParameter(freeDetailUrl, "freeDetailUrl");
      Intrinsics.checkNotNullParameter(payDetailUrl, "payDetailUrl");
      Intrinsics.checkNotNullParameter(detailUrl, "detailUrl");
      Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
      this.subscriptionId = subscriptionId;
      this.subscriptionType = subscriptionType;
      this.freeDetailUrl = freeDetailUrl;
      this.payDetailUrl = payDetailUrl;
      this.detailUrl = detailUrl;
      this.imageUrl = imageUrl;
      this.trialMonth = trialMonth;
      this.price = price;
      // Both lists are kept as the caller's instances, so later changes to them show through this
      // entity.
      this.names = names;
      this.descriptions = descriptions;
   }

   public final long getSubscriptionId() {
      return this.subscriptionId;
   }

   public final SubscriptionType getSubscriptionType() {
      return this.subscriptionType;
   }

   public final String getFreeDetailUrl() {
      return this.freeDetailUrl;
   }

   public final String getPayDetailUrl() {
      return this.payDetailUrl;
   }

   public final String getDetailUrl() {
      return this.detailUrl;
   }

   public final String getImageUrl() {
      return this.imageUrl;
   }

   public final int getTrialMonth() {
      return this.trialMonth;
   }

   public final int getPrice() {
      return this.price;
   }

   public final List<Name> getNames() {
      return this.names;
   }

   public final List<Description> getDescriptions() {
      return this.descriptions;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SubscriptionEntity)) {
         return false;
      } else {
         SubscriptionEntity that = (SubscriptionEntity) other;
         // Fields are compared in declaration order, and the first mismatch returns false without
         // checking the rest.
         if (this.subscriptionId != that.subscriptionId) {
            return false;
         } else if (this.subscriptionType != that.subscriptionType) {
            return false;
         } else if (!Intrinsics.areEqual(this.freeDetailUrl, that.freeDetailUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.payDetailUrl, that.payDetailUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.detailUrl, that.detailUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.imageUrl, that.imageUrl)) {
            return false;
         } else if (this.trialMonth != that.trialMonth) {
            return false;
         } else if (this.price != that.price) {
            return false;
         } else if (!Intrinsics.areEqual(this.names, that.names)) {
            return false;
         } else {
            return !Intrinsics.areEqual(this.descriptions, that.descriptions) ? false : true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the eight non-null fields with multiplier 31, then multiplies once more to make room
      // for the first list's hash.
      int result = (((((((Long.hashCode(this.subscriptionId) * 31 + this.subscriptionType.hashCode()) * 31
            + this.freeDetailUrl.hashCode()) * 31 + this.payDetailUrl.hashCode()) * 31 + this.detailUrl.hashCode()) * 31
            + this.imageUrl.hashCode()) * 31 + Integer.hashCode(this.trialMonth)) * 31 + Integer.hashCode(this.price)) * 31;
      List names = this.names;
      // A null names list contributes 0. Both lists being null still yields a hash consistent with
      // equals, since Intrinsics.areEqual treats two nulls as equal.
      result = (result + (names == null ? 0 : names.hashCode())) * 31;
      List descriptions = this.descriptions;
      // The last term is added without a trailing multiply, giving the usual 31-based combination
      // across all ten fields.
      return result + (descriptions != null ? descriptions.hashCode() : 0);
   }

   @Override
   public String toString() {
      return "SubscriptionEntity(subscriptionId=" + this.subscriptionId + ", subscriptionType=" + this.subscriptionType
            + ", freeDetailUrl=" + this.freeDetailUrl + ", payDetailUrl=" + this.payDetailUrl + ", detailUrl="
            + this.detailUrl + ", imageUrl=" + this.imageUrl + ", trialMonth=" + this.trialMonth + ", price="
            + this.price + ", names=" + this.names + ", descriptions=" + this.descriptions + ")";
   }
}
