package app.media.decoder;

import android.media.MediaCodec;
import android.media.MediaCodec.CryptoInfo;
import android.media.MediaCodec.CryptoInfo.Pattern;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import decodercrypto.SampleCryptoInfo;

import exoutil.Assertions;
import exoutil.ConditionVariable;
import com.squareup.moshi.internal.Util;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Queues input buffers to a {@link MediaCodec} on a dedicated thread.
 */
public class AsyncCodecBufferQueue {

	/** Parameters associated with the {@link MediaCodec#queueInputBuffer} method. */
	public static class BufferParams {
		/**
		 * Instances are pooled and reused. cryptoInfo is allocated once per instance and its
		 * arrays are reused where possible.
		 */
		public int index;
		public int offset;
		public int size;
		public long presentationTimeUs;
		public int flags;
		public final CryptoInfo cryptoInfo = new CryptoInfo();

		public void populate(int index, int offset, int size, long presentationTimeUs, int flags) {
			this.index = index;
			this.offset = offset;
			this.size = size;
			this.presentationTimeUs = presentationTimeUs;
			this.flags = flags;
		}
	}

	private static final int MSG_QUEUE_INPUT_BUFFER = 0;
	private static final int MSG_QUEUE_SECURE_INPUT_BUFFER = 1;
	private static final int MSG_BLOCK_UNTIL_DRAINED = 2;

	/**
	 * One pool shared by every instance, guarded by synchronizing on the deque itself.
	 */
	public static final ArrayDeque<BufferParams> pooledParams = new ArrayDeque<>();
	public static final Object cryptoLock = new Object();

	public final MediaCodec codec;
	public final HandlerThread thread;
	public final ConditionVariable condition;
	/**
	 * Holds the first error raised on the background thread until the next queue call rethrows it.
	 */
	public final AtomicReference<RuntimeException> pendingError;

	/**
	 * Stays null until start(), so queueing or draining before that has no handler to post to.
	 */
	public Handler handler;
	public boolean started;

	public AsyncCodecBufferQueue(MediaCodec codec, HandlerThread thread) {
		this(codec, thread, /* condition= */ new ConditionVariable());
	}

	public AsyncCodecBufferQueue(MediaCodec codec, HandlerThread thread, ConditionVariable condition) {
		this.codec = codec;
		this.thread = thread;
		this.condition = condition;
		pendingError = new AtomicReference<>();
	}

	/** Starts the buffer queue and its background thread. */
	public void start() {
		if (!started) {
			thread.start();
			// All messages run on this single looper thread in posting order; the drain marker
			// depends on that.
			handler = new Handler(thread.getLooper()) {
						@Override
						public void handleMessage(Message msg) {
							processMessage(msg);
						}
					};
			started = true;
		}
	}

	/**
	 * Immediately clears any pending buffers and waits until the queue is drained.
	 *
	 * @throws IllegalStateException If the current thread was interrupted while waiting.
	 */
	public void flush() {
		if (started) {
			try {
				cancelAndDrain();
			} catch (InterruptedException e) {
				// Restores the interrupt status before rethrowing as an unchecked exception.
				Thread.currentThread().interrupt();
				throw new IllegalStateException(e);
			}
		}
	}

	/**
	 * Flushes the queue and shuts down the background thread.
	 */
	public void shutdown() {
		if (started) {
			// Flushes first, so queued buffers are dropped and any running codec call finishes
			// before the looper quits.
			flush();
			thread.quit();
		}
		started = false;
	}

	/**
	 * Queues an input buffer for decode.
	 *
	 * @throws RuntimeException If an error occurred queuing a previous buffer.
	 * @see MediaCodec#queueInputBuffer(int, int, int, long, int)
	 */
	public void queueInputBuffer(
			int index, int offset, int size, long presentationTimeUs, int flags) {
		// An error from an earlier buffer is thrown here once, then cleared.
		maybeThrowPendingError();

		// processMessage returns these params to the pool after the codec call.
		BufferParams bufferParams = obtainParams();
		bufferParams.populate(index, offset, size, presentationTimeUs, flags);
		Util.castNonNull(handler)
				.obtainMessage(MSG_QUEUE_INPUT_BUFFER, bufferParams)
				.sendToTarget();
	}

	/**
	 * Queues an input buffer for decode that includes an encryption scheme.
	 *
	 * @throws RuntimeException If an error occurred queuing a previous buffer.
	 * @see MediaCodec#queueSecureInputBuffer(int, int, CryptoInfo, long, int)
	 */
	public void queueSecureInputBuffer(
			int index,
			int offset,
			SampleCryptoInfo cryptoInfo,
			long presentationTimeUs,
			int flags) {
		maybeThrowPendingError();

		BufferParams bufferParams = obtainParams();
		// queueSecureInputBuffer has no size argument; sizes come from the CryptoInfo subsample
		// arrays.
		bufferParams.populate(index, offset, /* size= */ 0, presentationTimeUs, flags);
		// Crypto data is copied into the pooled CryptoInfo now, so the background thread never
		// reads src.
		applyCryptoInfo(cryptoInfo, bufferParams.cryptoInfo);
		Util.castNonNull(handler)
				.obtainMessage(MSG_QUEUE_SECURE_INPUT_BUFFER, bufferParams)
				.sendToTarget();
	}

