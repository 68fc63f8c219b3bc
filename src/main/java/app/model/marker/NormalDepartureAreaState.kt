/*
 * Holds the ride-share and predetermined area states; createDefault starts with ride-share
 * disabled and the predetermined area set to MarkerAlternate.INSTANCE.
 */
package app.model.marker

data class NormalDepartureAreaState(
    val rideShareAreaState: Option,
    val predeterminedAreaState: Marker2
) {
    companion object {
        fun createDefault() = NormalDepartureAreaState(
            rideShareAreaState = Option.Disabled.INSTANCE,
            predeterminedAreaState = MarkerAlternate.INSTANCE
        )
    }
}
