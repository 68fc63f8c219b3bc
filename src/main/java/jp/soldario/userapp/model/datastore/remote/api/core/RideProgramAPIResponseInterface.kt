/*
 * Callback contract for ride-program API results; implementers may leave onInvalidToken as its
 * empty default.
 */
package jp.soldario.userapp.model.datastore.remote.api.core

interface RideProgramAPIResponseInterface  {
    fun onInvalidToken() {}
    fun onSuccess()
    fun onFailure(rideProgramError: RideProgramError)
}
