/*
 * Reads the app's own app_name string and resolves a Material attribute through a Material theme.
 * Together these show that both the app's and a library's compiled resources load under
 * Robolectric.
 */
package jp.soldario.userapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The aapt step: the app's R and a library's theme load under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {
    @Test
    public void appStringAndLibraryThemeResolve() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Soldario", context.getString(R.string.app_name));
        ContextThemeWrapper themed = new ContextThemeWrapper(context,
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        TypedValue value = new TypedValue();
        // resolveAttribute returns true only when the theme, including its parents, defines
        // colorPrimary.
        assertTrue(themed.getTheme().resolveAttribute(com.google.android.material.R.attr.colorPrimary, value, true));
    }
}
