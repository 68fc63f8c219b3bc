/*
 * Pairs a success outcome and an error outcome with the numeric codes 0 and 1.
 */
package jp.soldario.userapp.model.datastore.remote.api.core

enum class APIResponseCode(val code: Int) {
    SUCCESS(code = 0),
    ERROR(code = 1)
}
