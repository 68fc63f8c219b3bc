package pininfo

/**
 * The departure pin's info service, as the reserve slot dialog's view model holds it (it calls no
 * member). DeparturePinInfoDomainServiceImpl names this interface; the members it and the map and
 * order-info view models use wait with them.
 */
interface DeparturePinInfoDomainService
