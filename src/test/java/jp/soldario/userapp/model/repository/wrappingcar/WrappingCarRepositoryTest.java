/*
 * Writes one content's contents.json under the app's files directory, then builds the repository
 * on the same context and asks it for content ids by car-type codes.
 */
package jp.soldario.userapp.model.repository.wrappingcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import jp.soldario.userapp.domain.model.WrappingCarContentId;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A downloaded wrapping-car content is found by the set of car types it covers, whatever their
 * order; a different set finds nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class WrappingCarRepositoryTest {
    @Test
    public void findsTheContentWhoseCarTypesMatchAsASet() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getFilesDir(), "wrapping_car/w1/contents");
        // The directories must exist first, or opening the file output stream fails with a
        // FileNotFoundException.
        dir.mkdirs();
        String json = "{\"id\":\"w1\",\"version\":2,\"company_codes\":[\"C1\"],"
                + "\"car_types\":[{\"name\":\"A\"},{\"name\":\"B\"}],\"googlemap_style\":\"style.json\","
                + "\"search_radius\":1000,\"search_max_cars\":10,\"dispatch_radius\":500}";
        // The try-with-resources closes the file before the repository is built, so the whole JSON
        // is on disk by then.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "contents.json"))) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        WrappingCarRepository repository = new WrappingCarRepository(context);

        assertEquals(new WrappingCarContentId("w1"), repository.findContentIdByCarTypeCodes(Arrays.asList("B", "A")));
        // A proper subset fails: {A} against the stored {A, B} differs by B, so the lookup returns
        // null.
        assertNull(repository.findContentIdByCarTypeCodes(Arrays.asList("A")));
    }
}
