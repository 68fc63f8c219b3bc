/*
 * Checks ReserveNotificationRepository.markAsRead against a Firestore document named by the
 * reservation key. The document holds three messages created at 100, 200 and 300 seconds; only the
 * second already has a read time. Marking as read up to 200 seconds must flag the first and fill
 * its shown time, leave the second's read time alone, and not touch the third. The main looper is
 * drained so the write completes before the document is read back.
 */
package jp.soldario.userapp.model.repository.reserve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Looper;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import io.reactivex.rxjava3.observers.TestObserver;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import jp.soldario.userapp.domain.model.FirestoreMessageKey;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Marking a reservation's messages as read flags every message created up to the given time, and fills a missing
 * shown time with it; later messages and flags already set stay as they were.
 */
@RunWith(RobolectricTestRunner.class)
public class ReserveNotificationRepositoryTest {
    /**
     * Builds one message map; read_datetime is present only when readAt is not null.
     */
    private static Map<String, Object> message(String id, long createdAtSeconds, Timestamp readAt) {
        Map<String, Object> message = new HashMap<>();
        message.put("id", id);
        // Creation times are whole seconds with zero nanos, so they compare directly with the
        // cutoff.
        message.put("create_datetime", new Timestamp(createdAtSeconds, 0));
        if (readAt != null) {
            message.put("read_datetime", readAt);
        }
        return message;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void markAsReadFlagsTheMessagesCreatedUpToTheDate() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        DocumentReference doc = db.collection("messages").document("reserve-key-1");
        // A read time well before the cutoff, so a kept value is easy to tell from a fresh one.
        Timestamp earlierRead = new Timestamp(50, 0);
        Map<String, Object> data = new HashMap<>();
        // The array is a mutable list, in creation order, which the assertions below index into.
        data.put("data", new ArrayList<>(Arrays.asList(
                message("first", 100, null), message("second", 200, earlierRead), message("third", 300, null))));
        doc.set(data);

        // Date takes milliseconds: 200_000 is 200 seconds, so the cutoff equals the second
        // message's creation time.
        TestObserver<Void> observer = new ReserveNotificationRepository(db)
                .markAsRead(new FirestoreMessageKey("reserve-key-1"), new Date(200_000L))
                .test();
        // Drains pending main-looper tasks so the Firestore work and the observer's completion
        // happen before the assertions.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        observer.assertComplete();

        List<Map<String, Object>> messages = (List<Map<String, Object>>) doc.get().getResult().get("data");
        // The first message, created at 100 seconds, gets both times set.
        assertNotNull(messages.get(0).get("read_datetime"));
        assertNotNull(messages.get(0).get("shown_datetime"));
        // A read time set before is kept, not overwritten with the cutoff.
        assertEquals(earlierRead, messages.get(1).get("read_datetime"));
        // The third message, created at 300 seconds, is past the cutoff and gains neither time.
        assertNull(messages.get(2).get("read_datetime"));
        assertNull(messages.get(2).get("shown_datetime"));
    }
}
