package com.evnono.clearvrview;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.Choreographer;

import com.evnono.clearvrengine.ClearVRTime;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

import java.util.ArrayList;

/**
 * Wrapper around an Android {@link Choreographer}
 * that uses a 'signaling' mechanism to release any registered objects
 * on the vsync events for efficient operation (without polling).
 * <p>
 * Implemented as a singleton that obtains its {@link Choreographer#getInstance()}
 * on its own looper thread.
 */
public class ChoreographerWrapper implements Handler.Callback, Choreographer.FrameCallback {
    /**
     * {@link Message#what} code used in messages for creating {@link Choreographer}.
     */
    private static final int MSG_CREATE_CHOREOGRAPHER = 0;
    /**
     * {@link Message#what} code used in messages for
     * adding {@link SignalObject} observers to this DIY-Choreographer.
     */
    private static final int MSG_ADD_OBSERVER = 1;
    /**
     * {@link Message#what} code used in messages for
     * removing {@link SignalObject} observers from this DIY-Choreographer.
     */
    private static final int MSG_REMOVE_OBSERVER = 2;
    /**
     * {@link Message#what} code used in messages for destroying {@link Choreographer}.
     */
    private static final int MSG_STOP_CHOREOGRAPHER = 3;
    /**
     * The logging subcomponent for this class.
     */
    private final TMLoggerSubcomponent SUB_COMPONENT = new TMLoggerSubcomponent("ChoreographerWrapper", LogComponent.SDK);
    /**
     * Handler for handling messages.
     */
    private final Handler handler;

    /**
     * The thread that owns the looper of {@link #handler}.
     */
    private final HandlerThread choreographerOwnerThread;

    /**
     * {@link Choreographer} instance.
     */
    private Choreographer choreographer;

    /**
     * Whether frame callbacks are stopped; while true, {@link #doFrame(long)}
     * no longer re-posts itself to {@link #choreographer}.
     */
    private boolean isEosReceived = true;

    /**
     * Contains all registered {@link SignalObject} objects.
     */
    private final ArrayList<SignalObject> signalObjectsList;

    /**
     * Protective mutex for {@link #signalObjectsList}.
     */
    private final Object signalObjectsListLock;

    /**
     * The singleton instance of this class, using {@code TM-choreographer} name for
     * {@link #choreographerOwnerThread} to allow for identification
     * of the thread.
     */
    private final static ChoreographerWrapper instance = new ChoreographerWrapper("TM-choreographer");

    /**
     * The private constructor allowing the {@link #instance} to be created.
     */
    private ChoreographerWrapper(String choreoThreadName) {
        this.signalObjectsList = new ArrayList<SignalObject>();
        this.signalObjectsListLock = new Object();
        // Thread priority -10 (Process.THREAD_PRIORITY_VIDEO)
        this.choreographerOwnerThread = new HandlerThread(choreoThreadName, -10);
        // start() must come before getLooper(), which waits until the thread has created its
        // looper.
        this.choreographerOwnerThread.start();
        // Every message, and through it every Choreographer callback, is handled on this thread.
        this.handler = new Handler(this.choreographerOwnerThread.getLooper(), this);
    }

    /**
     * Runs on the looper thread of {@link #handler}.
     * Adds a {@link SignalObject} observer to this DIY-Choreographer.
     *
     * @param signalObject The signal observer that will get triggered on each vsync frame
     *                     while this DIY-Choreographer is running.
     */
    private void _addObserver(SignalObject signalObject) {
        synchronized (this.signalObjectsListLock) {
            // Duplicates are ignored, so one SignalObject is notified at most once per frame.
            if (!this.signalObjectsList.contains(signalObject)) {
                this.signalObjectsList.add(signalObject);
            }

            // Size 1 means the first registration, or a repeat of the only one. Sending the start
            // message again is harmless because its handler checks isEosReceived.
            if (this.signalObjectsList.size() == 1) {

                // if this is the first listener to be registered, then
                // send a message to the correct looper thread to awake Choreographer as well
                this.handler.sendEmptyMessage(MSG_CREATE_CHOREOGRAPHER);
            }
        }
    }

