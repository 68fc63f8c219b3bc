/*
 * A place's name, given as a DisplayNames value.
 */
package places

import jp.soldario.userapp.domain.model.DisplayNames

interface HasName {
    val name: DisplayNames
}
