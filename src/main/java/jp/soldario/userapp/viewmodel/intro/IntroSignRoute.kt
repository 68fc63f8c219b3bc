/*
 * Lists the two intro routes: sign-up and sign-in.
 */
package jp.soldario.userapp.viewmodel.intro

enum class IntroSignRoute {
  SIGN_UP,
  SIGN_IN,
  ;
}
