package E;

import android.os.Bundle;
import android.os.IBinder;

/**
 * Static helpers that store and read IBinder values in a Bundle by key.
 */
public abstract class f_2
{

  public static void a(Bundle bundle, String key, IBinder binder)
  {
    // Putting the same key again replaces the earlier binder.
    a_2.b(bundle, key, binder);
  }

  public abstract static class a_2
  {

    public static IBinder a(Bundle bundle, String key)
    {
      return bundle.getBinder(key);
    }

    public static void b(Bundle bundle, String key, IBinder binder)
    {
      bundle.putBinder(key, binder);
    }
  }
}