    /**
     * Runs on the looper thread of {@link #handler}.
     * Notifies the provided signalObject once more, removes it from the
     * internal observers list and requests the choreographer to stop
     * once no observers remain.
     */
    private void _removeObserver(SignalObject signalObject) {
        // release the observer once more before it is removed.
        signalObject.callNotifyAll();

        synchronized (this.signalObjectsListLock) {
            this.signalObjectsList.remove(signalObject);
            // Runs even if the object was never registered. An empty list always queues an
            // immediate stop, unlike the 5-second delay used by onSleep.
            if (this.signalObjectsList.isEmpty()) {
                this.handler.sendEmptyMessage(MSG_STOP_CHOREOGRAPHER);
            }
        }
    }

    /**
     * Returns the Singleton instance of this class.
     *
     * @return The Singleton instance of this class.
     */
    public static ChoreographerWrapper getInstance() {
        return instance;
    }

    /**
     * Converts the incoming input to a readable string
     * if it represents a valid code.
     *
     * @param messageCode The message code used for converting.
     * @return The converted code as string.
     */
    private String msgCodeToString(int messageCode) {
        // Used only to make the debug log in handleMessage readable.
        switch (messageCode) {
            case MSG_CREATE_CHOREOGRAPHER -> {
                return "MSG_CREATE_CHOREOGRAPHER";
            }
            case MSG_ADD_OBSERVER -> {
                return "MSG_ADD_OBSERVER";
            }
            case MSG_REMOVE_OBSERVER -> {
                return "MSG_REMOVE_OBSERVER";
            }
            case MSG_STOP_CHOREOGRAPHER -> {
                return "MSG_STOP_CHOREOGRAPHER";
            }
            default -> {
                return "MSG_UNKNOWN_CODE";
            }
        }
    }

    /**
     * Asynchronously adds a {@link SignalObject} observer to this DIY-Choreographer.
     *
     * @param signalObject The signal observer that will get triggered on each vsync frame
     *                     while this DIY-Choreographer is running.
     */
    public synchronized void addObserver(SignalObject signalObject) {
        // Registration happens later on the looper thread, so when this returns the observer is
        // not yet in the list.
        Message msg = Message.obtain();
        msg.what = MSG_ADD_OBSERVER;
        // Wrapped in a request object whose toString makes the logged payload readable.
        msg.obj = new AddObserverRequest(signalObject);
        this.handler.sendMessage(msg);
    }

    /**
     * The actual callback method for this {@link android.view.Choreographer.FrameCallback}.
     * This method runs on the looper of {@link #handler}.
     *
     * @param frameTimeNanos The time in nanoseconds when the frame started being rendered.
     */
    @Override
    public void doFrame(long frameTimeNanos) {
        // The frame time is recorded before any observer is woken.
        ClearVRTime.updateFrameTimeInNanoseconds(frameTimeNanos);

        // isEosReceived is only read and written on the looper thread (here and in handleMessage),
        // so it needs no lock. Re-posting first books the next vsync. After a stop, this frame
        // still notifies its observers and then the chain ends.
        if (!this.isEosReceived) {
            // we have a followup frame to listen to
            this.choreographer.postFrameCallback(this);
        }

        // Holding the lock keeps the list from changing during iteration, so adds and removes wait
        // for a full notification round.
        synchronized (this.signalObjectsListLock) {
            // synchronously call every listener to notify them of the new frame
            for (SignalObject signalObject : this.signalObjectsList) {
                signalObject.callNotifyAll();
            }
        }
    }

    /**
     * Cleans up resources used by this object.
     */
    @Override
    public void finalize() {
        // quitSafely still handles messages that are already due before the looper ends; delayed
        // ones are dropped.
        this.choreographerOwnerThread.quitSafely();
    }

