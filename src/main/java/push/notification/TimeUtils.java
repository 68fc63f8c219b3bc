/*
 * Gives the current Unix time in whole seconds, taken modulo Integer.MAX_VALUE so the value fits
 * an int.
 */
package push.notification;

import java.util.Date;

public abstract class TimeUtils {
   public static final int unixTimeSeconds() {
      return (int)(new Date().getTime() / (long)1000 % (long)Integer.MAX_VALUE);
   }
}
