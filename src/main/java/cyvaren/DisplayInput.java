/*
 * Lets the player start and stop display listening and report the content frame rate.
 */
package cyvaren;

public interface DisplayInput {
	/**
	 * Starts listening to the display and returns its refresh rate.
	 */
	double start();
	void stop();
	void updateContentFramerate(double frameRate);
}
