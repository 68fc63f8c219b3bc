package app.di2;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ids the code holds resolve to the resources that res/values/public.xml pins to them. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    @Test
    public void heldIdsResolveToTheirPinnedResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // A number from the first commit keeps its value and names the view id of its field.
        assertEquals("id", res.getResourceTypeName(ResourceIds3.resIdEa));
        assertEquals("resIdEa", res.getResourceEntryName(ResourceIds3.resIdEa));
        assertEquals("layout", res.getResourceTypeName(ResourceIds.activity_splash));
        // A binding inflates by the id that DataBinderMapperImpl looks its layout up by.
        assertEquals("intro_fragment", res.getResourceEntryName(ResourceIds4.two_column_layout));
    }
}
