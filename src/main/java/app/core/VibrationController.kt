/*
 * Plays a fixed vibration waveform through the system vibrator, either once or eleven times back
 * to back, and cancels any running vibration before each play. obtain builds one shared controller
 * on its first call.
 */
package app.core

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

class VibrationController(private val vibrator: Vibrator) {

  companion object {
    private var instance: VibrationController? = null

    fun obtain(context: Context): VibrationController {
      return instance ?: synchronized(this) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        instance ?: VibrationController(vibrator).also { instance = it }
      }
    }
  }

  val pattern =
      longArrayOf(
          100,
          400,
          100,
          400,
          800,
          0,
      )

  fun buildRepeatedPattern(): LongArray {
    // Eleven copies of the six-entry pattern give a 66-entry array.
    return (0 until 11).fold(longArrayOf()) { result, _ ->
      result + pattern
    }
  }

  fun playPattern() {
    playWaveform(pattern)
  }

  fun playRepeatedPattern() {
    playWaveform(buildRepeatedPattern())
  }

  fun playWaveform(pattern: LongArray) {
    stop()

    // A repeat index of -1 plays the waveform once.
    val effect = VibrationEffect.createWaveform(pattern, -1)
    vibrator.vibrate(effect)
  }

  fun stop() {
    vibrator.cancel()
  }
}
