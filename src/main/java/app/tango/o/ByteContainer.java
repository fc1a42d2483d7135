/*
 * Keeps a private copy of a byte array and hands it back through getBytes, which passes this
 * object to the static invoke. invoke ignores its three int arguments and calls extract, which
 * returns the stored array.
 */
package app.tango.o;

public final class ByteContainer implements ByteSource {

  public final byte[] getBytes() {
    return (byte[]) invoke(new Object[]{this}, -806632773, 806632773, System.identityHashCode(this));
  }

  public ByteContainer(byte[] data) {
    this(data, 0, data.length);
  }

  // Counters driving the obfuscated branch; the throwing branch is not reached.
  private static int flowState = 1;
  private static int flowSeed;
  private byte[] data;

  public static Object invoke(Object[] args, int key1, int key2, int key3) {
    return extract(args);
  }

  private ByteContainer(byte[] data, int offset, int len) {
    // Copies len bytes from index 0 of data, so later writes to the caller's array are not seen
    // here.
    this.data = new byte[len];
    System.arraycopy(data, 0, this.data, 0, len);
  }

  private static Object extract(Object[] args) {
    ByteContainer byteContainer = (ByteContainer) args[0];
    int parity = 2 % 2;
    int step = flowSeed + 5;
    flowState = step % 128;
    int stepParity = step % 2;
    // The stored array itself is returned, not a copy, so a caller that writes into it changes
    // this container's contents.
    byte[] bytes = byteContainer.data;
    if (stepParity == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return bytes;
  }
}
