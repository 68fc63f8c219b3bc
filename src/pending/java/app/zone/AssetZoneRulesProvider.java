/*
 * Opens the asset at assetPath, builds a zone.a_2 object from the stream, closes the stream, then
 * hands that object to vd.b_2.f. A read failure stops everything before the hand-off.
 */
package app.zone;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads time-zone rules from a file in the Android assets and registers them.
 */
public final class AssetZoneRulesProvider extends vd.a_2 {

    public final Context context;
    public final String assetPath;

    public AssetZoneRulesProvider(Context context, String assetPath) {
        this.context = context;
        this.assetPath = assetPath;
    }

    @Override
    public void b() {
        // Starts as null so the finally block skips close when open itself failed.
        InputStream is = null;
        org.threeten.bp.zone.a_2 rules;
        try {
            is = context.getAssets().open(assetPath);
            rules = new org.threeten.bp.zone.a_2(is);
        } catch (IOException ex) {
            // Wrapping keeps the asset path in the message alongside the original cause.
            throw new IllegalStateException(assetPath + " missing from assets", ex);
        } finally {
            if (is != null) {
                // A failing close is ignored so it cannot replace the result or the exception from
                // the try block.
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
        vd.b_2.f(rules);
    }
}
