package app.media.decoder;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import exoutil.Assertions;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * A {@link DecoderInputBuffer} which can batch multiple sample buffers together.
 */
public final class BatchingInputBuffer extends DecoderInputBuffer {

	/**
	 * The default maximum amount of samples to batch together.
	 */
	private static final int DEFAULT_MAX_BATCH_SIZE = 32;

	public int maxBatchSize;

	public int batchedCount;
	public long lastSampleTimeUs;

	public BatchingInputBuffer() {
		super(BUFFER_REPLACEMENT_MODE_DIRECT);
		maxBatchSize = DEFAULT_MAX_BATCH_SIZE;
	}

	/**
	 * Returns the timestamp, in microseconds, of the first sample batched.
	 */
	public long getFirstSampleTimeUs() {
		// The first sample's time is stored in the inherited timeUs field.
		return super.timeUs;
	}

	/**
	 * Returns the timestamp, in microseconds, of the last sample batched.
	 */
	public long getLastSampleTimeUs() {
		return lastSampleTimeUs;
	}

	/**
	 * Returns the number of samples batched so far.
	 */
	public int getBatchedCount() {
		return batchedCount;
	}

	/**
	 * Returns whether this buffer has any batched samples.
	 */
	public boolean hasBatchedSamples() {
		return batchedCount > 0;
	}

	/**
	 * Sets the maximum number of samples that can be batched.
	 *
	 * @param maxBatchSize The maximum size of a batch.
	 */
	public void setMaxBatchSize(int maxBatchSize) {
		Assertions.checkArgument(maxBatchSize > 0);
		this.maxBatchSize = maxBatchSize;
	}

	/**
	 * Clears state associated with batching, including {@link #batchedCount}.
	 */
	@Override
	public void clear() {
		super.clear();
		// lastSampleTimeUs is not reset; it is only meaningful while hasBatchedSamples() is true.
		batchedCount = 0;
	}

	/**
	 * Try to batch another sample buffer.
	 *
	 * @param buffer The sample buffer to try to batch.
	 * @return Whether the buffer was batched.
	 */
	public boolean tryAppend(DecoderInputBuffer buffer) {
		// Only plain samples may be batched: encrypted, supplemental-data or end-of-stream buffers
		// fail these assertions.
		Assertions.checkArgument(!buffer.isEncrypted());
		Assertions.checkArgument(!buffer.hasSupplementalData());
		Assertions.checkArgument(!buffer.isEndOfStream());

		if (!canAppend(buffer)) {
			return false;
		}

		// The post-increment tests the old count, so only the first sample sets timeUs and the
		// key-frame flag.
		if (batchedCount++ == 0) {
			super.timeUs = buffer.timeUs;
			if (buffer.isKeyFrame()) {
				// the first sample is marked as a key frame, propagate that to the batch.
				setFlags(C.BUFFER_FLAG_KEY_FRAME);
			}
		}

		// Once set, the decode-only flag stays until clear().
		if (buffer.isDecodeOnly()) {
			// A decode-only sample marks the whole batch as decode-only.
			setFlags(C.BUFFER_FLAG_DECODE_ONLY);
		}
		ByteBuffer sampleData = buffer.data;
		if (sampleData != null) {
			// Grows data for the sample's remaining bytes; put then advances both buffers'
			// positions.
			ensureSpaceForWrite(sampleData.remaining());
			this.data.put(sampleData);
		}
		lastSampleTimeUs = buffer.timeUs;
		return true;
	}

	public final boolean canAppend(DecoderInputBuffer otherBuffer) {
		// An empty batch accepts any sample, so the 3072000-byte cap is not checked for the first
		// one.
		if (!hasBatchedSamples()) {
			return true;
		}

		if (batchedCount >= maxBatchSize) {
			return false;
		}

		// don't mix decode-only and other buffers
		if (otherBuffer.isDecodeOnly() != isDecodeOnly()) {
			return false;
		}

		// Don't let the batched sample data grow beyond 3072000 bytes.
		Buffer sampleData = otherBuffer.data;
		if (sampleData != null) {
			Buffer thisData = this.data;
			if (thisData != null) {
				int newSampleSize = sampleData.remaining();
				// position() is the byte count already written. For example, 3000000 written plus
				// an 80000-byte sample gives 3080000, which is rejected.
				if ((thisData.position() + newSampleSize) > 3072000) {
					return false;
				}
			}
		}
		return true;
	}
}
