/*
 * A single callback; each display refresh rate change arrives as a double.
 */
package cyvaren;

/**
 * Callback through which the display bridge reports refresh rate changes.
 */
public interface DisplayOutput {
	void updateVSyncRate(double vSyncRate);
}
