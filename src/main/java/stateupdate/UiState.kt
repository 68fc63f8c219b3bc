package stateupdate

/**
 * A use case's state or one-shot effect for its screen, held in an [EffectStore].
 */
interface UiState
