/*
 * Static guards that return the checked object unchanged, or throw an unchecked exception on a
 * null or a false condition.
 */
package preconditions;

public abstract class Preconditions {
	// Throws NullPointerException when obj is null.
	public static Object checkObject(Object obj) {
		obj.getClass();
		return obj;
	}

	public static Object requireNonNull(Object obj, String message)
	{
		if (obj == null) {
			throw new NullPointerException(message);
		}
		return obj;
	}

	public static void checkState(boolean b, String message, Object... args) {
		if (!b) {
			// The message is formatted with args only on failure.
			throw new IllegalStateException(String.format(message, args));
		}
	}
}
