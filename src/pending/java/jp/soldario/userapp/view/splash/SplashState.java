package jp.soldario.userapp.view.splash;

import cb.SystemMaintenanceInfo;

import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode;

import kotlin.jvm.internal.Intrinsics;

/**
 * スプラッシュ画面の UI 状態。
 */
public interface SplashState {

  /**
   * Carries an integer result code; equality and hash depend only on that code.
   */
  final class GoogleError implements SplashState {
    public final int result;

    public GoogleError(int result) {
      this.result = result;
    }

    public final int getResult() {
      return result;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof SplashState.GoogleError)) {
        return false;
      }
      SplashState.GoogleError other = (SplashState.GoogleError) o;
      return result == other.result;
    }

    @Override
    public int hashCode() {
      return Integer.hashCode(result);
    }

    @Override
    public String toString() {
      return "GoogleError(result=" + result + ")";
    }
  }

  /**
   * equals compares errorCode by reference, so equal states need the same APIErrorCode instance.
   */
  final class LaunchTaskError implements SplashState {
    public final APIErrorCode errorCode;

    public LaunchTaskError(APIErrorCode errorCode) {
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
      if (!(o instanceof SplashState.LaunchTaskError)) {
        return false;
      }
      SplashState.LaunchTaskError other = (SplashState.LaunchTaskError) o;
      return errorCode == other.errorCode;
    }

    @Override
    public int hashCode() {
      // Throws if errorCode is null, while equals would still accept two null codes.
      return errorCode.hashCode();
    }

    @Override
    public String toString() {
      return "LaunchTaskError(errorCode=" + errorCode + ")";
    }
  }

  /**
   * Equality uses Intrinsics.areEqual, so two null infos compare equal.
   */
  final class SystemMaintenance implements SplashState {
    public final SystemMaintenanceInfo systemMaintenance;

    public SystemMaintenance(SystemMaintenanceInfo systemMaintenance) {
      this.systemMaintenance = systemMaintenance;
    }

    public final SystemMaintenanceInfo getSystemMaintenance() {
      return systemMaintenance;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof SplashState.SystemMaintenance)) {
        return false;
      }
      SplashState.SystemMaintenance other = (SplashState.SystemMaintenance) o;
      if (!Intrinsics.areEqual(systemMaintenance, other.systemMaintenance)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Throws on a null info even though equals tolerates null.
      return systemMaintenance.hashCode();
    }

    @Override
    public String toString() {
      return "SystemMaintenance(systemMaintenance=" + systemMaintenance + ")";
    }
  }

  /**
   * Completed carries only whether the task must be cleared; equality uses only that flag.
   */
  final class Completed implements SplashState {
    public final boolean isClearTaskNeeded;

    public Completed(boolean isClearTaskNeeded) {
      this.isClearTaskNeeded = isClearTaskNeeded;
    }

    public final boolean isClearTaskNeeded() {
      return isClearTaskNeeded;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof SplashState.Completed)) {
        return false;
      }
      SplashState.Completed other = (SplashState.Completed) o;
      return isClearTaskNeeded == other.isClearTaskNeeded;
    }

    @Override
    public int hashCode() {
      int result = isClearTaskNeeded ? 1 : 0;
      // Returns 1 for true and 0 for false, in line with equals.
      return result != 0 ? 1 : result;
    }

    @Override
    public String toString() {
      return "Completed(isClearTaskNeeded=" + isClearTaskNeeded + ")";
    }
  }

  /**
   * Stateless states share one INSTANCE each and keep Object identity equality, so compare them by
   * reference or type.
   */
  final class Idle implements SplashState {

    public static final SplashState.Idle INSTANCE = new SplashState.Idle();
  }

  final class Launching implements SplashState {

    public static final SplashState.Launching INSTANCE = new SplashState.Launching();
  }

  final class Resumed implements SplashState {

    public static final SplashState.Resumed INSTANCE = new SplashState.Resumed();
  }

  final class Cancelled implements SplashState {

    public static final SplashState.Cancelled INSTANCE = new SplashState.Cancelled();
  }

  final class Retrying implements SplashState {

    public static final SplashState.Retrying INSTANCE = new SplashState.Retrying();
  }

  final class Ready implements SplashState {

    public static final SplashState.Ready INSTANCE = new SplashState.Ready();
  }
}
