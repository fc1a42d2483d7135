/*
 * Bridges Receiver callbacks to ItemHandler: each accepted object is cast to HandledItem and
 * handed over with the stored context.
 */
package app.tango.core;

final class HandledItemReceiver implements com.welrorel.protection.functional.Receiver
{
    private final HandlerContext layerPaint;

    public HandledItemReceiver(HandlerContext layerPaint){
        this.layerPaint = layerPaint;
    }

    @Override
    public final void accept(final Object item) {
        ItemHandler.access$49100(this.layerPaint, (HandledItem)item);
    }
}
