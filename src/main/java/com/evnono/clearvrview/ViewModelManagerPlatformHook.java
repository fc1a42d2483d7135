package com.evnono.clearvrview;

/**
 *  An implementation of this interface is used by the ViewModelManager to integrate with the external
 *  application.
 *
 */
interface ViewModelManagerPlatformHook {
    /**
     * Attaches the VM to the external system.
     *
     * @param vmManagerReleaseState State management interface for this object (whether or not it is released)
     * @param restrictedStateCheck State management interface for activity destruction.
     * @param renderThreadTick Render thread ticking interface
     * @param observerKey Opaque key identifying the observer.
     * @return the result of the attach call
     */
    String attach(ViewModelManagerReleaseStateProvider vmManagerReleaseState,
                                           ViewModelManagerIsExternallyManagedActivityShuttingDown restrictedStateCheck,
                                           ViewModelManagerExternalRenderThreadTick renderThreadTick,
                                           long observerKey);

    /**
     * Detaches the render thread ticks from the external context.
     */
    void detachTicks();

    /**
     * Returns if this platform hook can provide external render thread ticks
     *
     * @return true if so, false otherwise.
     */
    boolean canProvideExternalRenderThreadTicks();
}
