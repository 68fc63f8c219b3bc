/*
 * Writes a restricted-area JSON file into the app's private files directory, then loads it through
 * RestrictedAreaCache and clears it again. The cache is built with an API fallback that fails the
 * test if called. The file is written first so that loadRestrictedAreas finds it on disk.
 */
package app.drivedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import jp.soldario.userapp.model.datastore.local.config.RestrictedAreaData;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launch loads the taxi-restricted areas from the cached JSON file when there is one, without
 * asking the back end; clearing the cache drops the areas and the file.
 */
@RunWith(RobolectricTestRunner.class)
public class RestrictedAreaCacheTest {
    @Test
    public void readsCachedFileWithoutTheApiAndClearsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The JSON holds one area with a two-point polygon and a daily window that runs past
        // midnight, from 22:00 to 01:00. It also has top-level holiday and locale fields, which
        // the assertions below find copied onto the area itself.
        String json = "{\"taxiRestrictedArea\":[{\"name\":\"Ginza\",\"polygon\":[[35.67,139.76],[35.68,139.77]],"
                + "\"period\":[{\"type\":\"daily\",\"period\":[\"22:00:00\",\"01:00:00\"]}]}],\"holiday\":[\"2026-01-01\"],\"locale\":\"ja\"}";
        // MODE_PRIVATE writes under getFilesDir(), the same directory the final existence check
        // looks in. Try-with-resources closes the stream before the cache reads the file.
        try (FileOutputStream out = context.openFileOutput("taxiRestrictedArea.json", Context.MODE_PRIVATE)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // The lambda is the API fallback, and throwing AssertionError turns any call to it into a
        // test failure.
        RestrictedAreaCache cache = new RestrictedAreaCache(context, () -> {
            throw new AssertionError("the cached file must be read before the API");
        });

        cache.loadRestrictedAreas();

        List<RestrictedAreaData> areas = cache.getRestrictedAreas();
        assertEquals(1, areas.size());
        assertEquals("Ginza", areas.get(0).getName());
        // Each [lat, lng] array in the JSON becomes a kotlin Pair of doubles, kept in file order.
        assertEquals(Arrays.asList(new Pair<>(35.67, 139.76), new Pair<>(35.68, 139.77)), areas.get(0).getPolygon());
        assertEquals(Arrays.asList("2026-01-01"), areas.get(0).getHoliday());
        assertEquals("ja", areas.get(0).getLocale());

        cache.clearCache();
        // After clearCache the getter returns null rather than an empty list, and the file is gone
        // from disk.
        assertNull(cache.getRestrictedAreas());
        assertFalse(new File(context.getFilesDir(), "taxiRestrictedArea.json").exists());
    }
}
