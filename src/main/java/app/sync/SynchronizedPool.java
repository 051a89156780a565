package app.sync;

/**
 * Every a and b call holds lock, so concurrent callers never run them interleaved.
 */
public final class SynchronizedPool extends r.e_2 {
   public final Object lock = new Object();

   public SynchronizedPool(int maxSize) {
      super(maxSize, 1);
   }

   @Override
   public final boolean a(Object element) {
      synchronized (this.lock) {
         return super.a(element);
      }
   }

   @Override
   public final Object b() {
      synchronized (this.lock) {
         return super.b();
      }
   }
}
