/*
 * Builds the JSON, HTTP and Retrofit pieces for the versioned API: one Moshi with adapters for
 * domain value types, a plain client and an authenticating client with the same 25-second
 * timeouts, and three Retrofit services. The factory classes in this package call each method with
 * the module instance. The service methods take whichever client and Moshi they are handed, so
 * which client a service uses is decided by the caller, not here.
 */
package app.di;

import app.core.StringResources;
import app.di2.ResourceIds;
import okhttp3.OkHttpClient;
import app.model.value.RawStringValue;
import app.network.AuthInterceptor;
import app.network.SoldarioAuthInterceptor;
import app.network.UserAgentInterceptor;
import app.network.moshi.MoshiConverterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;
import io.reactivex.schedulers.Schedulers;

import com.squareup.moshi.Moshi;

import jp.soldario.userapp.domain.model.CouponDiscountType;
import jp.soldario.userapp.domain.model.CouponHistoryId;
import jp.soldario.userapp.domain.model.CouponUseStatus;
import jp.soldario.userapp.domain.model.OrderNo;
import jp.soldario.userapp.domain.model.PaymentNo;
import jp.soldario.userapp.domain.model.ReserveDateTimeString;
import jp.soldario.userapp.domain.model.SubscriptionId;
import jp.soldario.userapp.domain.model.SubscriptionPaymentResultType;
import jp.soldario.userapp.domain.model.SubscriptionPaymentType;
import jp.soldario.userapp.domain.model.SubscriptionType;
import jp.soldario.userapp.domain.model.UserSubscriptionId;
import jp.soldario.userapp.domain.model.car.CarTypeCode;
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey;
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode;
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioCodeType;
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode;
import jp.soldario.userapp.domain.repository.api.okhttp.SoldarioAuthenticator;
import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioAuthService;
import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioReceiptService;
import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioService;
import jp.soldario.userapp.model.datastore.local.config.LanguageCode;

import java.util.concurrent.TimeUnit;

public final class ClockModule {

    /**
     * Each add registers an adapter for exactly that class, not its subclasses. Adapters wrapped
     * in nullSafe() read and write JSON null as Java null without being called. The unwrapped
     * ones, such as AppKey and CouponHistoryId, receive null tokens and null values themselves, so
     * a null field of those types is handled by that adapter's own code.
     */
    public final Moshi provideApiMoshi() {
        return new Moshi.Builder()
                .add(SoldarioErrorCode.class, SoldarioErrorCode.Adapter.INSTANCE.nullSafe())
                .add(AppKey.class, AppKey.Adapter.INSTANCE)
                .add(RawStringValue.class, RawStringValue.RawStringValueJsonAdapter.instance)
                .add(ReserveDateTimeString.class, ReserveDateTimeString.Adapter.INSTANCE.nullSafe())
                .add(CouponHistoryId.class, CouponHistoryId.Adapter.INSTANCE)
                .add(OrderNo.class, OrderNo.Adapter.INSTANCE.nullSafe())
                .add(CouponDiscountType.class, CouponDiscountType.Adapter.INSTANCE)
                .add(CouponUseStatus.class, CouponUseStatus.Adapter.INSTANCE)
                .add(SoldarioCodeType.class, SoldarioCodeType.Adapter.INSTANCE.nullSafe())
                .add(SubscriptionId.class, SubscriptionId.Adapter.INSTANCE)
                .add(UserSubscriptionId.class, UserSubscriptionId.Adapter.INSTANCE)
                .add(SubscriptionType.class, SubscriptionType.Adapter.INSTANCE)
                .add(SubscriptionPaymentResultType.class, SubscriptionPaymentResultType.Adapter.INSTANCE)
                .add(LanguageCode.class, LanguageCode.Adapter.INSTANCE)
                .add(SubscriptionPaymentType.class, SubscriptionPaymentType.Adapter.INSTANCE)
                .add(BaseSystemErrorCode.class, BaseSystemErrorCode.Adapter.INSTANCE.nullSafe())
                .add(PaymentNo.class, PaymentNo.Adapter.INSTANCE)
                .add(CarTypeCode.class, CarTypeCode.Adapter.INSTANCE.nullSafe())
                .build();
    }

