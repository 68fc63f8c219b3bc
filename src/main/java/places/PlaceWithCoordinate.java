/*
 * Combines HasCoordinate with NamedPlace into one type and adds no members.
 */
package places;

import jp.soldario.userapp.domain.model.place.NamedPlace;

public interface PlaceWithCoordinate extends HasCoordinate, NamedPlace {
}
