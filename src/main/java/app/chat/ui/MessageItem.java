/*
 * Turns the chat's domain state into the rows a chat list shows. MessageItemMapper.toItems walks
 * each MessageText, formats its send time and picks a user, driver or system row, or returns one
 * placeholder row when there are no messages. Notification text is resolved through
 * StringResources during mapping, so rows hold finished strings instead of resource references.
 * The four row types are immutable value classes whose equals and hashCode cover every field, so
 * two rows are equal only when they are the same type with all fields matching.
 */
package app.chat.ui;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import app.di2.ResourceIds;

import app.message.repository.MessageActivityState;

import app.core.StringResources;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import jp.soldario.userapp.domain.model.message.MessageText;
import jp.soldario.userapp.util.extentions.ViewKt;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sealed to exactly these four row types, so a switch over MessageItem can cover every case. Each
 * type declares its own getMessage, because the interface itself declares no methods.
 */
public sealed interface MessageItem permits MessageItem.DriverMessage, MessageItem.EmptyMessage, MessageItem.SystemMessage, MessageItem.UserMessage
{

  /**
   * Interface constant that lets callers reach the shared mapper as MessageItem.instance. It is
   * the same object as MessageItemMapper.instance.
   */
  MessageItemMapper instance = MessageItemMapper.instance;

  /**
   * The mapper keeps no per-call state, and toItems works only from its two arguments.
   */
  public static final class MessageItemMapper
  {

    public static final MessageItemMapper instance;

    public MessageItemMapper()
    {
    }

    /**
     * Maps the chat state to list items; without messages a single placeholder item is returned.
     */
    public final List<MessageItem> toItems(MessageActivityState domainModel, StringResources resources)
    {
      Intrinsics.checkNotNullParameter(domainModel, "domainModel");
      Intrinsics.checkNotNullParameter(resources, "resources");
      List items;
      // When there are messages, they map one to one and in order to rows. The placeholder branch
      // is taken only when the message list has no elements.
      if (!domainModel.getMessages().isEmpty()) {
        List messages = domainModel.getMessages();
        // Pre-sizes the result to the message count, because collectionSizeOrDefault returns a
        // collection's size and falls back to 10 only for non-collections.
        Collection result = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(messages, 10)));

        for (Object element : (Iterable<? extends Object>) messages) {
          Object item;
          MessageText text = (MessageText) element;
          if (text instanceof MessageText.History) {
            // The send time is cut down to 24-hour hours and minutes. A message sent at 14:05:59
            // shows "14:05" and its date is dropped.
            String sendDate = DateTimeFormatter.ofPattern("HH:mm", Locale.JAPAN).format(text.getSendDate());
            MessageText.History history = (MessageText.History) text;
            // USER and UNKNOWN both become a UserMessage row. Any history type not listed reaches
            // default and throws NoWhenBranchMatchedException, so a new enum constant needs its
            // own case here.
            switch (history.getHistoryType()) {
              case USER:
              case UNKNOWN:
                {
                  String message = history.getMessage();
                  Intrinsics.checkNotNullExpressionValue(sendDate, "sendDateText");
                  item = new UserMessage(message, sendDate);
                  break;
                }
              case DRIVER:
                {
                  String message = history.getMessage();
                  Intrinsics.checkNotNullExpressionValue(sendDate, "sendDateText");
                  item = new DriverMessage(message, sendDate);
                  break;
                }
              default:
                throw new NoWhenBranchMatchedException();
            }
          } else {
            // Only History and Notification are handled. Any other MessageText subtype makes the
            // whole mapping throw instead of skipping that one message.
            if (!(text instanceof MessageText.Notification)) {
              throw new NoWhenBranchMatchedException();
            }

            String sendDate = DateTimeFormatter.ofPattern("HH:mm", Locale.JAPAN).format(text.getSendDate());
            MessageText.Notification notification = (MessageText.Notification) text;
            // Title and body are resolved against the Android resources held by StringResources
            // and turned into plain strings.
            String title = notification.getTitle().toText().resolve(resources.resources).toString();
            String message = notification.getMessage().toText().resolve(resources.resources).toString();
            // Each flag depends only on whether its resolved text is empty, so a notification with
            // an empty title gets a different title flag from one with text. The empty string is
            // still stored in the row.
            int titleVisibility = ViewKt.visibilityOrGone(title.length() > 0);
            int messageVisibility = ViewKt.visibilityOrGone(message.length() > 0);
            Intrinsics.checkNotNullExpressionValue(sendDate, "sendDateText");
            // The constructor takes message first and title second, the reverse of the order
            // computed above. Swapping them would show the title as the body.
            item = new SystemMessage(message, title, titleVisibility, messageVisibility, sendDate);
          }

          result.add(item);
        }

