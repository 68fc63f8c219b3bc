/*
 * Marks a search as either a normal search or a resend.
 */
package jp.soldario.userapp.state

enum class SearchType {
    NORMAL, RESEND;
}
