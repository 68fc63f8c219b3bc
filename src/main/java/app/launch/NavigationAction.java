/*
 * Four stateless navigation actions (back, close, home and reload), each exposed as a shared
 * INSTANCE. With no equals override, they are told apart by type or by identity.
 */
package app.launch;

public interface NavigationAction {
   public static final class BackAction implements NavigationAction {
      public static final NavigationAction.BackAction INSTANCE = new NavigationAction.BackAction();
   }

   public static final class CloseAction implements NavigationAction {
      public static final NavigationAction.CloseAction INSTANCE = new NavigationAction.CloseAction();
   }

   public static final class HomeAction implements NavigationAction {
      public static final NavigationAction.HomeAction INSTANCE = new NavigationAction.HomeAction();
   }

   public static final class ReloadAction implements NavigationAction {
      public static final NavigationAction.ReloadAction INSTANCE = new NavigationAction.ReloadAction();
   }
}
