/*
 * Lists two transaction modes, REPLACE and ADD, as plain constants.
 */
package jp.soldario.userapp.util.extentions

enum class FragmentTransaction {
    REPLACE, ADD
}