        items = (List) result;
      } else {
        String message;
        // An active chat that is not yet completed gets message_empty_active. An inactive chat, or
        // an active one that is completed, gets message_empty.
        if (domainModel.isActive() && !domainModel.isCompleted()) {
          message = resources.getString(ResourceIds.message_empty_active);
        } else {
          message = resources.getString(ResourceIds.message_empty);
        }

        // Together with the one-to-one mapping above, this means toItems never returns an empty
        // list.
        items = CollectionsKt.listOf(new EmptyMessage(message));
      }

      return items;
    }

    /**
     * Runs once when the class is initialized. The public constructor can still make more
     * instances, and these behave the same because the mapper has no state.
     */
    static
    {
      instance = new MessageItemMapper();
    }
  }

  /**
   * Row for a history message of type DRIVER. sendDate holds the formatted HH:mm text, not a date
   * value.
   */
  public static final class DriverMessage
      implements MessageItem
  {

    public final String message;

    public final String sendDate;

    public DriverMessage(String message, String sendDate)
    {
      Intrinsics.checkNotNullParameter(message, "message");
      Intrinsics.checkNotNullParameter(sendDate, "sendDate");
      this.message = message;
      this.sendDate = sendDate;
    }

    public String getMessage()
    {
      return this.message;
    }

    public final String getSendDate()
    {
      return this.sendDate;
    }

    /**
     * Combines both fields with the multiplier 31, consistent with equals, so equal rows always
     * hash the same.
     */
    public int hashCode()
    {
      return this.message.hashCode() * 31 + this.sendDate.hashCode();
    }

    /**
     * The instanceof test on the exact row type means a DriverMessage and a UserMessage with the
     * same text and time are never equal.
     */
    public boolean equals(Object obj)
    {
      if (this == obj) {
        return true;
      } else if (!(obj instanceof MessageItem.DriverMessage)) {
        return false;
      } else {
        MessageItem.DriverMessage other = (MessageItem.DriverMessage) obj;
        if (!Intrinsics.areEqual(this.message, other.message)) {
          return false;
        } else if (!Intrinsics.areEqual(this.sendDate, other.sendDate)) {
          return false;
        } else {
          return true;
        }
      }
    }

    public String toString()
    {
      return "Driver(message=" + this.message + ", sendDate=" + this.sendDate + ')';
    }
  }

  /**
   * Placeholder row for a chat with no messages. It carries only the chosen empty-state text.
   */
  public static final class EmptyMessage
      implements MessageItem
  {

    public final String message;

    public EmptyMessage(String message)
    {
      Intrinsics.checkNotNullParameter(message, "message");
      this.message = message;
    }

    public String getMessage()
    {
      return this.message;
    }

    public int hashCode()
    {
      return this.message.hashCode();
    }

    public boolean equals(Object obj)
    {
      if (this == obj) {
        return true;
      } else if (!(obj instanceof MessageItem.EmptyMessage)) {
        return false;
      } else {
        MessageItem.EmptyMessage other = (MessageItem.EmptyMessage) obj;
        return Intrinsics.areEqual(this.message, other.message);
      }
    }

    public String toString()
    {
      return "Empty(message=" + this.message + ')';
    }
  }

  /**
   * Row for a notification. It holds the resolved title and body plus a visibility flag for each,
   * all set by the mapper.
   */
  public static final class SystemMessage
      implements MessageItem
  {

    public final String message;

    public final String title;
    /**
     * The flags are plain ints compared with != in equals, so two rows with the same text must
     * also match on both flags to be equal.
     */
    public final int titleVisibility;
    public final int messageVisibility;

    public final String sendDate;

    public SystemMessage(String message, String title, int titleVisibility, int messageVisibility, String sendDate)
    {
      Intrinsics.checkNotNullParameter(message, "message");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(sendDate, "sendDate");
      this.message = message;
      this.title = title;
      this.titleVisibility = titleVisibility;
      this.messageVisibility = messageVisibility;
      this.sendDate = sendDate;
    }

    public String getMessage()
    {
      return this.message;
    }

    public final String getTitle()
    {
      return this.title;
    }

    public final int getTitleVisibility()
    {
      return this.titleVisibility;
    }

    public final int getMessageVisibility()
    {
      return this.messageVisibility;
    }

    public final String getSendDate()
    {
      return this.sendDate;
    }

    public int hashCode()
    {
      // Folds all five fields in constructor order, multiplying the running total by 31 at each
      // step. Integer.hashCode returns the int flag itself.
      return (((this.message.hashCode() * 31 + this.title.hashCode()) * 31 + Integer.hashCode(this.titleVisibility)) * 31 + Integer.hashCode(this.messageVisibility)) * 31 + this.sendDate.hashCode();
    }

    public boolean equals(Object obj)
    {
      if (this == obj) {
        return true;
      } else if (!(obj instanceof MessageItem.SystemMessage)) {
        return false;
      } else {
        MessageItem.SystemMessage other = (MessageItem.SystemMessage) obj;
        if (!Intrinsics.areEqual(this.message, other.message)) {
          return false;
        } else if (!Intrinsics.areEqual(this.title, other.title)) {
          return false;
        } else if (this.titleVisibility != other.titleVisibility) {
          return false;
        } else if (this.messageVisibility != other.messageVisibility) {
          return false;
        } else if (!Intrinsics.areEqual(this.sendDate, other.sendDate)) {
          return false;
        } else {
          return true;
        }
      }
    }

    public String toString()
    {
      // The printed label is FromSystem, which is not the class name.
      return "FromSystem(message=" + this.message + ", title=" + this.title + ", titleVisibility=" + this.titleVisibility + ", messageVisibility=" + this.messageVisibility + ", sendDate=" + this.sendDate + ')';
    }
  }

  /**
   * Row for a history message of type USER or UNKNOWN, with the same two fields as DriverMessage.
   */
  public static final class UserMessage
      implements MessageItem
  {

    public final String message;

    public final String sendDate;

    public UserMessage(String message, String sendDate)
    {
      Intrinsics.checkNotNullParameter(message, "message");
      Intrinsics.checkNotNullParameter(sendDate, "sendDate");
      this.message = message;
      this.sendDate = sendDate;
    }

    public String getMessage()
    {
      return this.message;
    }

    public final String getSendDate()
    {
      return this.sendDate;
    }

    public int hashCode()
    {
      return this.message.hashCode() * 31 + this.sendDate.hashCode();
    }

    public boolean equals(Object obj)
    {
      if (this == obj) {
        return true;
      } else if (!(obj instanceof MessageItem.UserMessage)) {
        return false;
      } else {
        MessageItem.UserMessage other = (MessageItem.UserMessage) obj;
        if (!Intrinsics.areEqual(this.message, other.message)) {
          return false;
        } else if (!Intrinsics.areEqual(this.sendDate, other.sendDate)) {
          return false;
        } else {
          return true;
        }
      }
    }

    public String toString()
    {
      return "User(message=" + this.message + ", sendDate=" + this.sendDate + ')';
    }
  }
}
