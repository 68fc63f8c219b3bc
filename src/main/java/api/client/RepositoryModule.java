/*
 * Builds the networking pieces for the base-system API: a Moshi instance with adapters for the
 * domain value types, two OkHttp clients with equal timeouts that differ in auth handling, and
 * Retrofit services under two paths of one configured base URL. The service builders take the
 * client and Moshi as arguments, so the caller decides which client backs each service. The
 * provider classes in this package call these methods and null-check their results.
 */
package api.client;

import com.squareup.moshi.Moshi;

import app.core.StringResources;

import java.util.concurrent.TimeUnit;

import jp.soldario.userapp.domain.repository.api.okhttp.BaseSystemAuthenticator;
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService;
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService;
import jp.soldario.userapp.data.api.base_system.response.SoldarioResponseCode;
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString;
import jp.soldario.userapp.domain.model.CABMemberId;
import jp.soldario.userapp.domain.model.CancelReasonCode;
import jp.soldario.userapp.domain.model.CarStatus;
import jp.soldario.userapp.domain.model.CompanyCode;
import jp.soldario.userapp.domain.model.CouponHistoryId;
import jp.soldario.userapp.domain.model.CreditCardBrand;
import jp.soldario.userapp.domain.model.CreditCardExpirationDate;
import jp.soldario.userapp.domain.model.ZenmeDexMemberId;
import jp.soldario.userapp.domain.model.LocationId;
import jp.soldario.userapp.domain.model.MessageId;
import jp.soldario.userapp.domain.model.OrderNo;
import jp.soldario.userapp.domain.model.PredeterminedRouteType;
import jp.soldario.userapp.domain.model.RadioNo;
import jp.soldario.userapp.domain.model.ReserveCode;
import jp.soldario.userapp.domain.model.ResetPasswordResultCode;
import jp.soldario.userapp.domain.model.UserSubscriptionId;
import jp.soldario.userapp.domain.model.business.BusinessAccountId;
import jp.soldario.userapp.domain.model.business.BusinessDefaultPayment;
import jp.soldario.userapp.domain.model.business.BusinessPaymentId;
import jp.soldario.userapp.domain.model.business.DefaultMode;
import jp.soldario.userapp.domain.model.cancel_order.CancelFeePaymentMethod;
import jp.soldario.userapp.domain.model.cancel_order.CollectedCancelFee;
import jp.soldario.userapp.domain.model.car.CarTypeCode;
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey;
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode;
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken;
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.Seconds;
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.TokenType;
import jp.soldario.userapp.domain.model.place.FavoritePlaceKind;
import jp.soldario.userapp.domain.repository.api.okhttp.BaseSystemAuthInterceptor;
import jp.soldario.userapp.model.datastore.local.config.FareType;
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection;
import jp.soldario.userapp.model.datastore.local.config.Gender;
import jp.soldario.userapp.model.datastore.local.config.LanguageCode;
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType;
import jp.soldario.userapp.model.datastore.local.config.OrderStatus;

import app.network.BearerTokenInterceptor;

import okhttp3.OkHttpClient;

import app.di2.ResourceIds;

import retrofit2.Retrofit;
import app.network.moshi.MoshiConverterFactory;

import io.reactivex.schedulers.Schedulers;

import app.model.value.RawStringValue;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Holds no fields, and every method builds a fresh object on each call.
 */
