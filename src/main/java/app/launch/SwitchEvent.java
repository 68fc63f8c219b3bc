/*
 * Two stateless singleton events, enabled and disabled, told apart by type or by identity of their
 * shared INSTANCE.
 */
package app.launch;

public interface SwitchEvent {
   public static final class DisabledEvent implements SwitchEvent {
      public static final SwitchEvent.DisabledEvent INSTANCE = new SwitchEvent.DisabledEvent();
   }

   public static final class EnabledEvent implements SwitchEvent {
      public static final SwitchEvent.EnabledEvent INSTANCE = new SwitchEvent.EnabledEvent();
   }
}
