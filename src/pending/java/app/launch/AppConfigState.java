package app.launch;

import app.booking.SystemMaintenanceModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * All states are singletons except SystemMaintenance, which carries a model.
 */
public interface AppConfigState {
   public static final class Completed implements AppConfigState {
      /**
       * No equals override, so comparison is by identity; use INSTANCE rather than new instances.
       */
      public static final AppConfigState.Completed INSTANCE = new AppConfigState.Completed();
   }

   public static final class Error implements AppConfigState {
      public static final AppConfigState.Error INSTANCE = new AppConfigState.Error();
   }

   public static final class EulaUpdate implements AppConfigState {
      public static final AppConfigState.EulaUpdate INSTANCE = new AppConfigState.EulaUpdate();
   }

   public static final class ForceUpdate implements AppConfigState {
      public static final AppConfigState.ForceUpdate INSTANCE = new AppConfigState.ForceUpdate();
   }

   public static final class NotStarted implements AppConfigState {
      public static final AppConfigState.NotStarted INSTANCE = new AppConfigState.NotStarted();
   }

   public static final class PpUpdate implements AppConfigState {
      public static final AppConfigState.PpUpdate INSTANCE = new AppConfigState.PpUpdate();
   }

   public static final class SystemMaintenance implements AppConfigState {
      public final SystemMaintenanceModel model;

      public SystemMaintenance(SystemMaintenanceModel model) {
         Intrinsics.checkNotNullParameter(model, "model");
         this.model = model;
      }

      /**
       * Equal when the models are equal; hashCode uses the model alone to stay consistent with
       * this.
       */
      public boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (!(object instanceof AppConfigState.SystemMaintenance)) {
            return false;
         } else {
            AppConfigState.SystemMaintenance systemMaintenance = (AppConfigState.SystemMaintenance) object;
            return !Intrinsics.areEqual(this.model, systemMaintenance.model) ? false : true;
         }
      }

      public final SystemMaintenanceModel getModel() {
         return this.model;
      }

      public int hashCode() {
         // Dereferences model, so it must be non-null.
         return this.model.hashCode();
      }

      public String toString() {
         return "SystemMaintenance(model=" + this.model + ')';
      }
   }
}
