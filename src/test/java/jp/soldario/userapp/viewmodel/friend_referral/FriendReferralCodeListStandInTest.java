/*
 * Runs FriendReferralCouponListViewModel against a BackEndStandIn server started at the base URL
 * from the app's string resources. CouponRegistrationService is built on top of
 * H8.SubscriptionRepositoryImpl. Constructor arguments that this path does not use are proxies
 * that throw AssertionError on any call. setUp starts the server before each test and tearDown
 * stops it. The test seeds two friend codes, subscribes to the list, and waits for the first list
 * the view model emits.
 */
package jp.soldario.userapp.viewmodel.friend_referral;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import app.coupon.registration.CouponRegistrationService;
import app.core.StringResources;
import app.di.ClockModule;
import app.di2.ResourceIds;
import app.network.api.NetworkApiFactory;
import com.squareup.moshi.Moshi;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import jp.soldario.userapp.domain.model.FriendReferral;
import jp.soldario.userapp.domain.model.FriendReferralExpireStatus;
import jp.soldario.userapp.model.repository.soldario.user.SoldarioAuthDataRepository;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.BackEndStandIn;

/**
 * Job 16, friend referral: the referral screen's list (FriendReferralCouponListViewModel, which the screen's fragment
 * shows) holds the user's referral codes as the soldario API's friend_code_list gives them, through the program's
 * CouponRegistrationService and H8.SubscriptionRepositoryImpl against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendReferralCodeListStandInTest {
    private BackEndStandIn standIn;
    private CouponRegistrationService service;

    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // The message is the interface's simple name and the method name, such as UserStore.x
            // for a call to a method x, so an unexpected call shows exactly which dependency was
            // reached.
            throw new AssertionError(type.getSimpleName() + "." + method.getName());
        });
    }

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StringResources resources = new StringResources(context);
        // The server listens on the string behind ResourceIds.configBaseUrl, the same resource the
        // network code is built from.
        standIn = BackEndStandIn.start(resources.getString(ResourceIds.configBaseUrl));
        // One Moshi instance is shared by the repository and by the service ClockModule provides.
        Moshi moshi = new NetworkApiFactory().createMoshi();
        service = new CouponRegistrationService(new H8.SubscriptionRepositoryImpl(resources, moshi,
                new ClockModule().provideService(resources, new OkHttpClient(), moshi),
                unused(jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioAuthService.class),
                unused(jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioReceiptService.class),
                unused(jp.soldario.userapp.data.repository.ConfigRepository.class), unused(crash.CrashReporter.class),
                unused(jp.soldario.userapp.domain.repository.api.retrofit.RetrofitBaseSystemAuthService.class),
                unused(jp.soldario.userapp.domain.repository.api.retrofit.RetrofitBaseSystemService.class),
                unused(app.storage.CachedStore.class), unused(app.storage.UserStore.class),
                new SoldarioAuthDataRepository(), unused(app.storage.ValueSlot.class)));
    }

    @After
    public void tearDown() {
        // @After runs even when the test fails, so the server is stopped after every test.
        standIn.stop();
    }

    @Test
    public void listsTheUsersReferralCodes() throws Exception {
        // The two codes are put in a fixed order, and the second carries near_expire, which the
        // assertion below expects back as NEAR_EXPIRE.
        standIn.putFriendCode("TAXI1234", 1000, 500, "2027-01-31 23:59:59", "normal");
        standIn.putFriendCode("TAXI5678", 0, 0, "2026-12-20 23:59:59", "near_expire");
        FriendReferralCouponListViewModel viewModel =
                new FriendReferralCouponListViewModel(unused(usecase.FriendReferralUseCase.class), service);
        List<List<FriendReferral>> pages = new ArrayList<>();
        // Each list the view model emits is appended, and the first one is what the assertions
        // read.
        viewModel.observeFriendReferrals().subscribe(pages::add);
        // Polls up to 100 times at 50 ms, about five seconds, idling the main looper each round so
        // a result posted there is delivered; polling stops as soon as one list arrives.
        for (int i = 0; i < 100 && pages.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A final idle applies any loading-state update posted after the list, before
        // observeLoading is read.
        shadowOf(Looper.getMainLooper()).idle();

        // The codes come back in the order they were put, and their getCode values are compared as
        // strings.
        assertEquals(List.of("TAXI1234", "TAXI5678"),
                pages.get(0).stream().map(code -> code.getCode().toString()).collect(Collectors.toList()));
        assertEquals(FriendReferralExpireStatus.NEAR_EXPIRE, pages.get(0).get(1).getExpireStatus());
        assertEquals(Boolean.FALSE, viewModel.observeLoading().getValue());
    }
}
