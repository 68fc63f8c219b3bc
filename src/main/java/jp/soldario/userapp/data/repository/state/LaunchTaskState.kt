package jp.soldario.userapp.data.repository.state

/**
 * Represents the state of a launch task.
 */
enum class LaunchTaskState {

	/**
	 * Indicates that the launch task has not been started yet.
	 */
	NOT_STARTED,

	/**
	 * Indicates that the launch task has been completed.
	 */
	COMPLETED
}
