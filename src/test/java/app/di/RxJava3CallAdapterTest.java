package app.di;

import static org.junit.Assert.assertTrue;

import app.core.StringResources;
import io.reactivex.rxjava3.core.Single;
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody;
import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitBaseSystemService;
import jp.soldario.userapp.domain.repository.api.retrofit.RetrofitSoldarioService;
import java.util.Collections;
import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The soldario and base-system services declare their calls as RxJava 3 Singles; Retrofit builds each call through
 * the client's call adapters, so without RxJava 3's adapter the first call fails with "Unable to create call
 * adapter". Nothing is subscribed here, so no request is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class RxJava3CallAdapterTest {
    @Test
    public void theServicesHandOutRxJava3Singles() {
        StringResources resources = new StringResources(RuntimeEnvironment.getApplication());
        OkHttpClient client = new OkHttpClient();
        ClockModule clockModule = new ClockModule();
        RetrofitSoldarioService soldario = clockModule.provideService(resources, client,
                ApiMoshiFactory.provideApiMoshi(clockModule));
        NetworkModule networkModule = new NetworkModule();
        RetrofitBaseSystemService baseSystem = networkModule.provideRetrofitBaseSystemService(resources, client,
                MoshiProvider.provide(networkModule));

        assertTrue(soldario.areaSection() instanceof Single);
        assertTrue(baseSystem.checkOrder(new JsonRequestBody(MoshiProvider.provide(networkModule),
                Collections.emptyMap())) instanceof Single);
    }
}
