/*
 * Counts the bytes read through the wrapped stream and throws an IOException when the stream ends
 * before expectedLength bytes have been seen. Both read paths pass their result to recordRead,
 * which adds counts of zero or more and checks the total when it gets -1.
 */
package app.util;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {
    public int bytesRead;
    public final long expectedLength;

    public ExpectedLengthInputStream(InputStream inputStream, long expectedLength) {
        super(inputStream);
        this.expectedLength = expectedLength;
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and what the wrapped stream reports; for
        // example, with 100 expected, 40 read and 10 reported, it returns 60.
        return (int) Math.max(this.expectedLength - ((long) this.bytesRead), (long) this.in.available());
    }

    public void recordRead(int i) throws IOException {
        if (i >= 0) {
            this.bytesRead += i;
        } else {
            long readSoFar = (long) this.bytesRead;
            // Example: with 100 expected and 40 read, a -1 leaves 60 bytes missing, so the read
            // throws instead of returning -1.
            if (this.expectedLength - readSoFar > 0) {
                throw new IOException("Failed to read all expected data, expected: " + this.expectedLength + ", but read: " + this.bytesRead);
            }
        }
    }

    @Override
    public synchronized int read() throws IOException {
        int read = super.read();
        recordRead(read >= 0 ? 1 : -1);
        return read;
    }

    @Override
    public int read(byte[] bytes) throws IOException {
        // Goes through the three-argument read so that the count gets recorded.
        return read(bytes, 0, bytes.length);
    }

    @Override
    public synchronized int read(byte[] bytes, int offset, int length) throws IOException {
        int read = super.read(bytes, offset, length);
        recordRead(read);
        return read;
    }
}
