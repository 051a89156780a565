package app.sync;

import androidx.core.util.Pools;

/**
 * Every release and acquire call holds lock, so concurrent callers never run them interleaved.
 */
public final class SynchronizedPool extends Pools.SimplePool {
   public final Object lock = new Object();

   public SynchronizedPool(int maxSize) {
      super(maxSize);
   }

   @Override
   public final boolean release(Object element) {
      synchronized (this.lock) {
         return super.release(element);
      }
   }

   @Override
   public final Object acquire() {
      synchronized (this.lock) {
         return super.acquire();
      }
   }
}
