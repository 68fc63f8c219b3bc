package stateupdate

/**
 * A use case's data model, held in a [UiStateHolder].
 */
interface DomainModel
