/*
 * Static provider that gets the banner-control TypedPreferences from StorageModule for the given
 * Context.
 */
package app.di;

import android.content.Context;
import app.storage.TypedPreferences;

/**
 * バナー制御用 SharedPreferences を提供します。
 */
public abstract class BannerControlPreferencesProvider implements dagger.internal.Factory {
  /**
   * バナー制御用 SharedPreferences の実装を提供
   */
  public static TypedPreferences provide(final StorageModule storageModule,
      final Context context) {
    // A null return from the module fails here in checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(storageModule.provideBannerControlPreferences(context));
  }
}
