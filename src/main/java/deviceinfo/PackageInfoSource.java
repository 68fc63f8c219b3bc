package deviceinfo;

import android.content.pm.PackageInfo;

/**
 * The app's own package info (its version name), as app.device.PackageInfoProvider hands it out.
 */
public interface PackageInfoSource {
    PackageInfo get();
}
