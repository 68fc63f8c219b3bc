/*
 * Implements ReserveApi on top of Retrofit service interfaces. Calls that need user credentials
 * start from createCredentialsSingle, which reads an auth key and a device key at subscription
 * time, then flatMap that Pair into the service request. Every endpoint passes its Single through
 * mapHttpErrors and then handleApiErrors. Both bridge to RxJava 2 for shared helper functions and
 * back to RxJava 3, and the second adds the retry helper and crash reporting. Receipt endpoints
 * build Moshi JSON bodies and reduce the reply to a Completable. All dependencies are final fields
 * set once in the constructor.
 */
package H8;

import app.storage.CachedStore;
import app.storage.UserStore;
import app.storage.ValueSlot;

import app.data.remote.ReserveApi;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import app.auth.SoldarioAuthRepositoryKt;

import app.core.StringResources;

import com.squareup.moshi.Moshi;

import java.util.List;
import java.util.Map;

import jp.soldario.userapp.data.repository.ConfigRepository;
import jp.soldario.userapp.domain.error.SoldarioApiException;
import jp.soldario.userapp.domain.model.EncryptedPaymentValue;
import jp.soldario.userapp.domain.model.SubscriptionId;
import jp.soldario.userapp.domain.model.SubscriptionPaymentType;
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey;
import jp.soldario.userapp.domain.model.persist.api.soldario.receipt.SendReceiptRequestParams;
import jp.soldario.userapp.domain.model.persist.api.soldario.receipt.SendSubscriptionReceiptRequestParams;
import jp.soldario.userapp.domain.repository.api.SoldarioServiceHelperKt;
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody;
import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitBaseSystemAuthService;
import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitBaseSystemService;
import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioAuthService;
import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioReceiptService;
import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioService;
import jp.soldario.userapp.model.repository.soldario.user.SoldarioAuthDataRepository;

import crash.CrashReporter;

import app.booking.CaseInsensitiveString;
import app.rx.RxInteropKt;
import hu.akarnokd.rxjava3.bridge.RxJavaBridge;

import kotlin.TuplesKt;

import kotlin.Pair;

