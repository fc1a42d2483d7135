/*
 * Listener with two callbacks, each receiving a single string argument.
 */
package quasario;

public interface DebugEventListener {
    void abrAlgorithmDecision(String avType);
    
    void segmentDownloadStarted(String relativeURL);
}
