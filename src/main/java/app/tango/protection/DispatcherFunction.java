/*
 * Adapts a ProtectionDispatcher to a one-argument function: apply casts its input to String and
 * forwards it, together with the stored dispatcher, to accessApply.
 */
package app.tango.protection;

final class DispatcherFunction implements com.welrorel.protection.functional.ThrowingFunction {
    private final ProtectionDispatcher tokenTask;

    public DispatcherFunction(ProtectionDispatcher tokenTask2) {
        tokenTask = tokenTask2;
    }

    @Override
    public final  Object apply(Object obj) {
        return ProtectionDispatcher.accessApply(this.tokenTask, (String) obj);
    }
}
