/*
 * Extends the javax.inject Provider without adding members, so get() is its contract.
 */
package feature;

import javax.inject.Provider;

public interface FeatureContract extends Provider {
}
