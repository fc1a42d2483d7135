package com.evnono.clearvrview;

/**
 * Interface used internally to communicate with the external renderer thread tick object
 */
interface ViewModelManagerExternalRenderThreadTick {

    /**
     * Performs a tick on the externally managed Renderer thread.
     *
     * @return the result of the tick
     */
    boolean tick();

}
