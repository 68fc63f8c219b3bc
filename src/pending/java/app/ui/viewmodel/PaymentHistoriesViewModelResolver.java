package app.ui.viewmodel;

public abstract class PaymentHistoriesViewModelResolver implements k7.a_2 {
   /**
    * Delegates to PaymentHistoriesViewModelName, so the literal is kept in one place.
    */
   public static String getClassName() {
      return (String) w5.c_2.c(PaymentHistoriesViewModelName.getClassName());
   }
}
