/*
 * A segment of a download: a fixed start and length, plus a thread-safe count of bytes already
 * received. The offset to resume from is derived from these.
 */
package unnamed;

import androidx.annotation.IntRange;

import java.util.concurrent.atomic.AtomicLong;

public class DownloadRange {
    @IntRange(from = 0)
    public final long start;
    @IntRange(from = 0)
    public final long length;
    /**
     * An AtomicLong, so advance() may be called concurrently without losing increments.
     */
    public final AtomicLong current;

    public DownloadRange(long start, long length) {
        this(start, length, 0);
    }

    public DownloadRange(@IntRange(from = 0) long start,
                  @IntRange(from = 0) long length,
                  @IntRange(from = 0) long current) {
        // a length of -1 means the length is unknown
        if (start < 0 || (length < 0 && length != -1)
                || current < 0) {
            // Thrown for a negative start, a negative current, or a negative length other than -1.
            throw new IllegalArgumentException();
        }
        this.start = start;
        this.length = length;
        this.current = new AtomicLong(current);
    }

    /**
     * The copy gets its own counter holding the current value. Advancing the copy does not affect
     * the original.
     */
    public DownloadRange copy() {
        return new DownloadRange(start, length, current.get());
    }

    public long getLength() {
        return length;
    }

    public long getCurrent() {
        return current.get();
    }

    public long getOffset() {
        // For example, start 100 with 30 bytes received gives offset 130.
        return start + current.get();
    }

    public long getEnd() {
        // The end is inclusive: start 100 with length 50 gives 149.
        return start + length - 1;
    }

    public long getStart() {
        return start;
    }

    public void advance(@IntRange(from = 1) long increase) {
        current.addAndGet(increase);
    }

    public void reset() {
        current.set(0);
    }

    @Override
    public String toString() {
        return "[" + start + ", " + getEnd() + ")-current:" + current;
    }
}
