/*
 * Models the ride receipt screen state as a closed set of variants: Loading carries one flag
 * compared by value, and Empty is a stateless singleton shared through INSTANCE.
 */
package jp.soldario.userapp.view.ride_receipt;

/**
 * レシート画面の状態。
 */
public interface RideReceiptState {

  final class Loading implements RideReceiptState {
    public final boolean isLoading;

    public Loading(boolean isLoading) {
      this.isLoading = isLoading;
    }

    public final boolean isLoading() {
      return isLoading;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof RideReceiptState.Loading)) {
        return false;
      }
      RideReceiptState.Loading other = (RideReceiptState.Loading) o;
      return isLoading == other.isLoading;
    }

    @Override
    public int hashCode() {
      // Maps the flag to 1 for true and 0 for false, so equal Loading values always hash alike, in
      // line with equals.
      int result = isLoading ? 1 : 0;
      return result != 0 ? 1 : result;
    }

    @Override
    public String toString() {
      return "Loading(isLoading=" + isLoading + ")";
    }
  }

  final class Empty implements RideReceiptState {

    public static final RideReceiptState.Empty INSTANCE = new RideReceiptState.Empty();
  }
}
