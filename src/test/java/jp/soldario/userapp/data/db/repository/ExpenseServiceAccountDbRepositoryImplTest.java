/*
 * Drives the expense-service repository over a fake DAO that keeps one entity in a field. It first
 * saves a list in which one service reports ErrInvalidToken and the other reports no error, then
 * saves an empty list. saveLocations writes the entity through insertSetting, and clearLocations
 * builds the link statuses from what getSetting returns, so the two calls meet only through that
 * field.
 */
package jp.soldario.userapp.data.db.repository;

import static jp.soldario.userapp.screens.StandInSignUp.run;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import app.dao.SettingDao;
import app.entity.ExpenseServiceAccountEntity;
import jp.soldario.userapp.data.api.expense.response.Config;
import jp.soldario.userapp.data.api.expense.response.GetExpenseServiceResponse;
import jp.soldario.userapp.domain.model.ExpenseServiceAccountLink;
import jp.soldario.userapp.domain.model.expense.ExpenseServiceLinkStatus;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 19, external service links: each expense service's link status comes from the server's list
 * (absent: before link; an invalid-token error: expired; otherwise valid).
 */
@RunWith(RobolectricTestRunner.class)
public class ExpenseServiceAccountDbRepositoryImplTest {
    /**
     * The single row the fake DAO holds; it is null until the first insert.
     */
    private ExpenseServiceAccountEntity stored;

    private final SettingDao dao = new SettingDao() {
        // Returning a value instead of COROUTINE_SUSPENDED tells the caller that the suspend call
        // finished at once, so no continuation is ever resumed.
        @Override public Object getSetting(Continuation<? super ExpenseServiceAccountEntity> continuation) {
            return stored;
        }
        @Override public Object insertSetting(ExpenseServiceAccountEntity expenseServiceAccount, Continuation<? super Unit> continuation) {
            stored = expenseServiceAccount;
            return Unit.INSTANCE;
        }
        @Override public Flow<ExpenseServiceAccountEntity> observeSetting() {
            // flowOf takes the field's value at the moment observeSetting is called, so a flow
            // already returned does not see a later insert.
            return FlowKt.flowOf(stored);
        }
    };

    private final ExpenseServiceAccountDbRepositoryImpl repository = new ExpenseServiceAccountDbRepositoryImpl(dao);

    @Test
    public void statusFollowsTheServerList() throws Exception {
        // An entry whose error string is ErrInvalidToken reads back as EXPIRED; an entry with a
        // null error reads back as VALID.
        run(c -> repository.saveLocations(Arrays.asList(
            new GetExpenseServiceResponse("concur", "ErrInvalidToken", new Config(null)),
            new GetExpenseServiceResponse("moneyforward", null, new Config(null))), c));
        ExpenseServiceAccountLink link = (ExpenseServiceAccountLink) run(c -> repository.clearLocations(c));
        assertEquals(ExpenseServiceLinkStatus.EXPIRED, link.getConcurLinkStatus());
        assertEquals(ExpenseServiceLinkStatus.VALID, link.getMoneyfowardLinkStatus());

        // An empty list leaves no entry for either service, so both read back as BEFORE_LINK.
        run(c -> repository.saveLocations(Collections.emptyList(), c));
        link = (ExpenseServiceAccountLink) run(c -> repository.clearLocations(c));
        assertEquals(ExpenseServiceLinkStatus.BEFORE_LINK, link.getConcurLinkStatus());
        assertEquals(ExpenseServiceLinkStatus.BEFORE_LINK, link.getMoneyfowardLinkStatus());
    }
}
