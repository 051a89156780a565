/*
 * Wraps an ExceptionTrackingInputStream so that after mark(n), at most n more bytes can be read or
 * skipped until reset is called. limit holds the remaining allowance, and Integer.MIN_VALUE means
 * no cap. clampToLimit trims each request to the allowance, and consumeLimit subtracts what was
 * actually read or skipped.
 */
package app.util;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
    public int limit = Integer.MIN_VALUE;

    public LimitedInputStream(ExceptionTrackingInputStream exceptionTrackingInputStream) {
        super(exceptionTrackingInputStream);
    }

    public long clampToLimit(long count) {
        if (this.limit == 0) {
            // An allowance of zero makes reads return -1 and makes skip return 0.
            return -1;
        }
        if (this.limit != Integer.MIN_VALUE) {
            // Example: with limit 5, a request for 8 bytes is trimmed to 5, and if all 5 arrive,
            // limit drops to 0.
            return count > ((long) this.limit) ? (long) this.limit : count;
        } else {
            return count;
        }
    }

    public void consumeLimit(long count) {
        // A -1 from the wrapped read means end of stream and is not subtracted.
        if (this.limit != Integer.MIN_VALUE && count != -1) {
            this.limit -= (int) count;
        }
    }

    @Override
    public int available() throws IOException {
        return this.limit == Integer.MIN_VALUE ? super.available() : Math.min(this.limit, super.available());
    }

    @Override
    public synchronized void mark(int i) {
        super.mark(i);
        this.limit = i;
    }

    @Override
    public int read() throws IOException {
        if (clampToLimit(1) == -1) {
            return -1;
        }
        int read = super.read();
        consumeLimit(1);
        return read;
    }

    @Override
    public int read(byte[] bytes, int offset, int length) throws IOException {
        length = (int) clampToLimit((long) length);
        if (length == -1) {
            return -1;
        }
        int read = super.read(bytes, offset, length);
        consumeLimit(read);
        return read;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        // Reset removes the cap entirely, as well as moving the wrapped stream back to its mark.
        this.limit = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long count) throws IOException {
        count = clampToLimit(count);
        if (count == -1) {
            return 0;
        }
        long skipped = super.skip(count);
        consumeLimit(skipped);
        return skipped;
    }
}
