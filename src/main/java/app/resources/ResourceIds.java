/*
 * Holds one public static layout id field, which any code can reassign.
 */
package app.resources;

public abstract class ResourceIds {
	public static int layoutId = 2131362655;
}
