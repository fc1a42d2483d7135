/*
 * Expiry reports are keyed by content id and given in seconds. Provisioning passes raw request
 * bytes and gets a DRMBridgeResult back.
 */
package cyvaren;

/**
 * Callback through which a DRM session asks the Go side to provision the device and reports when
 * a session expires.
 */
public interface DRMSessionOutput {
	/**
	 * Sends the provisioning request to the given url; the result holds the response or an error.
	 */
	DRMBridgeResult provisionRequest(String url, byte[] data);
	void updateExpiresIn(String contentId, long expiresInSeconds);
}
