package com.evnono.clearvrview;

import com.evnono.clearvrengine.ClearVRSceneBase;
import com.evnono.clearvrengine.ClearVRSceneLifeCycleInternalInterface;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrparameters.DisplayObjectMapping;
import com.evnono.clearvrparameters.Feed;
import com.evnono.clearvrparameters.PlayerConfig;
import com.evnono.clearvrplayer.ClearVREvent;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Base class of the ViewModels
 *
 */
public abstract class ClearVRViewModelBase implements ClearVRViewModelInternalInterface, ClearVRSceneLifeCycleInternalInterface {
    // Use to perform callbacks to the external interface
    protected WeakReference<ClearVRViewModelExternalInterface> viewModelExternalInterface;

    /**
     * Uses this.hashCode, so a subclass that overrides hashCode changes the tag.
     */
    protected final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent(String.format(Locale.US, "EvnonoViewModel (%d)", this.hashCode()), LogComponent.SDK);

    protected PlayerConfig playerConfig;
    protected EGLRenderTarget parentEGLRenderTarget;

    /**
     * Capacity 100: add() throws IllegalStateException when the queue is full, so a stalled update
     * loop makes runOnUpdateLoop throw.
     */
    private final ArrayBlockingQueue<Runnable> updateLoopActions = new ArrayBlockingQueue<>(100);

    // As soon as we receive an END_OF_STREAM, our view is not allowed to call any core methods
    protected final ReentrantReadWriteLock isEosReceivedLock = new ReentrantReadWriteLock();
    protected boolean isEosReceived = false;
    private String name = "";
    private final int uuid;
    private boolean isViewAttachedToWindow = false;

    /**
     * The constructor for the ClearVRViewModelBase class.
     */
    public ClearVRViewModelBase() {
        super();

        // The ID comes from the shared ViewModelManager so each model has its own.
        this.uuid = ViewModelManager.instance.getUniqueViewModelID();
    }

    /**
     * Activates this ViewModel
     *
     * @param playerConfig The PlayerConfig.
     */
    public ClearVREvent activateViewModel(PlayerConfig playerConfig, ClearVRViewModelExternalInterface viewModelExternalInterface, EGLRenderTarget eglRenderTarget) {
        this.playerConfig = playerConfig;
        // Held weakly so this model does not keep the callback target alive.
        this.viewModelExternalInterface = new WeakReference<>(viewModelExternalInterface);
        this.parentEGLRenderTarget = eglRenderTarget;

        // Always succeeds here; subclasses may return a failure event.
        return ClearVREvent.getGenericOKEvent();
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Gets the current feed of the view associated with this ViewModel
     *
     * @return The current feed, or null if there is no view
     */
    public Feed getCurrentFeed() {
        ClearVRViewInternalInterface evnonoView = this.getView();
        return (null != evnonoView) ? evnonoView.getCurrentFeed() : null;
    }

    public final int getID() {
        return this.uuid;
    }

    public void setName(String newName) {
        this.name = newName;
    }

    /**
     * Runs an update step, including queued update loop actions, unless END_OF_STREAM was received
     */
    public final void update() {
        // lock() runs inside try, so if it were to throw, finally would unlock a lock not held.
        try {
            isEosReceivedLock.readLock().lock();
            if (!this.isEosReceived) {
                this.updateStart();
                this.updateImpl();
                // Queued actions run after updateImpl on the update thread. Actions queued while
                // draining also run in this pass.
                while (this.updateLoopActions.size() > 0) {
                    Runnable runnable = this.updateLoopActions.poll();
                    runnable.run();
                }
                this.updateEnd();
            }
        } finally {
            isEosReceivedLock.readLock().unlock();
        }

    }

    protected abstract void updateStart();

    protected abstract void updateEnd();

    /**
     * Triggers the actual rendering.
     */
    public final void draw() {
        try {
            isEosReceivedLock.readLock().lock();
            // Drawing is skipped after END_OF_STREAM but present() below is not guarded.
            if (!this.isEosReceived) {
                this.drawImpl();
            }
        } finally {
            isEosReceivedLock.readLock().unlock();
        }
    }

    /**
     * Presents the result
     */
    public final void present() {
        this.presentImpl();
    }

    /**
     * Triggers the execution of a Runnable on the update loop
     *
     * @param runnable The Runnable. Note that the {@code run()} method should
     *                 not be called directly
     */
    final void runOnUpdateLoop(Runnable runnable) {
        // Throws when 100 actions are pending.
        this.updateLoopActions.add(runnable);
    }

    /**
     * This method should return true when this ViewModel has a dedicated render
     * thread.
     *
     * @return True when the ViewModel has a dedicated render thread
     */
    public abstract boolean hasDedicatedRenderThread();

    /**
     * Method that informs the ViewModel to start scheduling its activation
     */
    public abstract void scheduleActivation();

    /**
     * Method that signals the Renderer thread of this ViewModel that a frame
     * should be rendered.
     *
     * @param timestampNS Timestamp in nanoseconds
     */
    public abstract void signalRenderThread(long timestampNS);

    /**
     * This method should block until the Renderer thread has finished
     */
    public abstract void waitForRenderThread();

    /**
     * Gets the mappings of this ViewModel
     *
     * @return The array of mapping data {@link DisplayObjectMapping}
     */
    public abstract DisplayObjectMapping[] getDisplayObjectMappings();

    /**
     * Gets the scene associated with this ViewModel
     *
     * @return Scene reference
     */
    public abstract ClearVRSceneBase getScene();

    // Helper
    protected abstract EvnonoView.ViewType getViewType();

    public boolean isViewAttachedToWindow() {
        return this.isViewAttachedToWindow;
    }

    public void setViewAttachedToWindow(boolean isViewAttachedToWindow) {
        this.isViewAttachedToWindow = isViewAttachedToWindow;
        TMLogger.debug(LOG_SUBCOMPONENT, "ViewModel %s attached to window: %s", new Object[] {this.toString(), this.isViewAttachedToWindow});
    }

    public void mainUIThreadTickOnVSyncLoop() {
    }
}
