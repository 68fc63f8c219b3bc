/*
 * Rounds a non-negative int up to the next multiple of five and keeps exact multiples: 12 becomes
 * 15, 17 becomes 20, and 15 stays 15.
 */
package app.binding.adapter;

public abstract class NumberExtensions
{
	public static final int roundToNearestFive (int $this$roundedToNearestFive) {
		int tens = $this$roundedToNearestFive / 10;
		int remainder = $this$roundedToNearestFive % 10;
		if (remainder == 0) {
			return $this$roundedToNearestFive;
		}
		if (1 <= remainder) {
			int min = 5;
			if (remainder < min) {
				int roundedMax = 5;
				return tens * 10 + roundedMax;
			}
		}
		if (remainder == 5) {
			return $this$roundedToNearestFive;
		}
		return (tens + 1) * 10;
	}
}
