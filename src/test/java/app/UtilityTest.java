/*
 * Unit tests for small utilities, grouped by the Enclosed runner into a plain JUnit class and a
 * Robolectric class that needs an Android database. The plain tests drive the stream wrappers, the
 * hash-caching map, the class-tuple key, the node iterator, the pool and the dotted-string helper
 * with short fixed inputs, and check each result against a hand-traced expectation. The stream
 * tests share one six-byte array whose first byte is negative as a signed byte, so a read
 * returning 255 shows that reads are unsigned. The Sqlite test subclasses StatementCache with a
 * constant query to watch which compiled statement each acquire hands back.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.collect.DirectedNodeIterator;
import app.collect.Node;
import app.sync.SynchronizedPool;
import app.util.ByteBufferInputStream;
import app.util.CachedHashArrayMap;
import app.util.ExceptionTrackingInputStream;
import app.util.ExpectedLengthInputStream;
import app.util.LimitedInputStream;
import app.util.MultiClassKey;
import app.util.StringsKt;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import db.statement.DatabaseSession;
import db.statement.StatementCache;

import db.DbHelper;

import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sqlite.StatementWrapper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Enclosed runs each static nested class as its own test class, so Plain can keep the default
 * runner while Sqlite uses Robolectric.
 */
@RunWith(Enclosed.class)
public class UtilityTest {

    public static class Plain {
        private static final byte[] BYTES = {(byte) 0xFF, 1, 2, 3, 4, 5};

        @Test
        public void byteBufferStreamMovesTheBufferPosition() throws IOException {
            ByteBuffer buffer = ByteBuffer.wrap(BYTES);
            ByteBufferInputStream in = new ByteBufferInputStream(buffer);
            // No mark has been set yet, so reset is expected to fail rather than rewind to the
            // start.
            assertThrows(IOException.class, in::reset);
            assertEquals(255, in.read());
            // The mark falls at buffer position 1, just after the 0xFF byte; reads through the
            // stream move the wrapped buffer's own position, as the check on buffer.position()
            // shows.
            in.mark(0);
            byte[] two = new byte[2];
            assertEquals(2, in.read(two, 0, 2));
            assertArrayEquals(new byte[]{1, 2}, two);
            assertEquals(3, buffer.position());
            // Reset returns to position 1, so skipping two bytes lands on index 3 and the next
            // read gives 3; that leaves two bytes, 4 and 5, for the eight-byte read.
            in.reset();
            assertEquals(2, in.skip(2));
            assertEquals(3, in.read());
            assertEquals(2, in.read(new byte[8], 0, 8));
            assertEquals(-1, in.read());
            // At the end the test expects skip to report -1, not 0.
            assertEquals(-1, in.skip(1));
        }

        @Test
        public void expectedLengthFailsAtEndOnlyWhenBytesAreOwed() throws IOException {
            // The declared length of 6 matches the six source bytes, so the stream ends quietly.
            InputStream whole = new ExpectedLengthInputStream(new ByteArrayInputStream(BYTES), 6);
            assertEquals(6, whole.read(new byte[8]));
            assertEquals(-1, whole.read());
            InputStream shortOne = new ExpectedLengthInputStream(new ByteArrayInputStream(BYTES), 12);
            // available reports the declared 12 even though the source holds only 6, and after 6
            // bytes are read it reports the 6 still owed; the next read reaches the source's end
            // while bytes are still owed and must throw.
            assertEquals(12, shortOne.available());
            assertEquals(6, shortOne.read(new byte[8]));
            assertEquals(6, shortOne.available());
            assertThrows(IOException.class, shortOne::read);
        }

        @Test
        public void limitedStreamCapsAfterMarkAndTrackerKeepsFailure() throws IOException {
            ExceptionTrackingInputStream tracker = new ExceptionTrackingInputStream();
            tracker.delegate = new ByteArrayInputStream(BYTES);
            // The limiter reads through the tracker, whose delegate field is swapped later in the
            // test.
            LimitedInputStream in = new LimitedInputStream(tracker);
            in.read();
            in.mark(2);
            // One byte has already been consumed, and mark(2) now caps what can be read at two
            // bytes; available, read, skip and both read forms honour that cap until reset.
            assertEquals(2, in.available());
            assertEquals(2, in.read(new byte[8], 0, 8));
            assertEquals(-1, in.read());
            assertEquals(-1, in.read(new byte[8], 0, 8));
            assertEquals(0, in.skip(3));
            // Reset rewinds to the mark at index 1 and lifts the cap, so five bytes, 1 through 5,
            // come back.
            in.reset();
            assertEquals(5, in.read(new byte[8], 0, 8));

            IOException failure = new IOException("broken");
            // Replacing the delegate makes the next read fail; the test checks that the very same
            // exception instance passes up through the limiter and is also kept on the tracker.
            tracker.delegate = new InputStream() {
                @Override
                public int read() throws IOException {
                    throw failure;
                }
            };
            assertSame(failure, assertThrows(IOException.class, in::read));
            assertSame(failure, tracker.readException);
        }

        @Test
        public void cachedHashFollowsEveryChange() {
            // Raw maps are used. After each kind of change (new key, replaced value, setValueAt,
            // putAll, removeAt) the cached hash must equal a plain ArrayMap's freshly computed
            // one, so every mutating path has to refresh the cache.
            CachedHashArrayMap map = new CachedHashArrayMap();
            ArrayMap plain = new ArrayMap();
            map.put("a", 1);
            plain.put("a", 1);
            assertEquals(plain.hashCode(), map.hashCode());
            map.put("a", 2);
            plain.put("a", 2);
            assertEquals(plain.hashCode(), map.hashCode());
            map.setValueAt(0, 3);
            plain.setValueAt(0, 3);
            assertEquals(plain.hashCode(), map.hashCode());
            SimpleArrayMap more = new SimpleArrayMap();
            more.put("b", 4);
            map.putAll(more);
            plain.putAll(more);
            assertEquals(plain.hashCode(), map.hashCode());
            map.removeAt(0);
            plain.removeAt(0);
            assertEquals(plain.hashCode(), map.hashCode());
            map.clear();
            // An emptied map must hash to 0.
            assertEquals(0, map.hashCode());
        }

