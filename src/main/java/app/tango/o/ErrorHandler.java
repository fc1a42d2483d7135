/*
 * Packages a deferred call as a Runnable: each run() passes the executor and listener captured at
 * construction to Protection on the stored delegate, and repeats that call if run again.
 */
package app.tango.o;

import java.util.concurrent.Executor;

final class ErrorHandler implements Runnable {
  private final protection delegate;
  private final Executor executor;
  private final com.welrorel.protection.functional.isSubclassErrorHandlingOn listener;

  public ErrorHandler(
      protection delegate,
      Executor executor,
      com.welrorel.protection.functional.isSubclassErrorHandlingOn listener) {
    this.delegate = delegate;
    this.executor = executor;
    this.listener = listener;
  }

  @Override public final void run() {
    delegate.Protection(executor, listener);
  }
}
