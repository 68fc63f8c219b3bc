/*
 * Checks the rows that ReserveCarTypeSettingActivityUseCaseImpl lists after CarTypeTargetTwo is
 * selected, once for a premium user and once for a non-premium one. chooseJpnTaxi builds the use
 * case over a ReserveCarTypeRepositoryImpl that shares one Users instance with it. It then runs
 * the selection and reads the first emission of observeCarTypes inside runBlocking. Users answers
 * every user query with the same User. NoPreferenceApi fails the test with an AssertionError if
 * either of its calls is made.
 */
package jp.soldario.userapp.domain.usecase.car_type;

import static org.junit.Assert.assertEquals;

import api2.CarTypePreferenceApi;
import app.booking.User;
import app.cartype.setting.CarTypeTarget;
import cartype.CarTypeList;
import java.util.Arrays;
import jp.soldario.userapp.data.repository.ReserveCarTypeRepositoryImpl;
import jp.soldario.userapp.data.repository.UserRepository2;
import jp.soldario.userapp.domain.model.UserId;
import jp.soldario.userapp.model.datastore.local.config.CarTypePreference;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import org.junit.Test;

/**
 * Job 14/6, the reservation's car type setting: the rows the screen lists and what choosing one stores. The JPN
 * taxi stays chosen only for a premium user; for anyone else the reservation falls back to all taxis.
 */
public class ReserveCarTypeSettingTest {

    /**
     * Only isPremium changes between the two tests; every other User argument is an empty string,
     * null or false. One users object goes to both the repository and the use case, so both see
     * the same user.
     */
    private static CarTypeList chooseJpnTaxi(boolean isPremium) throws InterruptedException {
        UserRepository2 users = new Users(new User(new UserId(1), "", null, null, "", "", false, null, false, isPremium));
        ReserveCarTypeSettingActivityUseCaseImpl useCase =
                new ReserveCarTypeSettingActivityUseCaseImpl(new ReserveCarTypeRepositoryImpl(users, new NoPreferenceApi()), users);
        // selectTarget completes before FlowKt.first collects observeCarTypes, so the list read is
        // the one after the selection; first returns after the first emission, whether or not the
        // flow ends.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
            // The lambda's continuation carries the block's result type, not Unit, so it is cast
            // through Continuation<?> to the Continuation<Unit> that selectTarget takes.
            useCase.selectTarget(CarTypeTarget.CarTypeTargetTwo.INSTANCE, (Continuation<Unit>) (Continuation<?>) continuation);
            return FlowKt.first(useCase.observeCarTypes(), continuation);
        });
    }

    @Test
    public void premiumUserKeepsJpnTaxi() throws Exception {
        // List equality compares the rows in order. Here AllCarTypes has false and both
        // JpnTaxiCarTypes flags are true, the reverse of the other test.
        assertEquals(Arrays.asList(new CarTypeFilter.AllCarTypes(false), new CarTypeFilter.JpnTaxiCarTypes(true, true)),
                chooseJpnTaxi(true).getCarTypes());
    }

    @Test
    public void otherUserFallsBackToAllTaxis() throws Exception {
        // The same selection for a non-premium user flips every flag: AllCarTypes true and both
        // JpnTaxiCarTypes flags false.
        assertEquals(Arrays.asList(new CarTypeFilter.AllCarTypes(true), new CarTypeFilter.JpnTaxiCarTypes(false, false)),
                chooseJpnTaxi(false).getCarTypes());
    }

    /** The signed-in user, the same one from every member. */
    private static final class Users implements UserRepository2 {
        /**
         * A MutableStateFlow gives each collector the current user at once and never completes, so
         * callers must stop after the value they need.
         */
        private final Flow<User> user;
        private final User value;

        Users(User value) {
            this.value = value;
            this.user = StateFlowKt.MutableStateFlow(value);
        }

        @Override public Flow<User> observeUser() { return user; }
        @Override public Flow<User> observeUserProfile() { return user; }
        @Override public Flow<User> userFlow() { return user; }
        @Override public Flow<User> userSessionFlow() { return user; }
        /**
         * Returning the value directly from a suspend member, rather than the suspend marker,
         * completes the call at once without using the continuation.
         */
        @Override public Object fetchUser(Continuation<? super User> c) { return value; }
        @Override public Object fetchUserSession(Continuation<? super User> c) { return value; }
        @Override public Object getUser(Continuation<? super User> c) { return value; }
        @Override public Object loadUser(Continuation<? super User> c) { return value; }
        @Override public Object refresh(Continuation<? super Unit> c) { return Unit.INSTANCE; }
        /**
         * Both subscription-status members throw, so a path through the use case that reaches them
         * fails the test with UnsupportedOperationException.
         */
        @Override public Flow<app.booking.UserSubscriptionStatus> observeUserSubscriptionStatus() { throw new UnsupportedOperationException(); }
        @Override public Object fetchUserSubscriptionStatus(Continuation<? super app.booking.UserSubscriptionStatus> c) { throw new UnsupportedOperationException(); }
        @Override public boolean isFetchFailed() { return false; }
    }

    /** Choosing a car type on this screen stores nothing on the server, so no call reaches it. */
    private static final class NoPreferenceApi implements CarTypePreferenceApi {
        @Override public Object saveCarTypePreference(CarTypePreference preference, Continuation<? super Unit> c) {
            throw new AssertionError("saved a preference");
        }

        @Override public Object fetchCarTypePreference(Continuation<? super CarTypePreference> c) {
            throw new AssertionError("fetched a preference");
        }
    }
}
