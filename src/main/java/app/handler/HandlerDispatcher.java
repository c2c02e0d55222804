/*
 * Runs coroutine blocks by posting them to an Android Handler, as a main-thread style dispatcher.
 * Each dispatcher built with invokeImmediately false also builds a twin with the flag set, exposed
 * through getImmediate. The twin skips the post when the caller is already on the handler's
 * looper. Equality and hash use only the handler's identity, so a dispatcher and its twin compare
 * equal.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;

public final class HandlerDispatcher extends HandlerDispatcherBase {
   /**
    * Holds the immediate twin while the constructor runs; the final immediate field is read from
    * it once it is set.
    */
   private volatile HandlerDispatcher _immediate;
   public final Handler handler;
   public final HandlerDispatcher immediate;
   public final boolean invokeImmediately;
   public final String name;

   @Override
   public HandlerDispatcher getImmediate() {
      return this.immediate;
   }

   public HandlerDispatcher(Handler handler, String name, boolean invokeImmediately) {
      super(null);
      this.handler = handler;
      this.name = name;
      this.invokeImmediately = invokeImmediately;
      HandlerDispatcher immediate;
      if (invokeImmediately) {
         immediate = this;
      } else {
         immediate = null;
      }

      this._immediate = immediate;
      HandlerDispatcher current = this._immediate;
      HandlerDispatcher resolved = current;
      // Without an immediate instance yet, create the immediate twin of this dispatcher
      if (current == null) {
         // The twin is built with true, so its own constructor sets immediate to itself and the
         // recursion stops after one level.
         resolved = new HandlerDispatcher(handler, name, true);
         this._immediate = resolved;
      }

      this.immediate = resolved;
   }

   /** The immediate twin runs a block at once when already on the handler's looper. */
   @Override
   public boolean isDispatchNeeded(CoroutineContext context) {
      // A dispatcher without the immediate flag always returns true, so every one of its blocks
      // goes through dispatch.
      return !this.invokeImmediately || Looper.myLooper() != this.handler.getLooper();
   }

   @Override
   public void dispatch(CoroutineContext context, Runnable block) {
      // The block is queued on the handler's looper and runs later, even when the caller is
      // already on that thread.
      this.handler.post(block);
   }

   public boolean equals(Object other) {
      boolean result;
      // Name and invokeImmediately are not compared, so two dispatchers on the same Handler
      // instance are equal.
      if (other instanceof HandlerDispatcher && ((HandlerDispatcher)other).handler == this.handler) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public int hashCode() {
      // Hashes the handler's identity, which keeps hashCode consistent with the identity-based
      // equals.
      return System.identityHashCode(this.handler);
   }

   public String toString() {
      // A non-null value from toStringInternalImpl is returned unchanged; otherwise the name is
      // used, or the handler's own string if the name is null, and the twin gets a suffix, for
      // example name "Main" gives "Main.immediate".
      String internal = this.toStringInternalImpl();
      String result = internal;
      if (internal == null) {
         String base = this.name;
         if (base == null) {
            base = this.handler.toString();
         }

         result = base;
         if (this.invokeImmediately) {
            StringBuilder builder = new StringBuilder();
            builder.append(base);
            builder.append(".immediate");
            result = builder.toString();
         }
      }

      return result;
   }
}
