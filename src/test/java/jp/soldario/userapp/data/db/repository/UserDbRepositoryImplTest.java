/*
 * Runs the user repository over a fake DAO that keeps one entity in a field. update reads the
 * stored row and writes an edited row only when one exists. With nothing stored it writes nothing,
 * and get returns the shared empty user. With a row present, the server's fields are written in
 * while the stored premium flag stays.
 */
package jp.soldario.userapp.data.db.repository;

import static jp.soldario.userapp.screens.StandInSignUp.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.booking.User;
import app.dao.UserDao;
import app.entity.UserEntity;
import jp.soldario.userapp.data.api.base_system.response.GetUserResponse;
import jp.soldario.userapp.model.datastore.local.config.Gender;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDate;

/**
 * The stored user: an update from the server edits only a row that exists (keeping isPremium),
 * and the yyyyMMdd birthday is read as a date.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDbRepositoryImplTest {
    /**
     * The single row the fake DAO holds; it is null until a row is set or inserted.
     */
    private UserEntity stored;

    private final UserDao dao = new UserDao() {
        @Override public Object getUser(Continuation<? super UserEntity> continuation) {
            return stored;
        }
        @Override public Object insertUser(UserEntity userEntity, Continuation<? super Unit> continuation) {
            stored = userEntity;
            return Unit.INSTANCE;
        }
        // flowOf captures the current row when it is called, so later changes don't reach a flow
        // already handed out.
        @Override public Flow<UserEntity> observeUser() {
            return FlowKt.flowOf(stored);
        }
    };

    private final UserDbRepositoryImpl repository = new UserDbRepositoryImpl(dao);

    /**
     * The birthday is an eight-digit yyyyMMdd string, and it is read back as a LocalDate whose
     * year, month and day are split from it.
     */
    private final GetUserResponse response = new GetUserResponse(7L, "Taro", Gender.MALE, "19900215",
        "81", "9012345678", true, "taro@example.com", false);

    @Test
    public void updateEditsOnlyAStoredUser() throws Exception {
        run(c -> repository.update(response, c));
        assertNull(stored);
        // assertSame shows that the empty user is one shared instance, not a fresh object.
        assertSame(User.Factory.getEMPTY(), run(c -> repository.get(c)));

        // The stored row's last argument is true, and the read below expects isPremium to be true,
        // so update keeps that flag from the stored row.
        stored = new UserEntity(0, new jp.soldario.userapp.domain.model.UserId(7L), "", Gender.OTHER, null,
            "", "", false, null, false, true);
        run(c -> repository.update(response, c));
        User user = (User) run(c -> repository.get(c));
        assertEquals(7L, user.getUserId().getValue());
        assertEquals("Taro", user.getName());
        assertEquals(LocalDate.of(1990, 2, 15), user.getBirthday());
        assertEquals(true, user.isPremium());
        assertFalse(user.isEmailVerified());
    }
}
