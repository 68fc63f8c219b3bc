/*
 * IOException with no message or cause; its type alone identifies the error.
 */
package jp.soldario.userapp.domain.error

import java.io.IOException

class InvalidTokenException : IOException()
