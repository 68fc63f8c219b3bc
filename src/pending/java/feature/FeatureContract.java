package feature;

import provider.DependencyProvider;

public interface FeatureContract extends DependencyProvider {
}
