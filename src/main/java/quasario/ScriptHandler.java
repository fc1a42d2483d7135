/*
 * A script command arrives as a single long handed to performInputCalls.
 */
package quasario;

/**
 * Runs the input calls of a script command from Go.
 */
public interface ScriptHandler {
    void performInputCalls(long cmd);
}
