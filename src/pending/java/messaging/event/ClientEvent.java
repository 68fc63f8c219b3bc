/*
 * Wraps one MessagingClientEvent and converts the wrapper to bytes through K_2.a; instances are
 * made through a reusable builder.
 */
package messaging.event;

import com.google.firebase.messaging.K_2;
import com.google.firebase.messaging.reporting.MessagingClientEvent;

public final class ClientEvent {
  /**
   * Built with no event set, so EMPTY.getEvent() returns null.
   */
  public static final ClientEvent EMPTY =
      ClientEvent.builder().build();

  public final MessagingClientEvent event;

  public ClientEvent(MessagingClientEvent event) {
    this.event = event;
  }

  public static ClientEventBuilder builder() {
    return new ClientEventBuilder();
  }

  public MessagingClientEvent getEvent() {
    return event;
  }

  public byte[] toByteArray() {
    return K_2.a(this);
  }

  public static final class ClientEventBuilder {
    public MessagingClientEvent event = null;

    /**
     * Each build wraps the builder's current event, so later setEvent calls leave earlier
     * instances unchanged.
     */
    public ClientEvent build() {
      ClientEvent build = new ClientEvent(event);
      return build;
    }

    public ClientEventBuilder setEvent(MessagingClientEvent event) {
      this.event = event;
      return this;
    }
  }
}
