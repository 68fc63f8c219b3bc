package app.media.decoder;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import exoutil.Assertions;
import exoutil.Log;

import java.nio.ByteBuffer;

import mpegaudio.MpegAudioUtil;

/**
 * Tracks timestamps of MP3 samples.
 */
public final class Mp3TimestampTracker {

	public long firstTimestampUs;
	public long sampleCount;
	public boolean hasInvalidHeader;

	/**
	 * Resets the tracker back to its initial state.
	 */
	public void reset() {
		firstTimestampUs = 0;
		sampleCount = 0;
		hasInvalidHeader = false;
	}

	/**
	 * Updates the tracker with information about the next extracted {@code sample} and returns
	 * computed correct timestamp for the sample.
	 *
	 * @param format The {@link Format} of the media.
	 * @param buffer The sample buffer.
	 * @return The corrected timestamp for the sample, in microseconds.
	 */
	public long updateAndGetTimestamp(Format format, DecoderInputBuffer buffer) {
		// The first sample's timestamp anchors every later computed time.
		if (sampleCount == 0) {
			firstTimestampUs = buffer.timeUs;
		}
		// After one invalid header, timestamps pass through unchanged until reset().
		if (hasInvalidHeader) {
			return buffer.timeUs;
		}
		ByteBuffer sampleData = Assertions.checkNotNull(buffer.data);
		int sampleHeaderData = 0;
		// Reads the first 4 bytes as a big-endian int using absolute gets, so the buffer needs at
		// least 4 bytes from index 0. For example, bytes 0x12 0x34 0x56 0x78 give 0x12345678.
		for (int i = 0; i < 4; i++) {
			sampleHeaderData <<= 8;
			sampleHeaderData |= sampleData.get(i) & 0xFF;
		}
		int frameCount = MpegAudioUtil.parseMpegAudioFrameSampleCount(sampleHeaderData);
		if (frameCount == -1) {
			hasInvalidHeader = true;
			sampleCount = 0;
			// Prefer to output the buffer's original presentation timestamp if we have invalid data
			firstTimestampUs = buffer.timeUs;
			Log.w("C2Mp3TimestampTracker", "MPEG audio header is invalid.");
			return buffer.timeUs;
		}
		// Computed before adding this sample's frames, so the value is this sample's start time.
		long timeUs = getScaledTimeUs(format);
		sampleCount += frameCount;
		return timeUs;
	}

	/** Returns the current timestamp based on the global state of the tracker */
	public long getScaledTimeUs(Format format) {
		return computeTimeUs(format.sampleRate);
	}

	// Subtracts a fixed offset of 529 samples before converting the sample count to microseconds.
	public final long computeTimeUs(long sampleRate) {
		// For example, sampleCount 1152 at 44100 Hz gives 623 * 1000000 / 44100 = 14126 µs after
		// the first timestamp. Counts below 529 clamp to 0, and a sampleRate of 0 throws
		// ArithmeticException.
		return firstTimestampUs + Math.max(0L, ((sampleCount - 529) * 1000000) / sampleRate);
	}
}