        @Test
        public void multiClassKeysMatchOnEqualClasses() {
            // Keys are equal only when every class slot matches in the same order: a null third
            // slot differs from Long.class, and swapping the first two slots also gives a
            // different key.
            MultiClassKey key = new MultiClassKey(String.class, Integer.class, null);
            MultiClassKey same = new MultiClassKey(String.class, Integer.class, null);
            assertEquals(key, same);
            assertEquals(key.hashCode(), same.hashCode());
            assertNotEquals(key, new MultiClassKey(String.class, Integer.class, Long.class));
            assertEquals(new MultiClassKey(String.class, Integer.class, Long.class),
                    new MultiClassKey(String.class, Integer.class, Long.class));
            assertNotEquals(key, new MultiClassKey(Integer.class, String.class, null));
        }

        /**
         * Builds n[0] <-> n[1] <-> n[2] with both the next and the previous links set.
         */
        private static Node[] chain() {
            Node[] nodes = {new Node(), new Node(), new Node()};
            for (int i = 0; i < 2; i++) {
                nodes[i].next = nodes[i + 1];
                nodes[i + 1].previous = nodes[i];
            }
            return nodes;
        }

        /**
         * Drains the iterator into a list, so an iterator that never runs out would hang the test.
         */
        private static List<Object> rest(DirectedNodeIterator it) {
            List<Object> seen = new ArrayList<>();
            while (it.hasNext()) {
                seen.add(it.next());
            }
            return seen;
        }

        @Test
        public void nodeIteratorWalksBothWaysAndSurvivesRemoval() {
            Node[] n = chain();
            // With 0, the walk from n[0] to n[2] yields all three nodes in next order; with 1, the
            // walk from n[2] to n[0] yields them in previous order, and in both cases the end node
            // is included.
            assertEquals(List.of(n[0], n[1], n[2]), rest(new DirectedNodeIterator(n[0], n[2], 0)));
            assertEquals(List.of(n[2], n[1], n[0]), rest(new DirectedNodeIterator(n[2], n[0], 1)));

            DirectedNodeIterator it = new DirectedNodeIterator(n[0], n[2], 0);
            it.next();
            // n[0] has been returned and n[1] is due next; removing n[1] must make the iterator
            // move on to n[2]. The links themselves are left untouched here, so the iterator alone
            // has to handle the removal.
            it.nodeRemoved(n[1]);
            assertEquals(List.of(n[2]), rest(it));

            it = new DirectedNodeIterator(n[0], n[2], 0);
            // Removing the end node before the walk starts makes the walk stop one node earlier,
            // in either direction.
            it.nodeRemoved(n[2]);
            assertEquals(List.of(n[0], n[1]), rest(it));
            it = new DirectedNodeIterator(n[2], n[0], 1);
            it.nodeRemoved(n[0]);
            assertEquals(List.of(n[2], n[1]), rest(it));

            it = new DirectedNodeIterator(n[0], n[2], 0);
            it.next();
            it.next();
            // With n[0] and n[1] returned, removing the end node that has not been returned yet
            // leaves nothing more to give.
            it.nodeRemoved(n[2]);
            assertFalse(it.hasNext());
        }

        @Test
        public void poolHandsBackWhatWasReleased() {
            // The pool has capacity 2; release returns true when the object is stored, and acquire
            // gives back that same instance.
            SynchronizedPool pool = new SynchronizedPool(2);
            Object a = new Object();
            assertTrue(pool.release(a));
            assertSame(a, pool.acquire());
        }

        @Test
        public void substringAfterLastDot() {
            // Returns the text after the last dot; with no dot the whole string comes back, and a
            // trailing dot or an empty input gives the empty string.
            assertEquals("c", StringsKt.substringAfterLast("a.b.c"));
            assertEquals("abc", StringsKt.substringAfterLast("abc"));
            assertEquals("", StringsKt.substringAfterLast("a."));
            assertEquals("", StringsKt.substringAfterLast(""));
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Sqlite {
        @Test
        public void statementCacheSharesOneStatementAndCompilesAnotherWhileTaken() {
            // DbHelper on the Robolectric application provides a real SQLite database; the
            // anonymous subclass only supplies the SQL that the cache compiles.
            StatementCache cache = new StatementCache(
                    new DatabaseSession(new DbHelper(RuntimeEnvironment.getApplication()))) {
                @Override
                public String buildSql() {
                    return "SELECT 1";
                }
            };
            StatementWrapper shared = cache.acquireStatement();
            assertEquals(1, shared.statement.simpleQueryForLong());
            // The first statement is still held, so the cache compiles a second one instead of
            // sharing it.
            StatementWrapper fresh = cache.acquireStatement();
            assertNotSame(shared, fresh);
            assertEquals(1, fresh.statement.simpleQueryForLong());
            // Returning the extra statement does not make it reusable: while the shared one is
            // out, the next acquire gives yet another wrapper.
            cache.releaseStatement(fresh);
            assertNotSame(shared, cache.acquireStatement());
            // Once the shared statement is released, acquire hands back that same instance.
            cache.releaseStatement(shared);
            assertSame(shared, cache.acquireStatement());
        }
    }
}
