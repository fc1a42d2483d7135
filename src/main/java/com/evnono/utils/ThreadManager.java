package com.evnono.utils;

import android.os.Process;

/**
 * Static helpers for thread scheduling priority and CPU core affinity. Most calls are native and
 * become usable only after the static block below loads the library.
 */
public class ThreadManager {

    /**
     * Core index used when no specific core is requested. Nothing in this class reads it.
     */
    public static final int DEFAULT_CORE_INDEX = 0;

    /**
     * Sets the Android niceness of the specified thread.
     *
     * <p> Niceness is a valued starting with -20 and going to 19. The higher the value, the less
     * likely this thread is scheduled for execution.
     */
	public static native void setThreadPriorityNiceness(int threadID, int niceness);

    /**
     * Sets the Android niceness of the calling thread.
     *
     * <p> Niceness is a valued starting with -20 and going to 19. The higher the value, the less
     * likely this thread is scheduled for execution.
     */
	public static native void setCurrentThreadPriorityNiceness(int niceness);

    // Returns the niceness value of calling thread.
	public static native int getCurrentThreadPriorityNiceness();

    /**
     * Bind the specified thread to the core at the given index.
     * @param threadID the thread id as returned by android.os.Process.myTid()
     * @param coreIndex the index of the core to bind to
     * @return true if successful
     */
    public static native boolean setThreadAffinityToSpecificCore(int threadID, int coreIndex);

    /**
     * Bind the specified thread to non-big cores.
     * @param threadID the thread id as returned by android.os.Process.myTid()
     * @return true if successful
     * */
    public static native boolean setThreadAffinityToNonBigCores(int threadID);

    /**
     * Bind the specified thread to big cores.
     * @param threadID the thread id as returned by android.os.Process.myTid()
     * @return true if successful
     * */
    public static native boolean setThreadAffinityToBigCores(int threadID);

    /**
     * Restore thread affinity to all cores.
     * @param threadID the thread id as returned by android.os.Process.myTid()
     * @return true if successful
     */
    public static native boolean resetThreadAffinity(int threadID);

    /**
     * Restore thread affinity to all cores.
     * @return true if successful
     */
    public static native boolean resetCurrentThreadAffinity();

    /**
     * Bind the current thread to big cores.
     * @return true if successful
     */
    public static native boolean setCurrentThreadAffinityToBigCores();

    /**
     * Bind the current thread to non-big cores.
     * @return true if successful
     */
    public static native boolean setCurrentThreadAffinityToNonBigCores();

    /**
     * Prints the process signal handler state from native code.
     */
    public static native void printSignalHandlerState();

    /**
     * Replaces the native signal handler state with the one found at the given native address. The
     * caller must pass a value that the native side understands as a pointer; a wrong value is not
     * checked here.
     */
    public static native void overwriteSignalHandlerState(long pointer);

    /**
     * Builds a signature from the current thread's name, id, priority and group, plus the
     * native thread id and process id. Useful for logging.
     *
     * @return a signature of the currently running thread.
     */
    public static String getThreadSignature() {
        // The fields below are read from the calling thread, so the signature describes whichever
        // thread calls this method.
        Thread currentThread = Thread.currentThread();

        long threadId = currentThread.getId();
        String threadName = currentThread.getName();
        // getPriority returns a Java priority, which is separate from the Android niceness set by
        // the native methods above.
        long threadPriority = currentThread.getPriority();
        // getThreadGroup returns null once a thread has terminated. A running thread always has a
        // group, so this call is expected to succeed.
        String threadGroupName = currentThread.getThreadGroup().getName();

        // Process.myTid is the kernel thread id that the native affinity and niceness methods
        // take. It usually differs from the Java id read above.
        int MyTid = Process.myTid();
        int MyPid = Process.myPid();

        return threadName
                + ", id: " + threadId
                + ", priority: " + threadPriority
                + ", group: " + threadGroupName
                + ", MyTid: " + MyTid
                + ", MyPid: " + MyPid;
    }

    // Load the native library backing the native methods
    static {
        // Any first use of this class loads the library. If the library is missing, that first use
        // fails with UnsatisfiedLinkError.
        System.loadLibrary("ClearVRUtils");
    }
}
