/*
 * Pairs a sequence number with a byte array in two final public fields.
 */
package app.frame;

public final class FramePayload {
  public final int sequence;

  public final byte[] payload;

  public FramePayload(final int sequence, final byte[] payload) {
    this.sequence = sequence;
    this.payload = payload;
  }
}
