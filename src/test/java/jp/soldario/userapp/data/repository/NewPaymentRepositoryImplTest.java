/*
 * Builds NewPaymentRepositoryImpl by reflection, filling every constructor parameter from stub: a
 * real Moshi, concrete classes built the same way in turn, and interfaces as proxies. The proxies
 * share two fields with the test. preference decides what fetchUserProfile returns or throws, and
 * lookups records each findCABCard or findCreditCard call with its first argument while answering
 * null. Each test sets preference, runs getInitialPaymentMethod to completion and checks both the
 * result and the lookups made.
 */
package jp.soldario.userapp.data.repository;

import static org.junit.Assert.assertEquals;

import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import jp.soldario.userapp.data.api.base_system.response.Attribute;
import jp.soldario.userapp.data.api.base_system.response.DefaultPaymentResponse;
import jp.soldario.userapp.domain.model.PaymentMethod;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 10, the initial payment method: the server's default preference is resolved to a stored method, and cash is
 * the answer whenever the preference can't be read or names no stored method.
 */
@RunWith(RobolectricTestRunner.class)
public class NewPaymentRepositoryImplTest {
    /**
     * Each entry is the method name, a space and the first argument, e.g. findCABCard c9.
     */
    private final List<String> lookups = new ArrayList<>();
    /**
     * Either the value fetchUserProfile returns or a RuntimeException it throws instead.
     */
    private Object preference;

    /**
     * Supplies one constructor argument for the given parameter type.
     */
    private Object stub(Class<?> type) throws Exception {
        if (type == Moshi.class) return new Moshi.Builder().build();
        // Concrete classes go through create, so their own constructor parameters are stubbed too.
        if (!type.isInterface()) return create(type);
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "fetchUserProfile":
                    // A stored exception is thrown from the call, so the repository sees the
                    // preference read fail.
                    if (preference instanceof RuntimeException) throw (RuntimeException) preference;
                    return preference;
                case "findCABCard":
                case "findCreditCard":
                    lookups.add(method.getName() + " " + args[0]);
                    // Null means no stored card matches the id, leaving the repository no method
                    // to resolve the preference to.
                    return null;
                default:
                    // Any other method gets an empty flow when its return type is a Flow,
                    // otherwise null.
                    return Flow.class.isAssignableFrom(method.getReturnType()) ? FlowKt.emptyFlow() : null;
            }
        });
    }

    private Object create(Class<?> type) throws Exception {
        // Takes the first public constructor and fills each parameter with stub of its declared
        // type.
        Constructor<?> constructor = type.getConstructors()[0];
        Class<?>[] types = constructor.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) args[i] = stub(types[i]);
        return constructor.newInstance(args);
    }

    private PaymentMethod initialPaymentMethod() throws Exception {
        // A new repository, with new proxies, is built on each call.
        NewPaymentRepositoryImpl repository = (NewPaymentRepositoryImpl) create(NewPaymentRepositoryImpl.class);
        return (PaymentMethod) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.getInitialPaymentMethod(continuation));
    }

    @Test
    public void unreadablePreferenceGivesCash() throws Exception {
        preference = new IllegalStateException("GetUserPreference failed");
        // The failed read gives cash, and no card is looked up.
        assertEquals(new PaymentMethod.Private.Cash(true), initialPaymentMethod());
        assertEquals(List.of(), lookups);
    }

    @Test
    public void cabCardPreferenceIsLookedUpAndFallsBackToCash() throws Exception {
        // A cabCard preference whose attribute carries c9 in its second position.
        preference = new DefaultPaymentResponse("cabCard", new Attribute(null, "c9", null));
        assertEquals(new PaymentMethod.Private.Cash(true), initialPaymentMethod());
        // The id was looked up once as a CAB card. With no card found, the repository falls back
        // to cash.
        assertEquals(List.of("findCABCard c9"), lookups);
    }
}
