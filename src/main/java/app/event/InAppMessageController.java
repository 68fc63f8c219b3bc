/*
 * Interface with a single dismiss operation, which KarteInAppMessageController implements.
 */
package app.event;

public interface InAppMessageController {
    void dismiss();
}
