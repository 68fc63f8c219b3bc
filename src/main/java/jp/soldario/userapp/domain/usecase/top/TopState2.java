/*
 * Models the states of one screen flow as the interface TopState2, which extends UiState, with one
 * nested final class per state. States without data are singletons reached through a static
 * INSTANCE field and compare by identity. States with data hold public final fields, most with
 * getters, plus hand-written equals, hashCode and toString that compare, hash and print every
 * field in declaration order. The constructors of those data states reject null reference
 * arguments through kotlin.jvm.internal.Intrinsics.checkNotNullParameter. That check is what lets
 * their hashCode methods call hashCode on fields with no null guard; SoldarioWallet is the one
 * exception.
 */
package jp.soldario.userapp.domain.usecase.top;

import app.booking.FooterBadgeStatus;
import app.booking.Message;
import jp.soldario.userapp.domain.model.OrderModel;
import jp.soldario.userapp.domain.model.OrderNo;
import jp.soldario.userapp.domain.model.UserId;
import jp.soldario.userapp.domain.model.ui.OrderState2;
import jp.soldario.userapp.domain.model.ui.RegisterFavoritePlace;
import jp.soldario.userapp.view.top.view_model.NormalOrderCancelMessage;
import receipt2.RideReceiptModel;
import stateupdate.UiState;

/**
 * Member classes of an interface are implicitly public and static, so each state is built without
 * an enclosing instance, as in new TopState2.News(anchor) or TopState2.Opened.INSTANCE.
 */
public interface TopState2 extends UiState {

   /**
    * With no equals or hashCode override, Object identity decides equality: Opened.INSTANCE equals
    * only itself, and an object made with new Opened(), which the implicit public constructor
    * still allows, would not match it. toString likewise falls back to Object's
    * class-name-and-hash form. The same holds for every later class that declares only INSTANCE.
    */
   final class Opened implements TopState2 {
      /**
       * Created once when the class initializes; being static final, it is the one shared value
       * every reference to this state sees.
       */
      public static final Opened INSTANCE = new Opened();
   }

   /**
    * Carries one non-null String; two News states are equal exactly when their anchor strings are
    * equal, so the same text gives equal states with equal hash codes.
    */
   final class News implements TopState2{
      public final String anchor;
      public News(String anchor){
         // Throws on a null anchor before the field is set, which is what lets getAnchor, hashCode
         // and toString use the value without a null check.
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(anchor, "anchor");
         this.anchor = anchor;
      }
      public final String getAnchor() {
         return anchor;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         // instanceof is false for null, so equals(null) returns false without a separate check;
         // because the class is final, no subclass can make the comparison asymmetric. The same
         // shape repeats in every equals below.
         if (!(other instanceof News)) {
            return false;
         }
         News that = (News) other;
         // Intrinsics.areEqual is a null-tolerant equals: true when both sides are null, otherwise
         // it calls the left value's equals. Both anchors are non-null here, so it reduces to
         // anchor.equals(that.anchor).
         if (!kotlin.jvm.internal.Intrinsics.areEqual(anchor, that.anchor)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         // Delegates to String.hashCode, which keeps hashCode consistent with equals because equal
         // strings always hash alike.
         return anchor.hashCode();
      }

      @Override
      public String toString() {
         return "News(anchor=" + anchor + ")";
      }
   }

   final class Finished implements TopState2{
      public static final Finished INSTANCE = new Finished();
   }

   final class Started implements TopState2{
      public static final Started INSTANCE = new Started();
   }

   final class Skipped implements TopState2{
      public static final Skipped INSTANCE = new Skipped();
   }

   /**
    * Wraps a primitive boolean, so there is nothing to null-check; unlike the singleton states,
    * Loading(true) and Loading(false) are two unequal values, and each new call creates a fresh
    * object that still equals any other with the same flag.
    */
   final class Loading implements TopState2 {
      public final boolean isLoading;
      public Loading(boolean isLoading){
         this.isLoading = isLoading;

      }

      /**
       * The field and this method share the name isLoading; Java keeps fields and methods in
       * separate namespaces, so loading.isLoading and loading.isLoading() read the same value.
       */
      public final boolean isLoading() {
         return isLoading;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof Loading)) {
            return false;
         }
         Loading that = (Loading) other;
         return isLoading == that.isLoading;
      }

