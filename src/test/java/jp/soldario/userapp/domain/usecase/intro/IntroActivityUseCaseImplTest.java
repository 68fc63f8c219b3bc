/*
 * Runs IntroActivityUseCaseImpl.fetchClientInfo against anonymous ConfigRepository and
 * TokenRepository implementations that record a label for each call in calls. The tests then
 * compare the recorded order with the expected one. Members that the client-info step must not
 * call throw AssertionError, which surfaces through runBlocking and fails the test.
 */
package jp.soldario.userapp.domain.usecase.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import jp.soldario.userapp.data.repository.ConfigRepository;
import jp.soldario.userapp.data.repository.TokenRepository;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The intro's client-info step: notices first, campaigns only after them, and none once the notices fail. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityUseCaseImplTest {
    /**
     * Appended in call order by the repository methods. JUnit makes a new test instance per test
     * method, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    private IntroActivityUseCaseImpl useCase(boolean noticesFail) {
        ConfigRepository config = new ConfigRepository() {
            @Override public Object fetchAppConfig(Continuation continuation) { throw new AssertionError(); }
            @Override public Object fetchBanners(Continuation continuation) { throw new AssertionError(); }
            @Override public Object fetchAndSaveClientInfo(Continuation continuation) { calls.add("campaigns"); return Unit.INSTANCE; }
            @Override public Object fetchNotices(Continuation continuation) {
                calls.add("notices");
                // The label is added before the throw, so the failing test still finds notices in
                // calls.
                if (noticesFail) throw new IllegalStateException("notices");
                return Unit.INSTANCE;
            }
        };
        TokenRepository tokens = new TokenRepository() {
            @Override public Object refreshToken(Continuation continuation) { throw new AssertionError(); }
            // fetchLaunchTask records launch, and both tests expect lists without it, so reaching
            // it fails the equality check.
            @Override public Object fetchLaunchTask(Continuation continuation) { calls.add("launch"); return Unit.INSTANCE; }
        };
        return new IntroActivityUseCaseImpl(tokens, config);
    }

    private void fetchClientInfo(IntroActivityUseCaseImpl useCase) throws InterruptedException {
        // runBlocking rethrows the exception that ends the coroutine; that is how the
        // IllegalStateException from fetchNotices reaches the catch in
        // failedNoticesStopBeforeCampaigns.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> useCase.fetchClientInfo(continuation));
    }

    @Test
    public void fetchesNoticesThenCampaigns() throws Exception {
        fetchClientInfo(useCase(false));
        assertEquals(List.of("notices", "campaigns"), calls);
    }

    @Test
    public void failedNoticesStopBeforeCampaigns() throws Exception {
        try {
            fetchClientInfo(useCase(true));
            fail("the notices' failure reaches the caller");
        } catch (IllegalStateException expected) {
            assertEquals(List.of("notices"), calls);
        }
    }
}
