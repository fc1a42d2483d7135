/*
 * Contract for a component that can be initialized, started and stopped, and that reports its name
 * and ProcessTypes.
 */
package com.evnono.clearvrdecoder.util;

public interface ProcessInternalInterface {
    boolean initialize();
    void start();
    String getProcessName();
    void stop();

    ProcessInterface.ProcessTypes getProcessType();
}
