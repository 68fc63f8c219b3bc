/*
 * Builds the networking objects for the base-system API: a Moshi with value-type adapters, two
 * OkHttpClients with 25-second connect, read and write timeouts, and two Retrofit services on top
 * of them. The plain client adds a BaseSystemAuthInterceptor, while the authenticated one installs
 * a BaseSystemAuthenticator plus a BearerTokenInterceptor. Both Retrofit methods take the client
 * and Moshi as parameters, so the OkHttpClient the caller passes decides how their requests are
 * authenticated. Each method builds a new object per call and the module keeps no state.
 */
package app.di;

import java.util.concurrent.TimeUnit;

import app.core.StringResources;
import app.di2.ResourceIds;
import app.network.BearerTokenInterceptor;
import com.squareup.moshi.Moshi;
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
import jp.soldario.userapp.domain.model.OrderNo;
import jp.soldario.userapp.domain.model.PredeterminedRouteType;
import jp.soldario.userapp.domain.model.RadioNo;
import jp.soldario.userapp.domain.model.ReserveCode;
import jp.soldario.userapp.domain.model.UserSubscriptionId;
import jp.soldario.userapp.domain.model.business.BusinessPaymentId;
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
import jp.soldario.userapp.domain.repository.api.okhttp.BaseSystemAuthenticator;
import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitBaseSystemAuthService;
import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitBaseSystemService;
import jp.soldario.userapp.model.datastore.local.config.FareType;
import jp.soldario.userapp.model.datastore.local.config.FareTypeSelection;
import jp.soldario.userapp.model.datastore.local.config.Gender;
import jp.soldario.userapp.model.datastore.local.config.LanguageCode;
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType;
import jp.soldario.userapp.model.datastore.local.config.OrderStatus;
import app.model.value.RawStringValue;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import io.reactivex.schedulers.Schedulers;
import app.network.moshi.MoshiConverterFactory;

/**
 * ネットワーク関連の依存を提供するモジュール
 */
public final class NetworkModule {

  /**
   * Moshi を提供
   */
  public Moshi provideMoshi() {
    // Registers one adapter per domain value type, so fields of these types are read and written
    // through that adapter. Adapters wrapped in nullSafe() turn a JSON null into a Java null and
    // write a Java null as JSON null without calling the adapter. The unwrapped adapters get no
    // such handling, so a null for those types goes to the adapter itself.
    return new Moshi.Builder()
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
        .add(FareType.class, FareType.Adapter.INSTANCE)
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
        .add(BusinessPaymentId.class, BusinessPaymentId.Adapter.INSTANCE)
        .add(CollectedCancelFee.class, CollectedCancelFee.Adapter.INSTANCE.nullSafe())
        .add(CancelFeePaymentMethod.class, CancelFeePaymentMethod.Adapter.INSTANCE.nullSafe())
        .build();
  }

  /**
   * OkHttpClient を提供
   */
  public OkHttpClient provideOkHttpClient(BaseSystemAuthInterceptor interceptor) {
    // The 25 seconds applies separately to connecting, to each read and to each write, not to the
    // whole call. The interceptor runs on every call made through this client.
    return new OkHttpClient.Builder()
        .connectTimeout(25, TimeUnit.SECONDS)
        .readTimeout(25, TimeUnit.SECONDS)
        .writeTimeout(25, TimeUnit.SECONDS)
        .addInterceptor(interceptor)
        .build();
  }

  /**
   * 認証付き OkHttpClient を提供
   */
  public OkHttpClient provideAuthenticatedOkHttpClient(
      BaseSystemAuthenticator authenticator,
      BearerTokenInterceptor interceptor) {
    // Uses the same timeouts as provideOkHttpClient but has no BaseSystemAuthInterceptor. The
    // interceptor runs on each call, and OkHttp calls the authenticator when a response comes back
    // 401, letting it supply a request to retry or give up.
    return new OkHttpClient.Builder()
        .connectTimeout(25, TimeUnit.SECONDS)
        .readTimeout(25, TimeUnit.SECONDS)
        .writeTimeout(25, TimeUnit.SECONDS)
        .authenticator(authenticator)
        .addInterceptor(interceptor).build();
  }

  /**
   * OAuth 用 RetrofitBaseSystemAuthService を提供
   */
  public RetrofitBaseSystemAuthService provideRetrofitBaseSystemAuthService(
      StringResources resources,
      OkHttpClient client,
      Moshi moshi
  ) {
    // The base URL is the BASE_URL string resource joined directly to OAuth/, so the resource
    // needs its own trailing slash for the paths to join correctly. Both RxJava 2 and RxJava 3
    // call adapter factories are registered, so service methods may return either version's types,
    // with calls subscribed on that version's io scheduler.
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(resources.getString(ResourceIds.BASE_URL) + "OAuth/")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io()))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .client(client)
        .build();
    // Retrofit.create returns a proxy implementing the interface; a new Retrofit and proxy are
    // built each time this method runs.
    return retrofit.create(RetrofitBaseSystemAuthService.class);
  }

  /**
   * 基本システム用 RetrofitBaseSystemService を提供
   */
  public RetrofitBaseSystemService provideRetrofitBaseSystemService(
      StringResources resources,
      OkHttpClient client,
      Moshi moshi
  ) {
    // Built the same way as the auth service except for the api/v1/ suffix, so both services share
    // host, call adapters, converter and the passed client.
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(resources.getString(ResourceIds.BASE_URL) + "api/v1/")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io()))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .client(client)
        .build();
    // Returns a proxy for RetrofitBaseSystemService bound to the api/v1/ base URL.
    return retrofit.create(RetrofitBaseSystemService.class);
  }
}
