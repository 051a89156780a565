/*
 * Wraps delegate and passes every call straight through. Before rethrowing an IOException from
 * read or skip, it keeps that exception in readException, so the failure can still be read after
 * the exception has been caught somewhere else. delegate must be assigned before use, since the
 * class has no constructor that sets it.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ExceptionTrackingInputStream extends InputStream {
    public static final ArrayDeque pool;
    public InputStream delegate;
    /**
     * Holds only the latest failure; successful reads do not clear it, and failures from
     * available, mark, reset or close are not recorded here.
     */
    public IOException readException;

    static {
        pool = new ArrayDeque(0);
    }

    @Override
    public int available() throws IOException {
        return this.delegate.available();
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public void mark(int i) {
        this.delegate.mark(i);
    }

    @Override
    public boolean markSupported() {
        return this.delegate.markSupported();
    }

    @Override
    public int read() throws IOException {
        try {
            return this.delegate.read();
        } catch (IOException e) {
            this.readException = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] bytes) throws IOException {
        try {
            return this.delegate.read(bytes);
        } catch (IOException e) {
            this.readException = e;
            throw e;
        }
    }

    @Override
    public int read(byte[] bytes, int offset, int length) throws IOException {
        try {
            return this.delegate.read(bytes, offset, length);
        } catch (IOException e) {
            this.readException = e;
            throw e;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        this.delegate.reset();
    }

    @Override
    public long skip(long count) throws IOException {
        try {
            return this.delegate.skip(count);
        } catch (IOException e) {
            this.readException = e;
            throw e;
        }
    }
}
