/*
 * Exposes the app's R.id.container view id as a mutable static field.
 */
package app.res.ids;

import jp.soldario.userapp.R;

public abstract class ResourceIds {
	public static int containerId = R.id.container;
}
