/*
 * Lazy sequence of lines read from one BufferedReader. Each iterator reads at most one line ahead
 * through readLine and stops at the first null. Every iterator shares the reader, so lines taken
 * by one iterator are gone for the others.
 */
package app.io;

import java.io.BufferedReader;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.sequences.Sequence;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class LineReaderSequence implements Sequence {
    public final BufferedReader reader;

    public LineReaderSequence(BufferedReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        this.reader = reader;
    }

    @Override
    public Iterator<String> iterator() {
        return new LineIterator();
    }

    public final class LineIterator implements Iterator, KMappedMarker {
        public boolean done;
        /**
         * Line read ahead by hasNext and not yet returned; null when none is buffered.
         */
        public String nextValue;

        @Override
        public boolean hasNext() {
            try {
                String line;
                // Repeated hasNext calls without next read nothing more, and after the end of
                // input the reader is not touched again.
                if (this.nextValue == null && !this.done) {
                    line = LineReaderSequence.this.reader.readLine();
                    this.nextValue = line;
                    if (line == null) {
                        this.done = true;
                    }
                }
                return this.nextValue != null;
            } catch (Throwable throwable) {
                // I/O errors from readLine propagate unchanged, even though hasNext declares none.
                throw sneakyThrow(throwable);
            }
        }

        @Override
        public String next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            String answer = this.nextValue;
            // Clearing it makes the following hasNext read a fresh line.
            this.nextValue = null;
            Intrinsics.checkNotNull(answer);
            return answer;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
