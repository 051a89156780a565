/*
 * Exposes a ByteBuffer as an InputStream that reads from the buffer's current position and moves
 * it forward, so the buffer and the stream share one cursor. mark saves that position and reset
 * returns to it, and the mark has no read limit.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
    public final ByteBuffer buffer;
    /**
     * -1 means no mark has been set, and reset throws until mark is called.
     */
    public int markPosition = -1;

    public ByteBufferInputStream(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    public int available() {
        return this.buffer.remaining();
    }

    @Override
    public synchronized void mark(int i) {
        this.markPosition = this.buffer.position();
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public int read() {
        // Masking with 255 maps signed bytes to 0..255, so -1 stays free to signal the end; for
        // example, byte -1 reads as 255.
        return !this.buffer.hasRemaining() ? -1 : this.buffer.get() & 255;
    }

    public int read(byte[] bytes, int offset, int length) {
        if (!this.buffer.hasRemaining()) {
            return -1;
        }
        // Copies at most what remains, so asking for 100 bytes with 30 left copies 30 and returns
        // 30.
        length = Math.min(length, available());
        this.buffer.get(bytes, offset, length);
        return length;
    }

    @Override
    public synchronized void reset() throws IOException {
        if (this.markPosition != -1) {
            this.buffer.position(this.markPosition);
            return;
        }
        throw new IOException("Cannot reset to unset mark position");
    }

    @Override
    public long skip(long count) {
        // With nothing left this returns -1 rather than 0; otherwise it moves the position forward
        // by the smaller of count and the bytes remaining.
        if (!this.buffer.hasRemaining()) {
            return -1;
        }
        count = Math.min(count, (long) available());
        ((Buffer) this.buffer).position((int) (((long) this.buffer.position()) + count));
        return count;
    }
}
