package app.tango.protection;

/**
 * Adapts a Receiver callback by casting each accepted value to setOnScrollChangeListener and
 * passing it, with the service and item captured at construction, to a static ProtectionService
 * method.
 */
final class ListenerForwarder implements com.welrorel.protection.functional.Receiver {
    private final ProtectionService service;
    private final com.welrorel.protection.model.onOptionsItemSelected item;

    @Override
    public final void accept(Object value) {
        ProtectionService.access$67900(service, item, (com.welrorel.protection.model.setOnScrollChangeListener) value);
    }

    public ListenerForwarder(ProtectionService service, com.welrorel.protection.model.onOptionsItemSelected item) {
        this.service = service;
        this.item = item;
    }
}