import retrofit2.HttpException;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionRepositoryImpl implements ReserveApi {
    /**
     * Read for the app key sent in sendReceipt bodies, and passed to the shared retry helper.
     */
    public final CachedStore appKeyRepository;
    /**
     * Both base-system services are used only as arguments to the shared retry helper.
     */
    public final RetrofitBaseSystemAuthService baseSystemAuthService;
    public final RetrofitBaseSystemService baseSystemService;
    /**
     * Only used inside the doOnError hook of handleApiErrors.
     */
    public final CrashReporter crashReporter;
    public final ConfigRepository firestoreRepository;
    /**
     * Serializes receipt request bodies and is handed to both shared error helpers.
     */
    public final Moshi moshi;
    public final RetrofitSoldarioAuthService authService;
    public final RetrofitSoldarioReceiptService receiptService;
    /**
     * Passed only to the retry helper.
     */
    public final UserStore refreshTokenRepository;
    public final StringResources resources;
    /**
     * Backs the subscription, friend-code and reservation endpoints; the receipt endpoints use
     * receiptService instead.
     */
    public final RetrofitSoldarioService service;
    /**
     * Source of the auth key, device key and session key, all read at request time.
     */
    public final SoldarioAuthDataRepository soldarioAuthDataRepository;
    /**
     * Read once per sendReceipt call for the request body, and passed to the retry helper.
     */
    public final ValueSlot userAccessTokenRepository;


    /**
     * Each of the thirteen dependencies is required: checkNotNullParameter throws on a null
     * argument before any field is assigned, so a partly built instance never escapes.
     */
    public SubscriptionRepositoryImpl(StringResources resources, Moshi moshi, RetrofitSoldarioService service, RetrofitSoldarioAuthService authService, RetrofitSoldarioReceiptService receiptService, ConfigRepository firestoreRepository, CrashReporter crashReporter, RetrofitBaseSystemAuthService baseSystemAuthService, RetrofitBaseSystemService baseSystemService, CachedStore appKeyRepository, UserStore refreshTokenRepository, SoldarioAuthDataRepository soldarioAuthDataRepository, ValueSlot userAccessTokenRepository) {
        Intrinsics.checkNotNullParameter(resources,"resources");
        Intrinsics.checkNotNullParameter(moshi,"moshi");
        Intrinsics.checkNotNullParameter(service,"service");
        Intrinsics.checkNotNullParameter(authService,"authService");
        Intrinsics.checkNotNullParameter(receiptService,"receiptService");
        Intrinsics.checkNotNullParameter(firestoreRepository,"firestoreRepository");
        Intrinsics.checkNotNullParameter(crashReporter,"crashReporter");
        Intrinsics.checkNotNullParameter(baseSystemAuthService,"baseSystemAuthService");
        Intrinsics.checkNotNullParameter(baseSystemService,"baseSystemService");
        Intrinsics.checkNotNullParameter(appKeyRepository,"appKeyRepository");
        Intrinsics.checkNotNullParameter(refreshTokenRepository,"refreshTokenRepository");
        Intrinsics.checkNotNullParameter(soldarioAuthDataRepository,"soldarioAuthDataRepository");
        Intrinsics.checkNotNullParameter(userAccessTokenRepository,"userAccessTokenRepository");

        this.resources = resources;
        this.moshi = moshi;
        this.service = service;
        this.authService = authService;
        this.receiptService = receiptService;
        this.firestoreRepository = firestoreRepository;
        this.crashReporter = crashReporter;
        this.baseSystemAuthService = baseSystemAuthService;
        this.baseSystemService = baseSystemService;
        this.appKeyRepository = appKeyRepository;
        this.refreshTokenRepository = refreshTokenRepository;
        this.soldarioAuthDataRepository = soldarioAuthDataRepository;
        this.userAccessTokenRepository = userAccessTokenRepository;
    }

    /**
     * Static accessors through which the anonymous callbacks below reach this instance's
     * dependencies; each one simply returns its field.
     */
    public static final SoldarioAuthDataRepository getSoldarioAuthDataRepository(SubscriptionRepositoryImpl subscriptionRepositoryImpl) {
        return subscriptionRepositoryImpl.soldarioAuthDataRepository;
    }

    public static final RetrofitSoldarioService getService(SubscriptionRepositoryImpl subscriptionRepositoryImpl) {
        return subscriptionRepositoryImpl.service;
    }

    public static final CrashReporter getCrashReporter(SubscriptionRepositoryImpl subscriptionRepositoryImpl) {
        return subscriptionRepositoryImpl.crashReporter;
    }


    /**
     * Defers reading the keys until subscription, so every subscriber gets freshly read keys as an
     * (authKey, deviceKey) Pair. A throw from either read becomes an onError instead of escaping
     * the call.
     */
    public final Single createCredentialsSingle() {

        Single created = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(SingleEmitter emitter) {
               Intrinsics.checkNotNullParameter(emitter,"emitter");

                try {

                    // The auth key is read before the device key; if the first read throws, the
                    // second is not attempted.
                    Pair credentials = TuplesKt.to(SoldarioAuthRepositoryKt.getAuthKey(SubscriptionRepositoryImpl.getSoldarioAuthDataRepository(SubscriptionRepositoryImpl.this)), SoldarioAuthRepositoryKt.getDeviceKey(SubscriptionRepositoryImpl.getSoldarioAuthDataRepository(SubscriptionRepositoryImpl.this)));
                    // Skipping emission after dispose keeps a late result from reaching a
                    // downstream that has already cancelled.
                    if (emitter.isDisposed()) {
                        return;
                    }
                    // Success carries the Pair that each endpoint destructures as (authKey,
                    // deviceKey).
                    emitter.onSuccess(credentials);

                } catch (Throwable th) {
                    // The same guard applies on the failure path, where a throw from either key
                    // read lands.
                    if (emitter.isDisposed()) {
                        return;
                    }
                    emitter.onError(th);
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(created, "private fun createSingle\u2026        }\n        }\n    }");
        return created;
    }

    /**
     * Applies the retry helper (retry), then reports SoldarioApiException and HttpException failures to the
     * crash reporter without altering the error.
     */
    public final Single handleApiErrors(Single request) {

        // The reporting hook is an error side effect added after retry, so it only sees
        // errors that survive that step.
        Single handled = RxJavaBridge.toV3Single(SoldarioServiceHelperKt.retry(RxJavaBridge.toV2Single(request), this.moshi, this.baseSystemAuthService, this.baseSystemService, this.appKeyRepository, this.firestoreRepository, this.refreshTokenRepository, this.userAccessTokenRepository)).doOnError(new Consumer() {
            @Override
            public void accept(Object input) {
                handleError((Throwable) input);
            }

            // Matches on type only: other throwables, such as I/O errors, still propagate but are
            // not reported.
            public final void handleError(Throwable error) {

                Intrinsics.checkNotNullParameter(error, "e");

                // The ternary is just an OR of the two type checks, so subclasses of either type
                // also match.
                if (error instanceof SoldarioApiException ? true : error instanceof HttpException) {
                    SubscriptionRepositoryImpl.getCrashReporter(SubscriptionRepositoryImpl.this).report(error);
                }
            }
        });

        Intrinsics.checkNotNullExpressionValue(handled, "private fun <T : Any> Si\u2026        }\n        }\n    }");
        return handled;
    }

    /**
     * Bridges to RxJava 2 for the shared mapping helper and back again. It runs before
     * handleApiErrors in every endpoint, so retry and reporting see whatever error this helper
     * produces.
     */
    public final Single mapHttpErrors(Single request) {
        return RxJavaBridge.toV3Single(SoldarioServiceHelperKt.mapHttpErrors(RxJavaBridge.toV2Single(request), this.moshi));
    }

    /**
     * Reads the keys, then calls the service with the subscription id's value. The chain is
     * error-mapped first, and then retried and reported.
     */
    @Override
    public Single disableSubscriptionAutoPayment(SubscriptionId subscriptionId) {

        Intrinsics.checkNotNullParameter(subscriptionId,"subscriptionId");

        // Because of flatMap, the service request is built only after both keys are read
        // successfully; a key failure skips the call and flows into the same error handling.
        Single request = this.createCredentialsSingle().flatMap(new Function() {
            @Override
            public Object apply(Object input) {
                return withCredentials((Pair) input);
            }

            public final SingleSource withCredentials(Pair pair) {

                Intrinsics.checkNotNullParameter(pair,"<name for destructuring parameter 0>");

                String authKey = (String) pair.getFirst();

                String deviceKey = (String) pair.getSecond();

                // Only the result of the id's getValue is sent; the SubscriptionId object itself
                // never reaches the service.
                return SubscriptionRepositoryImpl.getService(SubscriptionRepositoryImpl.this).disableSubscriptionAutoPayment(subscriptionId.getValue(), authKey, deviceKey);

            }
        });
        Intrinsics.checkNotNullExpressionValue(request, "override fun disableSubs\u2026       .autoRetry()\n    }");
        return this.handleApiErrors(this.mapHttpErrors(request));
    }

    /**
     * Same flow as disabling, plus the payment type and the encrypted value, each sent in its
     * toString form.
     */
    @Override
    public Single enableSubscriptionAutoPayment(SubscriptionPaymentType paymentType, EncryptedPaymentValue encryptedPaymentValue, SubscriptionId subscriptionId) {
        Intrinsics.checkNotNullParameter(paymentType,"paymentType");
        Intrinsics.checkNotNullParameter(encryptedPaymentValue,"encryptedPaymentValue");
        Intrinsics.checkNotNullParameter(subscriptionId,"subscriptionId");


        Single request = this.createCredentialsSingle().flatMap(new Function() {
            @Override
            public Object apply(Object input) {
                return withCredentials((Pair) input);
            }
            public final SingleSource withCredentials(Pair pair) {

                Intrinsics.checkNotNullParameter(pair,"<name for destructuring parameter 0>");

                String authKey = (String) pair.getFirst();

                String deviceKey = (String) pair.getSecond();

                // Argument order is payment type, encrypted value, subscription id, auth key,
                // device key; the keys come last, as in the other credential calls.
                return SubscriptionRepositoryImpl.getService(SubscriptionRepositoryImpl.this).enableSubscriptionAutoPayment(paymentType.toString(), encryptedPaymentValue.toString(), subscriptionId.getValue(), authKey, deviceKey);

            }
        });
        Intrinsics.checkNotNullExpressionValue(request, "override fun enableSubsc\u2026       .autoRetry()\n    }");
        return this.handleApiErrors(this.mapHttpErrors(request));
    }

    /**
     * Needs no credentials, so the service Single is wrapped directly; page and limit pass through
     * unchecked.
     */
    @Override
    public Single friendCodeList(int page, int limit) {
        return this.handleApiErrors(this.mapHttpErrors(this.service.friendCodeList(page, limit)));
    }

    @Override
    public Single registerFriendCode(CaseInsensitiveString code) {

        Intrinsics.checkNotNullParameter(code,"code");

        // The code goes as its toString value.
        Single request = this.createCredentialsSingle().flatMap(new Function() {
            @Override
            public Object apply(Object input) {
                return withCredentials((Pair) input);
            }
            public final SingleSource withCredentials(Pair pair) {

                Intrinsics.checkNotNullParameter(pair,"<name for destructuring parameter 0>");

                String authKey = (String) pair.getFirst();

                String deviceKey = (String) pair.getSecond();

                return SubscriptionRepositoryImpl.getService(SubscriptionRepositoryImpl.this).registerFriendCode(code.toString(), authKey, deviceKey);

            }
        });
        Intrinsics.checkNotNullExpressionValue(request, "override fun registerFri\u2026       .autoRetry()\n    }");
        // Key-read failures take the same path as the other credential calls: mapping, the retry
        // helper, then reporting.
        return this.handleApiErrors(this.mapHttpErrors(request));
    }


    /**
     * No parameters and no credentials; only error mapping, retry and reporting are applied.
     */
    @Override
    public Single reserveFlatRateFeeList() {
        return this.handleApiErrors(this.mapHttpErrors(this.service.reserveFlatRateFeeList()));
    }

    /**
     * The map and the list reach the service unchanged.
     */
    @Override
    public Single reserveSlot(Map requestMap, List list) {
        Intrinsics.checkNotNullParameter(requestMap,"requestMap");
        return this.handleApiErrors(this.mapHttpErrors(this.service.reserveSlot(requestMap, list)));
    }

    /**
     * The order id is a primitive long, so a null id cannot arise here.
     */
    @Override
    public Single cancelReserveOrder(long orderId) {
        return this.handleApiErrors(this.mapHttpErrors(this.service.cancelReserveOrder(orderId)));
    }

    /**
     * Serializes the payment numbers, recipient and email into a JSON body with moshi.
     * ignoreElement then drops the response value, so callers learn only of success or the final
     * error.
     */
    @Override
    public Completable sendSubscriptionReceipt(List paymentNoList, String recipientName, String email) {
        Intrinsics.checkNotNullParameter(paymentNoList,"paymentNoList");
        Intrinsics.checkNotNullParameter(recipientName,"recipientName");
        Intrinsics.checkNotNullParameter(email,"email");

        // The service result is converted with RxInteropKt.toV3Single so that the shared wrappers
        // can take it.
        Completable completable = this.handleApiErrors(this.mapHttpErrors(RxInteropKt.toV3Single(this.receiptService.sendSubscriptionReceipt(new JsonRequestBody(this.moshi, new SendSubscriptionReceiptRequestParams(paymentNoList, recipientName, email)))))).ignoreElement();
        Intrinsics.checkNotNullExpressionValue(completable, "receiptService.sendSubsc\u2026         .ignoreElement()");
        return completable;
    }

    /**
     * Unlike the subscription receipt, this body also carries the stored app key and the user
     * access token.
     */
    @Override
    public Completable sendReceipt(List orderNoList, String recipientName, String email) {
        Intrinsics.checkNotNullParameter(orderNoList,"orderNoList");
        Intrinsics.checkNotNullParameter(recipientName,"recipientName");
        Intrinsics.checkNotNullParameter(email,"email");

        // Both stored values are read here, when sendReceipt is called and not at subscription, so
        // any resubscription reuses the same values. The app-key store's value must be an AppKey,
        // or the cast throws at once.
        Completable completable = this.handleApiErrors(this.mapHttpErrors(RxInteropKt.toV3Single(this.receiptService.sendReceipt(
                new JsonRequestBody(
                        this.moshi, new SendReceiptRequestParams(
                        (AppKey) appKeyRepository.get(),
                        userAccessTokenRepository.get(),
                        orderNoList,
                        recipientName,
                        email
                )
                )
        )))).ignoreElement();

        Intrinsics.checkNotNullExpressionValue(completable, "receiptService.sendRecei\u2026         .ignoreElement()");
        return completable;
    }

    /**
     * Like enabling auto payment, but also sends the session key, which is read inside the flatMap
     * after the auth and device keys.
     */
    @Override
    public Single joinSubscription(SubscriptionPaymentType paymentType, EncryptedPaymentValue encryptedPaymentValue, SubscriptionId subscriptionId) {
        Intrinsics.checkNotNullParameter(paymentType,"paymentType");
        Intrinsics.checkNotNullParameter(encryptedPaymentValue,"encryptedPaymentValue");
        Intrinsics.checkNotNullParameter(subscriptionId,"subscriptionId");


        Single request = this.createCredentialsSingle().flatMap(new Function() {
            @Override
            public Object apply(Object input) {
                return withCredentials((Pair) input);
            }

            public final SingleSource withCredentials(Pair pair) {

                Intrinsics.checkNotNullParameter(pair,"<name for destructuring parameter 0>");

                String authKey = (String) pair.getFirst();

                String deviceKey = (String) pair.getSecond();

                // The session key is read only when this function runs, once per credential
                // emission; a throw here fails the Single through flatMap's error path.
                return SubscriptionRepositoryImpl.getService(SubscriptionRepositoryImpl.this).joinSubscription(SoldarioAuthRepositoryKt.getSessionKey(SubscriptionRepositoryImpl.getSoldarioAuthDataRepository(SubscriptionRepositoryImpl.this)), paymentType.toString(), encryptedPaymentValue.toString(), subscriptionId.getValue(), authKey, deviceKey);

            }
        });
        Intrinsics.checkNotNullExpressionValue(request, "override fun joinSubscri\u2026       .autoRetry()\n    }");
        return handleApiErrors(mapHttpErrors(request));
    }
}
