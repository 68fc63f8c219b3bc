/*
 * Checks FirestoreRepositoryImpl against a FirebaseFirestore instance and the app's system
 * database under Robolectric. The database is cleared and the repository runs fetchNotices once.
 * The same client_info document is then written twice, first with only client_id and then with
 * both values. Each fetchAndSaveClientInfo is followed by reads of what the repository saved.
 */
package jp.soldario.userapp.data.repository;

import static jp.soldario.userapp.screens.StandInSignUp.run;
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
import java.util.concurrent.Executors;
import jp.soldario.userapp.data.db.SoldarioSystemDatabase;
import jp.soldario.userapp.data.db.repository.BaseSystemClientInfoDbRepositoryImpl;
import jp.soldario.userapp.domain.error.FirestoreClientInfoNoDocumentException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The component's ConfigRepository: after the anonymous sign-in, the client credentials are read from Firestore's
 * client-info document and kept in the system database, where the interceptors and authenticators read them; a
 * document without both values fails the fetch and saves nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FirestoreRepositoryImplTest {
    /**
     * Nests the given map under the document's base_system key. The result is immutable, so each
     * write builds a new one.
     */
    private static Map<String, Object> clientInfo(Map<String, Object> baseSystem) {
        return Collections.singletonMap("base_system", baseSystem);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    public void savesTheClientInfoOnlyWhenTheDocumentHoldsBothValues() throws Exception {
        SoldarioSystemDatabase db = SoldarioSystemDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication());
        // Cleared on a separate thread and awaited with get(), so the read after the rejected
        // document starts from an empty table and no earlier test's row can affect it.
        Executors.newSingleThreadExecutor().submit(db::clearAllTables).get();
        FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        FirestoreRepositoryImpl repository = new FirestoreRepositoryImpl(
                new BaseSystemClientInfoDbRepositoryImpl(db.baseSystemClientInfoDao()), firestore);
        // Runs fetchNotices to completion before any document is written. The launch-task test
        // below treats this call as the anonymous sign-in step.
        run(c -> repository.fetchNotices(c));

        // The base_system map holds client_id but no client_secret.
        firestore.collection("client_info").document("client_info")
                .set(clientInfo(Collections.singletonMap("client_id", "the-client")));
        try {
            run(c -> repository.fetchAndSaveClientInfo(c));
            // fail throws AssertionError, which catch (Exception) does not catch, so an accepted
            // document ends the test here.
            fail("a document without the client secret was accepted");
        } catch (Exception expected) {
            assertTrue(expected instanceof FirestoreClientInfoNoDocumentException);
        }
        // Nothing was saved from the rejected document, so the client id reads back as null.
        assertNull(run(c -> repository.fetchAppConfig(c)));

        Map<String, Object> baseSystem = new HashMap<>();
        baseSystem.put("client_id", "the-client");
        baseSystem.put("client_secret", "the-secret");
        // Overwrites the same document, now with both values.
        firestore.collection("client_info").document("client_info").set(clientInfo(baseSystem));
        run(c -> repository.fetchAndSaveClientInfo(c));
        // The client id comes back wrapped as CarTypeCode2 through fetchAppConfig, and the secret
        // as PaymentMethodCode through fetchBanners.
        assertEquals(new CarTypeCode2("the-client"),
                run(c -> repository.fetchAppConfig(c)));
        assertEquals(new PaymentMethodCode("the-secret"),
                run(c -> repository.fetchBanners(c)));
    }
}