	/**
	 * Blocks the current thread until all work queued by this class has finished processing.
	 *
	 * @throws InterruptedException If the current thread is interrupted whilst blocked.
	 */
	public void drain() throws InterruptedException {
		blockUntilDrained();
	}

	public static void applyCryptoInfo(SampleCryptoInfo src, CryptoInfo dst) {
		dst.numSubSamples = src.numSubSamples;
		// A reused dst array may be longer than src. With dst length 8 and src length 3, only the
		// first 3 entries change, and numSubSamples decides how many count.
		dst.numBytesOfClearData = reuseOrCopyInts(src.numBytesOfClearData, dst.numBytesOfClearData);
		dst.numBytesOfEncryptedData = reuseOrCopyInts(src.numBytesOfEncryptedData, dst.numBytesOfEncryptedData);
		// A null src key or iv keeps the previous dst array; the check fails only if both are
		// null.
		dst.key = Assertions.checkNotNull(reuseOrCopyBytes(src.key, dst.key));
		dst.iv = Assertions.checkNotNull(reuseOrCopyBytes(src.iv, dst.iv));
		dst.mode = src.mode;
		// Patterns need API 24; below that no pattern is set.
		if (Util.SDK_INT >= 24) {
			dst.setPattern(
					new Pattern(
							src.encryptedBlocks, src.clearBlocks));
		}
	}

	// Copies source into dest when dest is large enough, otherwise returns a new copy.
	public static byte[] reuseOrCopyBytes(byte[] source, byte[] dest) {
		// A null source returns dest unchanged, which may still hold an earlier sample's data or
		// be null.
		if (source == null) {
			return dest;
		}
		if (dest != null && dest.length >= source.length) {
			System.arraycopy(source, 0, dest, 0, source.length);
			return dest;
		}
		return Arrays.copyOf(source, source.length);
	}

	// Copies source into dest when dest is large enough, otherwise returns a new copy.
	public static int[] reuseOrCopyInts(int[] source, int[] dest) {
		if (source == null) {
			return dest;
		}
		if (dest != null && dest.length >= source.length) {
			System.arraycopy(source, 0, dest, 0, source.length);
			return dest;
		}
		return Arrays.copyOf(source, source.length);
	}

	public static BufferParams obtainParams() {
		synchronized (pooledParams) {
			// An empty pool allocates a new instance; otherwise the oldest pooled one is reused.
			return pooledParams.isEmpty() ? new BufferParams() : pooledParams.removeFirst();
		}
	}

	public static void recycleParams(BufferParams params) {
		synchronized (pooledParams) {
			pooledParams.add(params);
		}
	}

	public final void blockUntilDrained() throws InterruptedException {
		// Closed before posting so block() waits for this marker, which runs only after everything
		// queued earlier.
		condition.close();
		Assertions.checkNotNull(handler)
				.obtainMessage(MSG_BLOCK_UNTIL_DRAINED)
				.sendToTarget();
		condition.block();
	}

	public final void processMessage(Message message) {
		BufferParams params = null;

		switch (message.what) {
			case MSG_QUEUE_INPUT_BUFFER:
				params = (BufferParams) message.obj;
				doQueueInputBuffer(
						params.index,
						params.offset,
						params.size,
						params.presentationTimeUs,
						params.flags);
				break;
			case MSG_QUEUE_SECURE_INPUT_BUFFER:
				params = (BufferParams) message.obj;
				doQueueSecureInputBuffer(
						params.index,
						params.offset,
						params.cryptoInfo,
						params.presentationTimeUs,
						params.flags);
				break;
			case MSG_BLOCK_UNTIL_DRAINED:
				condition.open();
				break;
			default:
				// An unknown message is recorded as an error only if none is pending yet.
				pendingError.compareAndSet(null, new IllegalStateException(String.valueOf(message.what)));
				break;
		}

		if (params != null) {
			// Params go back to the pool here, so no reference to them may be kept after
			// processing.
			recycleParams(params);
		}
	}

	public final void doQueueInputBuffer(int index, int offset, int size, long presentationTimeUs,
			int flags) {
		try {
			codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
		} catch (RuntimeException e) {
			// compareAndSet keeps the first error; later ones are dropped while it is pending.
			pendingError.compareAndSet(null, e);
		}
	}

	public final void doQueueSecureInputBuffer(int index, int offset, CryptoInfo info,
			long presentationTimeUs, int flags) {
		try {
			// Secure queueing is serialized across all instances.
			synchronized (cryptoLock) {
				codec.queueSecureInputBuffer(index, offset, info, presentationTimeUs, flags);
			}
		} catch (RuntimeException e) {
			pendingError.compareAndSet(null, e);
		}
	}

	public final void cancelAndDrain() throws InterruptedException {
		// Drops every message still waiting, so those buffers never reach the codec.
		Assertions.checkNotNull(handler).removeCallbacksAndMessages(null);

		// Drain message queue.
		blockUntilDrained();
	}

	public final void maybeThrowPendingError() {
		// getAndSet clears the error, so each one is thrown once.
		RuntimeException error = pendingError.getAndSet(null);
		if (error != null) {
			throw error;
		}
	}
}
