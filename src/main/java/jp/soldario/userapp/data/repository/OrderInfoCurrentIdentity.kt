/*
 * Identity mapping that returns the given option as it is.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.util.Option

object OrderInfoCurrentIdentity {
    fun identity(it: Option<*>): Option<*> = it
}
