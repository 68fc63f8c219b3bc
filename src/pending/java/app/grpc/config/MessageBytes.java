package app.grpc.config;

/**
 * Returns the serialized bytes of a message.
 */
public abstract class MessageBytes {
    /**
     * Serialization is left entirely to the message itself.
     */
    public static byte[] toBytes(Message msg) {
        return msg.toBytes();
    }
}
