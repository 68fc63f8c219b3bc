/*
 * Declares the callbacks a component implements to be told of HTTP/2 stream events: request
 * headers, response headers, data frames and stream resets, each keyed by stream id. NO_OP is a
 * shared implementation that returns true from every boolean callback, ignores resets and consumes
 * each data frame without reading it. Defaults.INSTANCE is exposed as DEFAULTS.
 */
package app.net.http2;

import java.util.List;

import okhttp3.internal.http2.ErrorCode;

import kotlin.jvm.internal.Intrinsics;

public interface StreamListener {
    public static final Defaults DEFAULTS = Defaults.INSTANCE;
    public static final StreamListener NO_OP = new Defaults.NoOpStreamListener();

    public static final class Defaults {
        public static final Defaults INSTANCE = new Defaults();

        /** Accepts every stream and discards pushed data. */
        public static final class NoOpStreamListener implements StreamListener {
            @Override
            public boolean onRequestHeaders(int streamId, List requestHeaders) {
                Intrinsics.checkNotNullParameter(requestHeaders, "requestHeaders");
                return true;
            }

            @Override
            public boolean onResponseHeaders(int streamId, List responseHeaders, boolean last) {
                Intrinsics.checkNotNullParameter(responseHeaders, "responseHeaders");
                return true;
            }

            @Override
            public void onReset(int streamId, ErrorCode errorCode) {
                Intrinsics.checkNotNullParameter(errorCode, "errorCode");
            }

            @Override
            public boolean onData(int streamId, okio.BufferedSource source, int byteCount, boolean last) throws java.io.IOException {
                Intrinsics.checkNotNullParameter(source, "source");
                // Skipping exactly byteCount bytes consumes this frame's payload, so the next read
                // from the same source starts at whatever follows it rather than at leftover data.
                source.skip(byteCount);
                return true;
            }
        }
    }

    boolean onData(int streamId, okio.BufferedSource source, int byteCount, boolean last) throws java.io.IOException;

    boolean onRequestHeaders(int streamId, List requestHeaders);

    boolean onResponseHeaders(int streamId, List responseHeaders, boolean last);

    void onReset(int streamId, ErrorCode errorCode);
}