public final class RepositoryModule {
  /**
   * Each adapter is keyed by its exact class, so any field of that type in a request or response
   * body goes through it, and Moshi consults added adapters before its built-in ones.
   */
  public final Moshi createMoshi() {
    // nullSafe() adapters map a JSON null to a Java null and back without reaching the wrapped
    // adapter; unwrapped ones, such as AppKey or OrderStatus, receive the null token themselves,
    // so switching a type between the two forms changes how null values parse.
    Moshi moshi = (new Moshi.Builder())
       .add(RawStringValue.class, RawStringValue.RawStringValueJsonAdapter.instance)
       .add(AppKey.class, AppKey.Adapter.INSTANCE)
       .add(RefreshToken.class, RefreshToken.Adapter.INSTANCE)
       .add(Seconds.class, Seconds.Adapter.INSTANCE)
       .add(TokenType.class, TokenType.Adapter.INSTANCE)
       .add(BaseSystemErrorCode.class, BaseSystemErrorCode.Adapter.INSTANCE.nullSafe())
       .add(BaseSystemDateTimeString.class, BaseSystemDateTimeString.Adapter.INSTANCE.nullSafe())
       .add(ZenmeDexMemberId.class, ZenmeDexMemberId.Adapter.INSTANCE.nullSafe())
       .add(CreditCardBrand.class, CreditCardBrand.Adapter.INSTANCE)
       .add(CreditCardExpirationDate.class, CreditCardExpirationDate.Adapter.INSTANCE)
       .add(CompanyCode.class, CompanyCode.Adapter.INSTANCE)
       .add(CarTypeCode.class, CarTypeCode.Adapter.INSTANCE.nullSafe())
       .add(RadioNo.class, RadioNo.Adapter.INSTANCE)
       .add(OrderNo.class, OrderNo.Adapter.INSTANCE.nullSafe())
       .add(OrderStatus.class, OrderStatus.Adapter.INSTANCE)
       .add(CarStatus.class, CarStatus.Adapter.INSTANCE)
       .add(ReserveCode.class, ReserveCode.Adapter.INSTANCE.nullSafe())
       .add(CABMemberId.class, CABMemberId.Adapter.INSTANCE.nullSafe())
       .add(FareType.class, FareType.Adapter.INSTANCE.nullSafe())
       .add(FareTypeSelection.class, FareTypeSelection.Adapter.INSTANCE)
       .add(OrderPaymentType.class, OrderPaymentType.Adapter.INSTANCE.nullSafe())
       .add(CouponHistoryId.class, CouponHistoryId.Adapter.INSTANCE.nullSafe())
       .add(Gender.class, Gender.Adapter.INSTANCE.nullSafe())
       .add(CancelReasonCode.class, CancelReasonCode.Adapter.INSTANCE.nullSafe())
       .add(LanguageCode.class, LanguageCode.Adapter.INSTANCE)
       .add(UserSubscriptionId.class, UserSubscriptionId.Adapter.INSTANCE.nullSafe())
       .add(PredeterminedRouteType.class, PredeterminedRouteType.Adapter.INSTANCE.nullSafe())
       .add(LocationId.class, LocationId.Adapter.INSTANCE)
       .add(FavoritePlaceKind.class, FavoritePlaceKind.Adapter.INSTANCE)
       .add(ResetPasswordResultCode.class, ResetPasswordResultCode.Adapter.INSTANCE)
       .add(BusinessPaymentId.class, BusinessPaymentId.Adapter.INSTANCE)
       .add(BusinessAccountId.class, BusinessAccountId.Adapter.INSTANCE)
       .add(SoldarioResponseCode.class, SoldarioResponseCode.Adapter.INSTANCE)
       .add(BusinessDefaultPayment.class, BusinessDefaultPayment.Adapter.INSTANCE.nullSafe())
       .add(DefaultMode.class, DefaultMode.Adapter.INSTANCE)
       .add(MessageId.class, MessageId.Adapter.INSTANCE.nullSafe())
       .add(CancelFeePaymentMethod.class, CancelFeePaymentMethod.Adapter.INSTANCE.nullSafe())
       .add(CollectedCancelFee.class, CollectedCancelFee.Adapter.INSTANCE.nullSafe())
       .build();
    return moshi;
  }

  // All clients use 25-second timeouts.
  public final OkHttpClient createHttpClient(BaseSystemAuthInterceptor interceptor) {
    // Only the BaseSystemAuthInterceptor is added, as an application interceptor, and no
    // authenticator is set, so a 401 response reaches the caller unchanged.
    return (new OkHttpClient.Builder())
       .connectTimeout(25L, TimeUnit.SECONDS)
       .readTimeout(25L, TimeUnit.SECONDS)
       .writeTimeout(25L, TimeUnit.SECONDS)
       .addInterceptor(interceptor)
       .build();
  }

  /**
   * On a 401 response OkHttp asks the authenticator for a retry request, and a null answer passes
   * the 401 on.
   */
  public final OkHttpClient createAuthenticatedHttpClient(BaseSystemAuthenticator authenticator,
      BearerTokenInterceptor interceptor) {
    // That retry is issued after the application interceptors have run, so it skips the
    // BearerTokenInterceptor and must carry its own header.
    return (new OkHttpClient.Builder())
       .connectTimeout(25L, TimeUnit.SECONDS)
       .readTimeout(25L, TimeUnit.SECONDS)
       .writeTimeout(25L, TimeUnit.SECONDS)
       .authenticator(authenticator)
       .addInterceptor(interceptor)
       .build();
  }

  /**
   * Endpoints resolve against the resource URL plus OAuth/, so that resource must end in a slash:
   * a value X/ gives X/OAuth/, while X gives XOAuth/.
   */
  public final RetrofitBaseSystemApiAuthService createBaseSystemAuthService(StringResources resources,
      OkHttpClient client,
      Moshi moshi) {
    // The auth and API services share one builder setup: the io scheduler through createWithScheduler, the same
    // Moshi converter, and the client passed in. Keep the two in step.
    Retrofit retrofit = (new Retrofit.Builder())
       .baseUrl(resources.getString(ResourceIds.baseSystemUrl) + "OAuth/")
       .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
       .addConverterFactory(MoshiConverterFactory.create(moshi))
       .client(client)
       .build();
    // Without validateEagerly, a malformed annotation on a service method fails only when that
    // method is first called, and a path starting with / resolves from the host root and drops
    // OAuth/.
    return (RetrofitBaseSystemApiAuthService)retrofit.create(RetrofitBaseSystemApiAuthService.class);
  }

  /**
   * Uses the same setup as the auth service, but endpoints resolve under api/v1/ of the same URL,
   * so X/ gives X/api/v1/.
   */
  public final RetrofitBaseSystemApiService createBaseSystemApiService(StringResources resources,
      OkHttpClient client,
      Moshi moshi) {
    // The call adapter subscribes each request on the io scheduler, so the HTTP call runs off the
    // caller's thread and results arrive on an io thread unless the caller adds observeOn.
    Retrofit retrofit = (new Retrofit.Builder())
       .baseUrl(resources.getString(ResourceIds.baseSystemUrl) + "api/v1/")
       .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
       .addConverterFactory(MoshiConverterFactory.create(moshi))
       .client(client)
       .build();
    // Each call builds a new Retrofit instance and proxy, so callers that want one shared service
    // must hold the result.
    return (RetrofitBaseSystemApiService)retrofit.create(RetrofitBaseSystemApiService.class);
  }
}
