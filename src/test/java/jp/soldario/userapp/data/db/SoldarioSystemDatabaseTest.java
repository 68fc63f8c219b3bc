/*
 * Checks the system database end to end under Robolectric. It opens the shared instance, writes
 * one client-info row through the DAO and reads the same row back as an equal entity, then clears
 * every table and expects the load to yield null. Each DAO method is a suspend function, so each
 * call is wrapped in runBlocking, which hands the lambda a continuation to pass on and blocks
 * until the result is ready.
 */
package jp.soldario.userapp.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.dao.BaseSystemClientInfoDao;
import app.entity.BaseSystemClientInfoEntity;
import java.util.concurrent.Executors;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The system database opens through its companion, its generated DAO round-trips a row, and clearing empties it. */
@RunWith(RobolectricTestRunner.class)
public class SoldarioSystemDatabaseTest {
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    public void opensSavesLoadsAndClears() throws Exception {
        // The Kotlin companion is reached through its Companion field, and the application context
        // comes from Robolectric, so no device is needed.
        SoldarioSystemDatabase db = SoldarioSystemDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication());
        BaseSystemClientInfoDao dao = db.baseSystemClientInfoDao();

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> dao.saveBaseSystemClientInfo(new BaseSystemClientInfoEntity(0, "client", "secret"), (Continuation) c));
        BaseSystemClientInfoEntity loaded = (BaseSystemClientInfoEntity) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> dao.loadBaseSystemClientInfo((Continuation) c));
        assertEquals(new BaseSystemClientInfoEntity(0, "client", "secret"), loaded);

        // Room's clearAllTables refuses to run on the main thread, and the test thread is
        // Robolectric's main thread, so it runs on a one-thread executor; get() waits for it to
        // finish so the load below sees the emptied table.
        Executors.newSingleThreadExecutor().submit(db::clearAllTables).get();
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> dao.loadBaseSystemClientInfo((Continuation) c)));
    }
}
