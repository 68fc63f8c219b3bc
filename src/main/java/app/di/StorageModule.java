/*
 * Builds storage objects: a TypedPreferences for banner control and a Moshi for default-payment
 * data. Each call creates a new object.
 */
package app.di;

import android.content.Context;
import app.pref.SharedPrefStore;
import app.storage.TypedPreferences;
import adapter.DefaultPaymentDataAdapterFactory;
import com.squareup.moshi.Moshi;
import jp.soldario.userapp.model.datastore.local.pref.SharedPrefKt;
import jp.soldario.userapp.model.datastore.local.pref.SharedType;

/**
 * 各種ストレージを提供するモジュール
 */
public final class StorageModule {

  /**
   * バナー制御用 SharedPreferences を提供
   */
  public TypedPreferences provideBannerControlPreferences(Context context) {
    // SharedPrefKt.shared picks the preferences store by SharedType.BANNER_CONTROL, and
    // SharedPrefStore wraps it as TypedPreferences.
    return new SharedPrefStore(
        SharedPrefKt.shared(context, SharedType.BANNER_CONTROL)
    );
  }

  /**
   * デフォルト支払い方法用 DefaultPayMoshi を提供
   */
  public Moshi provideDefaultPayMoshi() {
    // Only DefaultPaymentDataAdapterFactory is added, so this Moshi has none of the network
    // Moshi's value-type adapters.
    return new Moshi.Builder()
        .add(DefaultPaymentDataAdapterFactory.INSTANCE)
        .build();
  }
}
