/*
 * Waiting phases for a car; isCarWait is true for CAR_WAIT only.
 */
package jp.soldario.userapp.state

enum class CarWaitState {
    NONE, CAR_WAIT, SUBSTITUTE_CAR_WAIT, CAR_WAIT_WILL_ARRIVE, CAR_ARRIVAL;
    val isCarWait: Boolean get() = this == CAR_WAIT
}
