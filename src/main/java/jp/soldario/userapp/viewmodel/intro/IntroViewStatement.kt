/*
 * Lists the eleven intro view states, three of them paired as register and update variants of one
 * step.
 */
package jp.soldario.userapp.viewmodel.intro

enum class IntroViewStatement {
  INTRO,
  INTRO_COMPLETE,
  LOGIN,
  REGISTER_TELEPHONE_NUMBER,
  UPDATE_TELEPHONE_NUMBER,
  REGISTER_SELECT_COUNTRY,
  UPDATE_SELECT_COUNTRY,
  REGISTER_SMS_AUTH_CODE,
  UPDATE_SMS_AUTH_CODE,
  REGISTER_PROFILE,
  REGISTER_PAYMENT,
  ;
}
