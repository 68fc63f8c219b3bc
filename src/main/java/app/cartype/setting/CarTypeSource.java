package app.cartype.setting;

/**
 * selectTarget takes a continuation and returns Object, like the repository's suspending methods;
 * observeCarTypes returns a stream-like value without one.
 */
public interface CarTypeSource {
    Object selectTarget(CarTypeTarget carTypeTarget, kotlin.coroutines.Continuation continuation);

    kotlinx.coroutines.flow.Flow observeCarTypes();
}
