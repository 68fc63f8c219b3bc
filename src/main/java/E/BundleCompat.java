/*
 * Stores IBinder values in a Bundle under a string key and reads them back. The outer putBinder
 * forwards to Api18Impl, which calls the Bundle's own binder methods.
 */
package E;

import android.os.Bundle;
import android.os.IBinder;

public abstract class BundleCompat
{

  public static void putBinder(Bundle bundle, String key, IBinder binder)
  {
    Api18Impl.putBinder(bundle, key, binder);
  }

  public abstract static class Api18Impl
  {

    public static IBinder getBinder(Bundle bundle, String key)
    {
      return bundle.getBinder(key);
    }

    public static void putBinder(Bundle bundle, String key, IBinder binder)
    {
      bundle.putBinder(key, binder);
    }
  }
}