    /**
     * Connect, read and write timeouts are each 25 seconds. The only interceptor is the user-agent
     * one and no authenticator is set, so 401 responses are returned to the caller unchanged.
     */
    public final OkHttpClient provideApiClient(UserAgentInterceptor userAgentInterceptor) {
        return new OkHttpClient.Builder()
                .connectTimeout(25, TimeUnit.SECONDS)
                .readTimeout(25, TimeUnit.SECONDS)
                .writeTimeout(25, TimeUnit.SECONDS)
                .addInterceptor(userAgentInterceptor)
                .build();
    }

    public final OkHttpClient provideAuthClient(SoldarioAuthenticator authenticator,
                                              SoldarioAuthInterceptor authorizationInterceptor,
                                              AuthInterceptor checkerInterceptor,
                                              UserAgentInterceptor userAgentInterceptor) {
        // Same timeouts as provideApiClient. OkHttp calls the authenticator when a response is
        // 401, and the authenticator may return a new request to retry with. Application
        // interceptors run in the order they are added: a request passes the authorization
        // interceptor first, then the checker, then the user-agent one, and the response comes
        // back through them in reverse. Moving one of them changes what the others see.
        return new OkHttpClient.Builder()
                .connectTimeout(25, TimeUnit.SECONDS)
                .readTimeout(25, TimeUnit.SECONDS)
                .writeTimeout(25, TimeUnit.SECONDS)
                .authenticator(authenticator)
                .addInterceptor(authorizationInterceptor)
                .addInterceptor(checkerInterceptor)
                .addInterceptor(userAgentInterceptor)
                .build();
    }

    public final RetrofitSoldarioAuthService provideAuthService(StringResources resources,
                                                             OkHttpClient client,
                                                             Moshi moshi) {
        // The resource string gets "v1/" appended with no separator, so it must end in a slash. A
        // value ending in "api/" gives a base ending in "api/v1/", while one ending in "api" would
        // give "apiv1/". Retrofit rejects a base URL whose path does not end in a slash, and
        // relative endpoint paths resolve under it. Calls built by the RxJava 2 adapter subscribe
        // on the io scheduler.
        Retrofit retrofitClient = new Retrofit.Builder()
                .baseUrl(resources.getString(ResourceIds.apiBaseUrl) + "v1/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .client(client)
                .build();
        // create returns a proxy whose methods are built from the interface's annotations, using
        // the adapter and converter set above.
        return retrofitClient.create(RetrofitSoldarioAuthService.class);
    }
    /**
     * Same as provideAuthService except that the base URL comes from receiptBaseUrl; the same
     * trailing-slash rule applies to that resource.
     */
    public final RetrofitSoldarioReceiptService provideReceiptService(StringResources resources,
                                                OkHttpClient client,
                                                Moshi moshi) {
        Retrofit retrofitClient = new Retrofit.Builder()
                .baseUrl(resources.getString(ResourceIds.receiptBaseUrl) + "v1/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .client(client)
                .build();
        return retrofitClient.create(RetrofitSoldarioReceiptService.class);
    }

    public final RetrofitSoldarioService provideService(StringResources resources,
                                                     OkHttpClient client,
                                                     Moshi moshi) {
        // Retrofit tries call adapter factories in the order they were added and uses the first
        // one that handles a method's return type. RxJava 2 types therefore go to the first
        // factory and RxJava 3 types to the second, each subscribing on its own library's io
        // scheduler. Converters are also tried in order, so ResponseConverterFactory gets first
        // pick of each body type and MoshiConverterFactory gets only what it declines; both share
        // the same Moshi.
        Retrofit retrofitClient = new Retrofit.Builder()
                .baseUrl(resources.getString(ResourceIds.apiBaseUrl) + "v1/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io()))
                .addConverterFactory(responseconverter.ResponseConverterFactory.Companion.create(moshi))
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .client(client)
                .build();
        return retrofitClient.create(RetrofitSoldarioService.class);
    }
}
