package placekind

/**
 * Whether the reservation's recent destination is an airport flat-rate destination or any other place, as
 * `ReserveFareInfoRepositoryImpl.reserveOrderFlow()` reports it.
 */
enum class DestinationKind {
    Normal,
    FlatRate,
}
