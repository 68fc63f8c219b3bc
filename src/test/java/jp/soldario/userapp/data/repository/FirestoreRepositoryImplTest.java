package jp.soldario.userapp.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.model.value.CarTypeCode2;
import app.model.value.PaymentMethodCode;
import com.google.firebase.firestore.FirebaseFirestore;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import jp.soldario.userapp.data.db.SoldarioSystemDatabase;
import jp.soldario.userapp.data.db.repository.BaseSystemClientInfoDbRepositoryImpl;
import jp.soldario.userapp.domain.error.FirestoreClientInfoNoDocumentException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The component's ConfigRepository: after the anonymous sign-in, the client credentials are read from Firestore's
 * client-info document and kept in the system database, where the interceptors and authenticators read them; a
 * document without both values fails the fetch and saves nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FirestoreRepositoryImplTest {
    private static Map<String, Object> clientInfo(Map<String, Object> baseSystem) {
        return Collections.singletonMap("base_system", baseSystem);
    }

    /** Runs a suspend call off the main thread, whose looper delivers the tasks' listeners, and idles it until done. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object await(Function2 call) throws Exception {
        Future<Object> result = Executors.newSingleThreadExecutor()
                .submit(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call));
        while (!result.isDone()) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        try {
            return result.get();
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    public void savesTheClientInfoOnlyWhenTheDocumentHoldsBothValues() throws Exception {
        SoldarioSystemDatabase db = SoldarioSystemDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication());
        Executors.newSingleThreadExecutor().submit(db::clearAllTables).get();
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        FirestoreRepositoryImpl repository = new FirestoreRepositoryImpl(
                new BaseSystemClientInfoDbRepositoryImpl(db.baseSystemClientInfoDao()), firestore);
        await((scope, c) -> repository.fetchNotices((Continuation) c));

        firestore.collection("client_info").document("client_info")
                .set(clientInfo(Collections.singletonMap("client_id", "the-client")));
        try {
            await((scope, c) -> repository.fetchAndSaveClientInfo((Continuation) c));
            fail("a document without the client secret was accepted");
        } catch (Exception expected) {
            assertTrue(expected instanceof FirestoreClientInfoNoDocumentException);
        }
        assertNull(await((scope, c) -> repository.fetchAppConfig((Continuation) c)));

        Map<String, Object> baseSystem = new HashMap<>();
        baseSystem.put("client_id", "the-client");
        baseSystem.put("client_secret", "the-secret");
        firestore.collection("client_info").document("client_info").set(clientInfo(baseSystem));
        await((scope, c) -> repository.fetchAndSaveClientInfo((Continuation) c));
        assertEquals(new CarTypeCode2("the-client"),
                await((scope, c) -> repository.fetchAppConfig((Continuation) c)));
        assertEquals(new PaymentMethodCode("the-secret"),
                await((scope, c) -> repository.fetchBanners((Continuation) c)));
    }
}
