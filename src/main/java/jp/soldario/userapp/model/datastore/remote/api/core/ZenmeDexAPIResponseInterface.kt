/*
 * Response listener whose onInvalidToken does nothing, so implementers need only supply onSuccess.
 */
package jp.soldario.userapp.model.datastore.remote.api.core

interface ZenmeDexAPIResponseInterface : APIResponseInterface {
    override fun onInvalidToken() {}
}
