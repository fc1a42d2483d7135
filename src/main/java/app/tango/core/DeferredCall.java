/*
 * A Runnable that, when run, hands its stored target and argument to CallbackHost.access$49100.
 */
package app.tango.core;

final class DeferredCall implements Runnable {
   private final CallbackHost target;
   private final Object arg;

   @Override
   public final void run() {
      CallbackHost.access$49100(this.target, this.arg);
   }

   public DeferredCall(CallbackHost target, Object arg) {
      this.target = target;
      this.arg = arg;
   }
}
