/*
 * Two stateless singleton outcomes of a dialog, confirmed or dismissed. Neither overrides equals,
 * so callers tell them apart by type or by comparing against each shared INSTANCE.
 */
package app.launch;

public interface DialogResult {
   public static final class ConfirmedResult implements DialogResult {
      public static final DialogResult.ConfirmedResult INSTANCE = new DialogResult.ConfirmedResult();
   }

   public static final class DismissedResult implements DialogResult {
      public static final DialogResult.DismissedResult INSTANCE = new DialogResult.DismissedResult();
   }
}
