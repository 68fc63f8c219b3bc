/*
 * Empty Throwable subtype with no message, cause or extra fields.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.base.throwable

class BadRequestThrowable : Throwable()
