/*
 * Saves one subscription that has names in Japanese and English and no description list, then
 * reads the whole list back and checks that each language's text survives the round trip. The null
 * description list reads back as an object whose English text is the empty string, so callers get
 * text even where the server sent none.
 */
package jp.soldario.userapp.data.db.repository;

import static org.junit.Assert.assertEquals;

import app.booking.Subscription;
import java.util.Arrays;
import java.util.List;
import jp.soldario.userapp.data.api.soldario.response.SubscriptionListResponse;
import jp.soldario.userapp.data.api.soldario.response.SubscriptionResponse;
import jp.soldario.userapp.data.db.InMemoryAppDatabase;
import jp.soldario.userapp.domain.model.SubscriptionId;
import jp.soldario.userapp.domain.model.SubscriptionType;
import jp.soldario.userapp.domain.model.persist.api.soldario.Name;
import jp.soldario.userapp.model.datastore.local.config.LanguageCode;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The subscription list is cached with its names and descriptions per language (NameListConverter,
 * DescriptionListConverter) and read back as MultilingualStrings; a list the server left out reads as empty texts.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionDbRepositoryImplTest {
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    public void storesTheNamesPerLanguage() throws Exception {
        InMemoryAppDatabase db = InMemoryAppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication());
        // couponDao is the DAO this repository reads and writes subscriptions through.
        SubscriptionDbRepositoryImpl repository = new SubscriptionDbRepositoryImpl(db.couponDao());
        // Id 7 is what the read-back check compares; the two names carry their language codes, and
        // the last argument, the description list, is null.
        SubscriptionResponse premium = new SubscriptionResponse(new SubscriptionId(7L), SubscriptionType.PREMIUM_MEDIUM,
                "https://free", "https://pay", "https://detail", "https://image", 1, 500,
                Arrays.asList(new Name("Premium-ja", LanguageCode.JAPANESE), new Name("Premium-en", LanguageCode.ENGLISH)),
                null);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) ->
                repository.saveSubscriptions(new SubscriptionListResponse(List.of(premium)), (Continuation) c));
        // getAll returns every stored subscription; the cast gives the untyped runBlocking result
        // its list type.
        List<Subscription> stored = (List<Subscription>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> repository.getAll((Continuation) c));

        assertEquals(1, stored.size());
        // subscriptionId, name and description are read as fields, not through getters.
        assertEquals(7L, stored.get(0).subscriptionId.getValue());
        assertEquals("Premium-ja", stored.get(0).name.getText(LanguageCode.JAPANESE));
        assertEquals("Premium-en", stored.get(0).name.getText(LanguageCode.ENGLISH));
        // No description was sent, so the English text comes back as an empty string rather than
        // null.
        assertEquals("", stored.get(0).description.getText(LanguageCode.ENGLISH));
    }
}
