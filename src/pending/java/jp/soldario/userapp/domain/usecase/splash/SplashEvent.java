package jp.soldario.userapp.domain.usecase.splash;

import app.booking.SystemMaintenanceModel;

import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode;

import kotlin.jvm.internal.Intrinsics;

/**
 * Events of the splash flow. The data-free ones are singletons with identity equals, so a freshly
 * built object never equals the shared instance.
 */
public interface SplashEvent {
  final class FinishedEvent implements SplashEvent {
    public static final SplashEvent.FinishedEvent instance;

    static {
      instance = new FinishedEvent();
    }
  }

  final class GoogleApiError implements SplashEvent {
    public final int result;

    /**
     * result is stored as any int without validation. Equality and hash both use the value itself.
     */
    public GoogleApiError(int result) {
      super();
      this.result = result;
    }

    public final int getResult() {
      return this.result;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof GoogleApiError)) {
        return false;
      }
      GoogleApiError other = (GoogleApiError) o;
      return result == other.result;
    }

    @Override
    public int hashCode() {
      return Integer.hashCode(result);
    }

    @Override
    public String toString() {
      return "GoogleApiError(result=" + result + ")";
    }
  }

  final class IdleEvent implements SplashEvent {
    public static final SplashEvent.IdleEvent instance;

    static {
      instance = new IdleEvent();
    }
  }

  final class LaunchTaskError implements SplashEvent {
    public final APIErrorCode errorCode;

    /**
     * errorCode must be non-null or construction throws.
     */
    public LaunchTaskError(APIErrorCode errorCode) {
      Intrinsics.checkNotNullParameter(errorCode, "errorCode");
      this.errorCode = errorCode;
    }

    public final APIErrorCode getErrorCode() {
      return errorCode;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof LaunchTaskError)) {
        return false;
      }
      LaunchTaskError other = (LaunchTaskError) o;
      // Compared with ==, so equality is by reference, not through APIErrorCode's equals.
      return errorCode == other.errorCode;
    }

    @Override
    public int hashCode() {
      return errorCode.hashCode();
    }

    @Override
    public String toString() {
      return "LaunchTaskError(errorCode=" + errorCode + ")";
    }
  }

  final class ReadyEvent implements SplashEvent {
    public static final SplashEvent.ReadyEvent instance;

    static {
      instance = new ReadyEvent();
    }
  }

  final class RetryEvent implements SplashEvent {
    public static final SplashEvent.RetryEvent instance;

    static {
      instance = new RetryEvent();
    }
  }

  final class StartedEvent implements SplashEvent {
    public static final SplashEvent.StartedEvent instance;

    static {
      instance = new StartedEvent();
    }
  }

  final class SystemMaintenanceEvent implements SplashEvent {
    public final SystemMaintenanceModel model;

    /**
     * model must be non-null. Equality follows the model's equals.
     */
    public SystemMaintenanceEvent(SystemMaintenanceModel model) {
      Intrinsics.checkNotNullParameter(model, "model");
      this.model = model;
    }

    public final SystemMaintenanceModel getModel() {
      return model;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof SystemMaintenanceEvent)) {
        return false;
      }
      SystemMaintenanceEvent other = (SystemMaintenanceEvent) o;
      return Intrinsics.areEqual(model, other.model);
    }

    @Override
    public int hashCode() {
      return model.hashCode();
    }

    @Override
    public String toString() {
      return "SystemMaintenance(model=" + model + ")";
    }
  }

  final class TaskCompletedEvent implements SplashEvent {
    public final boolean clearTaskNeeded;

    public TaskCompletedEvent(boolean clearTaskNeeded) {
      super();
      this.clearTaskNeeded = clearTaskNeeded;
    }

    public final boolean isClearTaskNeeded() {
      return this.clearTaskNeeded;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof TaskCompletedEvent)) {
        return false;
      }
      TaskCompletedEvent other = (TaskCompletedEvent) o;
      return clearTaskNeeded == other.clearTaskNeeded;
    }

    @Override
    public int hashCode() {
      // The only two hash values are 1 for true and 0 for false.
      return clearTaskNeeded ? 1 : 0;
    }

    @Override
    public String toString() {
      // The label uses the getter name isClearTaskNeeded rather than the field name.
      return "TaskCompleted(isClearTaskNeeded=" + clearTaskNeeded + ")";
    }
  }

  final class TimeoutEvent implements SplashEvent {
    public static final SplashEvent.TimeoutEvent instance;

    static {
      instance = new TimeoutEvent();
    }
  }
}