      @Override
      public int hashCode() {
         // Maps the flag to 1 or 0, and the following ternary keeps that mapping: true gives value
         // 1, 1 != 0, so 1 is returned; false gives value 0, which is returned as is. Equal flags
         // therefore always hash alike.
         int value = isLoading ? 1 : 0;
         return value != 0 ? 1 : value;
      }

      @Override
      public String toString() {
         return "Loading(isLoading=" + isLoading + ")";
      }
   }



   /**
    * Equality and hashing defer entirely to the equals and hashCode of the Message type, so two
    * ReceivedMessage states match only as far as Message itself defines it.
    */
   final class ReceivedMessage implements TopState2 {
      public final Message message;
      public ReceivedMessage(Message message){
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
         this.message = message;
      }

      public final Message getMessage() {
         return message;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof ReceivedMessage)) {
            return false;
         }
         ReceivedMessage that = (ReceivedMessage) other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(message, that.message)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         return message.hashCode();
      }

      @Override
      public String toString() {
         return "ReceivedMessage(message=" + message + ")";
      }
   }

   /**
    * Idle wraps a TopDomainModel; equals and hashCode delegate to that model, so whether two Idle
    * states compare equal depends wholly on TopDomainModel's own equals.
    */
   final class Idle implements TopState2{
      public final TopDomainModel model;
      public Idle(TopDomainModel model){
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
         this.model = model;
      }

      public final TopDomainModel getModel() {
         return model;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof Idle)) {
            return false;
         }
         Idle that = (Idle) other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(model, that.model)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         return model.hashCode();
      }

      @Override
      public String toString() {
         return "Idle(model=" + model + ")";
      }
   }

   final class Stopped implements TopState2{
      public static final Stopped INSTANCE = new Stopped();
   }

   final class Confirmed implements TopState2{
      public static final Confirmed INSTANCE = new Confirmed();
   }

   /**
    * Dismiss and the later Dismissed are separate classes, each with its own singleton; an
    * instanceof test or identity check against one does not match the other.
    */
   final class Dismiss implements TopState2{
      public static final Dismiss INSTANCE = new Dismiss();
   }

   final class Hidden implements TopState2{
      public static final Hidden INSTANCE = new Hidden();
   }

   /**
    * Only nullness of the phone number is checked; equality compares the string content exactly,
    * so differently formatted forms of the same digits count as different states.
    */
   final class AirPortFlatRateOrderNotFound implements TopState2{
      public final String phoneNumber;
      public AirPortFlatRateOrderNotFound(String phoneNumber){
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
         this.phoneNumber = phoneNumber;
      }

      public final String getPhoneNumber() {
         return phoneNumber;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof AirPortFlatRateOrderNotFound)) {
            return false;
         }
         AirPortFlatRateOrderNotFound that = (AirPortFlatRateOrderNotFound) other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(phoneNumber, that.phoneNumber)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         return phoneNumber.hashCode();
      }

      @Override
      public String toString() {
         return "AirPortFlatRateOrderNotFound(phoneNumber=" + phoneNumber + ")";
      }
   }

   /**
    * Like Loading, holds one primitive boolean, so both values are distinct, unequal states rather
    * than singletons.
    */
   final class FavoriteRegistrationStart implements TopState2{
      public final boolean hasSelectGoalRegister;
      public FavoriteRegistrationStart(boolean hasSelectGoalRegister){
         this.hasSelectGoalRegister = hasSelectGoalRegister;
      }

      public final boolean getHasSelectGoalRegister() {
         return hasSelectGoalRegister;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof FavoriteRegistrationStart)) {
            return false;
         }
         FavoriteRegistrationStart that = (FavoriteRegistrationStart) other;
         return hasSelectGoalRegister == that.hasSelectGoalRegister;
      }

      @Override
      public int hashCode() {
         // Same mapping as in Loading: true gives 1 and false gives 0, consistent with equals
         // comparing the boolean directly.
         int value = hasSelectGoalRegister ? 1 : 0;
         return value != 0 ? 1 : value;
      }

      @Override
      public String toString() {
         return "FavoriteRegistrationStart(hasSelectGoalRegister=" + hasSelectGoalRegister + ")";
      }
   }

   /**
    * Stores the token string as given after the null check; two states are equal when the token
    * strings are equal.
    */
   final class BusinessAuthToken implements TopState2{
      public final String businessAccountToken;
      public BusinessAuthToken(String businessAccountToken){
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(businessAccountToken, "businessAccountToken");
         this.businessAccountToken = businessAccountToken;
      }

      public final String getBusinessAccountToken() {
         return businessAccountToken;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof BusinessAuthToken)) {
            return false;
         }
         BusinessAuthToken that = (BusinessAuthToken) other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(businessAccountToken, that.businessAccountToken)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         return businessAccountToken.hashCode();
      }

      @Override
      public String toString() {
         return "BusinessAuthToken(businessAccountToken=" + businessAccountToken + ")";
      }
   }

   /**
    * No getter is declared here, so readers use the public final model field; equality and hashing
    * delegate to RideReceiptModel.
    */
   final class RideReceipt implements TopState2{
      public final RideReceiptModel model;
      public RideReceipt(RideReceiptModel model){
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
         this.model = model;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof RideReceipt)) {
            return false;
         }
         RideReceipt that = (RideReceipt) other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(model, that.model)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         return model.hashCode();
      }

      @Override
      public String toString() {
         return "RideReceipt(model=" + model + ")";
      }
   }

   /**
    * Unlike the other states with fields, the constructor passes nothing through kotlin.jvm.internal.Intrinsics.checkNotNullParameter. equals,
    * hashCode and toString all tolerate null in either field, and toString then prints "null".
    */
   final class SoldarioWallet implements TopState2{
      public final String uuid;
       public final String stickerType;
      /**
       * The second parameter, stc, is stored in stickerType; both parameters are String, so
       * passing them in swapped order still compiles and silently stores each value in the other
       * field.
       */
      public SoldarioWallet(String uuid, String stc){
         this.uuid = uuid;
         this.stickerType = stc;
      }

       public final String getStickerType() {
           return stickerType;
       }

       public final String getUuid() {
         return uuid;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof SoldarioWallet)) {
            return false;
         }
         SoldarioWallet that = (SoldarioWallet) other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(uuid, that.uuid)) {
            return false;
         }
         if (!kotlin.jvm.internal.Intrinsics.areEqual(stickerType, that.stickerType)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         // A null uuid contributes 0 before the multiply by 31, and a null stickerType adds 0.
         // Example: a uuid hashing to 2 with a null stickerType gives 2 * 31 + 0 = 62; two nulls
         // give 0, and two such states are equal because areEqual treats null and null as equal.
         int result = (uuid == null ? 0 : uuid.hashCode()) * 31;
         return result + (stickerType != null ? stickerType.hashCode() : 0);
      }

      @Override
      public String toString() {
         return "SoldarioWallet(uuid=" + uuid + ", stickerType=" + stickerType + ")";
      }
   }

   /**
    * Only nullness of the url is checked; the string is kept exactly as passed, and equality
    * compares its content.
    */
   final class PlayWrappingCarPromotionVideo implements TopState2{
      public final String url;
      public PlayWrappingCarPromotionVideo(String url){
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
         this.url = url;
      }

      public final String getUrl() {
         return url;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof PlayWrappingCarPromotionVideo)) {
            return false;
         }
         PlayWrappingCarPromotionVideo that = (PlayWrappingCarPromotionVideo) other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(url, that.url)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         return url.hashCode();
      }

      @Override
      public String toString() {
         return "PlayWrappingCarPromotionVideo(url=" + url + ")";
      }
   }

   /**
    * Wraps a FooterBadgeStatus; equality and hashing depend on that type's own equals and
    * hashCode.
    */
   final class BadgeStatus implements TopState2{
      public final FooterBadgeStatus status;
      public BadgeStatus(FooterBadgeStatus status){
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "status");
         this.status = status;
      }

      public final FooterBadgeStatus getStatus() {
         return status;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof BadgeStatus)) {
            return false;
         }
         BadgeStatus that = (BadgeStatus) other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(status, that.status)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         return status.hashCode();
      }

      @Override
      public String toString() {
         return "BadgeStatus(status=" + status + ")";
      }
   }

   /**
    * Wraps a RegisterFavoritePlace; equality and hashing defer to that type.
    */
   final class ReceivedUpdateRegisterFavoritePlace implements TopState2{
      public final RegisterFavoritePlace registerFavoritePlace;
      public ReceivedUpdateRegisterFavoritePlace(RegisterFavoritePlace registerFavoritePlace){
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(registerFavoritePlace, "registerFavoritePlace");
         this.registerFavoritePlace = registerFavoritePlace;
      }

      public final RegisterFavoritePlace getRegisterFavoritePlace() {
         return registerFavoritePlace;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof ReceivedUpdateRegisterFavoritePlace)) {
            return false;
         }
         ReceivedUpdateRegisterFavoritePlace that = (ReceivedUpdateRegisterFavoritePlace) other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(registerFavoritePlace, that.registerFavoritePlace)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         return registerFavoritePlace.hashCode();
      }

      @Override
      public String toString() {
         return "ReceivedUpdateRegisterFavoritePlace(registerFavoritePlace=" + registerFavoritePlace + ")";
      }
   }

   /**
    * equals compares the three fields in declaration order (message, order, userId) and returns
    * false at the first mismatch.
    */
   final class NormalOrderCancel implements TopState2{
      public final NormalOrderCancelMessage normalOrderCancelMessage;
      public final OrderModel order;
      public final UserId userId;
      /**
       * All three arguments go through kotlin.jvm.internal.Intrinsics.checkNotNullParameter before any field is assigned. hashCode
       * dereferences every field, so none of them can be null.
       */
      public NormalOrderCancel(NormalOrderCancelMessage normalOrderCancelMessage, OrderModel order, UserId userId){
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(normalOrderCancelMessage, "normalOrderCancelMessage");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(order, "order");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userId, "userId");
         this.normalOrderCancelMessage = normalOrderCancelMessage;
         this.order = order;
         this.userId = userId;
      }

      public final NormalOrderCancelMessage getNormalOrderCancelMessage() {
         return normalOrderCancelMessage;
      }

      public final OrderModel getOrder() {
         return order;
      }

      public final UserId getUserId() {
         return userId;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof NormalOrderCancel)) {
            return false;
         }
         NormalOrderCancel that = (NormalOrderCancel) other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(normalOrderCancelMessage, that.normalOrderCancelMessage)) {
            return false;
         }
         if (!kotlin.jvm.internal.Intrinsics.areEqual(order, that.order)) {
            return false;
         }
         if (!kotlin.jvm.internal.Intrinsics.areEqual(userId, that.userId)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         // Combines the three field hashes with multiplier 31 in declaration order. Example:
         // hashes 1, 2, 3 give (1 * 31 + 2) * 31 + 3 = 33 * 31 + 3 = 1026. Swapping two field
         // values usually changes the result. int overflow just wraps, which still yields a valid
         // hash.
         return (normalOrderCancelMessage.hashCode() * 31 + order.hashCode()) * 31 + userId.hashCode();
      }

      @Override
      public String toString() {
         return "NormalOrderCancel(normalOrderCancelMessage=" + normalOrderCancelMessage + ", order=" + order + ", userId=" + userId + ")";
      }
   }

   /**
    * Here the field named message is an OrderState2, not a Message, and the constructor order is
    * message, userId, order, unlike NormalOrderCancel's message, order, userId. Since UserId and
    * OrderModel are distinct types, passing them in the wrong order fails to compile.
    */
   final class OperatorCancel implements TopState2{
      public final OrderState2 message;
      public final UserId userId;
      public final OrderModel order;
      public OperatorCancel(OrderState2 message, UserId userId, OrderModel order){
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userId, "userId");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(order, "order");
         this.message = message;
         this.userId = userId;
         this.order = order;
      }

      public final OrderState2 getMessage() {
         return message;
      }

      public final OrderModel getOrder() {
         return order;
      }

      public final UserId getUserId() {
         return userId;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof OperatorCancel)) {
            return false;
         }
         OperatorCancel that = (OperatorCancel) other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(message, that.message)) {
            return false;
         }
         if (!kotlin.jvm.internal.Intrinsics.areEqual(userId, that.userId)) {
            return false;
         }
         if (!kotlin.jvm.internal.Intrinsics.areEqual(order, that.order)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         // Hashes in constructor order: message, userId, order. Example: hashes 4, 5, 6 give (4 *
         // 31 + 5) * 31 + 6 = 129 * 31 + 6 = 4005.
         return (message.hashCode() * 31 + userId.hashCode()) * 31 + order.hashCode();
      }

      @Override
      public String toString() {
         return "OperatorCancel(message=" + message + ", userId=" + userId + ", order=" + order + ")";
      }
   }

   /**
    * Carries only the OrderModel, with no UserId or message, unlike NormalOrderCancel and
    * OperatorCancel.
    */
   final class ReserveOrderCancel implements TopState2{
      public final OrderModel order;
      public ReserveOrderCancel(OrderModel order){
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(order, "order");
         this.order = order;
      }

      public final OrderModel getOrder() {
         return order;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof ReserveOrderCancel)) {
            return false;
         }
         ReserveOrderCancel that = (ReserveOrderCancel) other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(order, that.order)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         return order.hashCode();
      }

      @Override
      public String toString() {
         return "ReserveOrderCancel(order=" + order + ")";
      }
   }

   /**
    * Wraps the same Message type as ReceivedMessage, but the classes are distinct: each equals
    * checks its own class, so the two never compare equal, even with the same Message inside.
    */
   final class ReserveErrorNotification implements TopState2{
      public final Message message;
      public ReserveErrorNotification(Message message){
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
         this.message = message;
      }

      public final Message getMessage() {
         return message;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof ReserveErrorNotification)) {
            return false;
         }
         ReserveErrorNotification that = (ReserveErrorNotification) other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(message, that.message)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         return message.hashCode();
      }

      @Override
      public String toString() {
         return "ReserveErrorNotification(message=" + message + ")";
      }
   }

   final class Back implements TopState2{
      public static final Back INSTANCE = new Back();
   }

   /**
    * Both arguments are null-checked; the user name is a plain String and is compared by content.
    */
   final class CancelAlert implements TopState2{
      public final OrderNo orderNo;
      public final String userName;
      public CancelAlert(OrderNo orderNo, String userName){
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderNo, "orderNo");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userName, "userName");
         this.orderNo = orderNo;
         this.userName = userName;
      }

      public final OrderNo getOrderNo() {
         return orderNo;
      }

      public final String getUserName() {
         return userName;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof CancelAlert)) {
            return false;
         }
         CancelAlert that = (CancelAlert) other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(orderNo, that.orderNo)) {
            return false;
         }
         if (!kotlin.jvm.internal.Intrinsics.areEqual(userName, that.userName)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         // Example: an orderNo hashing to 5 and a userName hashing to 7 give 5 * 31 + 7 = 162. The
         // result follows orderNo's and String's hashCode, so it matches whenever equals does.
         return orderNo.hashCode() * 31 + userName.hashCode();
      }

      @Override
      public String toString() {
         return "CancelAlert(orderNo=" + orderNo + ", userName=" + userName + ")";
      }
   }

   /**
    * A bare singleton: unlike the cancel states above, it carries no order or user, so none of
    * that data travels with it.
    */
   final class Cancelled implements TopState2{
      public static final Cancelled INSTANCE = new Cancelled();
   }

   final class Initial implements TopState2{
      public static final Initial INSTANCE = new Initial();
   }


   final class Timeout implements TopState2{
      public static final Timeout INSTANCE = new Timeout();
   }

   final class Dismissed implements TopState2{
      public static final Dismissed INSTANCE = new Dismissed();
   }

   final class Reset implements TopState2{
      public static final Reset INSTANCE = new Reset();
   }

   final class Retry implements TopState2{
      public static final Retry INSTANCE = new Retry();
   }

   final class Refreshed implements TopState2{
      public static final Refreshed INSTANCE = new Refreshed();
   }

   /**
    * Refreshing and Refreshed are separate singleton types; a check for one does not match the
    * other.
    */
   final class Refreshing implements TopState2{
      public static final Refreshing INSTANCE = new Refreshing();
   }

   final class Shown implements TopState2{
      public static final Shown INSTANCE = new Shown();
   }

   final class Closed implements TopState2{
      public static final Closed INSTANCE = new Closed();
   }

   final class Completed implements TopState2{
      public static final Completed INSTANCE = new Completed();
   }

   /**
    * Inside TopState2 and its nested classes, the simple name Error refers to this class and
    * shadows java.lang.Error, so the JDK type needs its full name in this scope.
    */
   final class Error implements TopState2{
      public final TopError error;
      /**
       * Throws on a null TopError before assignment; equals, hashCode and toString all delegate to
       * the stored TopError.
       */
      public Error(TopError error){
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
         this.error = error;
      }

      public final TopError getError() {
         return error;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         }
         if (!(other instanceof Error)) {
            return false;
         }
         Error that = (Error) other;
         if (!kotlin.jvm.internal.Intrinsics.areEqual(error, that.error)) {
            return false;
         }
         return true;
      }

      @Override
      public int hashCode() {
         return error.hashCode();
      }

      @Override
      public String toString() {
         return "Error(error=" + error + ")";
      }
   }
}
