package app.tango.protection;

final class DispatcherFunction implements com.welrorel.protection.functional.setFadingEdgeLength {
    private final ProtectionDispatcher tokenTask;

    public DispatcherFunction(ProtectionDispatcher tokenTask2) {
        tokenTask = tokenTask2;
    }

    @Override
    public final  Object getToken(Object obj) {
        return ProtectionDispatcher.accessApply(this.tokenTask, (String) obj);
    }
}
