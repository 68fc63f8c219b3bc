/*
 * Maps wire strings to animation types; null or unrecognised strings fall back to Normal.
 */
package jp.soldario.userapp.domain.model

enum class CarAnimationType(val wireValue: String) {
  Normal("normal"), NoRotation("no_rotation");

  companion object {
    fun fromWireValue(wireValue: String?): CarAnimationType {
      return values().firstOrNull { it.wireValue == wireValue } ?: Normal
    }
  }
}