    /**
     * Callback for handling incoming messages on the looper thread of {@link #handler}.
     *
     * @param msg the incoming message to process.
     * @return {@code true} if the message was processed, {@code false} if not
     */
    @Override
    public boolean handleMessage(Message msg) {
        TMLogger.debug(this.SUB_COMPONENT, "Handling message: %s. Payload: %s", this.msgCodeToString(msg.what), msg.obj);
        switch (msg.what) {
            case MSG_CREATE_CHOREOGRAPHER -> {
                // only start frame callbacks if they are currently stopped
                if (this.isEosReceived) {
                    this.isEosReceived = false;
                    // getInstance() returns the Choreographer of the calling thread, which must
                    // have a looper. Calling it here ties doFrame to the looper thread.
                    this.choreographer = Choreographer.getInstance();
                    this.choreographer.removeFrameCallback(this);
                    this.choreographer.postFrameCallback(this);
                }
                return true;
            }
            case MSG_ADD_OBSERVER -> {
                // we want to add an observer.
                _addObserver(((ChoreographerWrapper.AddObserverRequest) msg.obj).signalObject);
                return true;
            }
            case MSG_REMOVE_OBSERVER -> {
                // we want to remove an observer
                _removeObserver(((ChoreographerWrapper.RemoveObserverRequest) msg.obj).signalObject);
                return true;
            }
            case MSG_STOP_CHOREOGRAPHER -> {
                // we want to remove Choreographer
                // this can either be called in response to a 'sleep'
                // command, or when the last remaining listener is removed.
                this.isEosReceived = true;
                return true;
            }
            default -> {
                // A message with an unknown code has been received
                // Return false to signal that we couldn't handle the message
                return false;
            }
        }
    }

    /**
     * If observers are registered, cancels any pending stop request
     * and requests the choreographer to (re)start.
     */
    public synchronized void onAwake() {
        synchronized (this.signalObjectsListLock) {
            // With an empty list there is nothing to wake; the next first addObserver starts the
            // choreographer itself.
            if (!this.signalObjectsList.isEmpty()) {
                TMLogger.debug(this.SUB_COMPONENT, "About to awake choreographer wrapper with %d registered listeners.", this.signalObjectsList.size());
                // Cancels a stop still pending from onSleep's 5-second delay, so a quick sleep
                // followed by awake never stops frames.
                this.handler.removeMessages(MSG_STOP_CHOREOGRAPHER);
                Message msg = Message.obtain();
                msg.what = MSG_CREATE_CHOREOGRAPHER;
                this.handler.sendMessage(msg);
            }
        }
    }

    /**
     * If observers are registered, requests the choreographer
     * to stop after a delay of 5 seconds.
     */
    public synchronized void onSleep() {
        synchronized (this.signalObjectsListLock) {
            if (!this.signalObjectsList.isEmpty()) {
                TMLogger.debug(this.SUB_COMPONENT, "About to sleep choreographer wrapper with %d registered listeners.", this.signalObjectsList.size());
                Message msg = Message.obtain();
                msg.what = MSG_STOP_CHOREOGRAPHER;
                // Delayed by 5000 ms; an onAwake within that window removes this message before it
                // runs.
                this.handler.sendMessageDelayed(msg, 5000);
            }
        }
    }

    /**
     * Asynchronously removes a {@link SignalObject} observer
     * from this DIY-Choreographer.
     *
     * @param signalObject The signal observer to be removed from this DIY-Choreographer.
     */
    public synchronized void removeObserver(SignalObject signalObject) {
        // Removal is asynchronous, so the observer may still be notified before this message is
        // handled.
        Message msg = Message.obtain();
        msg.what = MSG_REMOVE_OBSERVER;
        msg.obj = new RemoveObserverRequest(signalObject);
        this.handler.sendMessage(msg);
    }

    /**
     * A class used as {@link Message#obj} for {@link #addObserver(SignalObject)} calls.
     */
    public static class AddObserverRequest {
        /**
         * The observer to be added in this request.
         */
        private final SignalObject signalObject;

        public AddObserverRequest(SignalObject signalObject) {
            this.signalObject = signalObject;
        }

        @Override
        public String toString() {
            return String.format("AddObserverRequest: %s", this.signalObject);
        }
    }

    /**
     * A class used as {@link Message#obj} for {@link #removeObserver(SignalObject)} calls.
     */
    public static class RemoveObserverRequest {
        /**
         * The observer to be removed in this request.
         */
        private final SignalObject signalObject;

        public RemoveObserverRequest(SignalObject signalObject) {
            this.signalObject = signalObject;
        }

        @Override
        public String toString() {
            return String.format("RemoveObserverRequest: %s", this.signalObject);
        }
    }
}
