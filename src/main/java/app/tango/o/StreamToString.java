/*
 * Reads an InputStream to its end and returns the text decoded with TextEncoding.CHARSET. readAll
 * packs the stream for invoke, which ignores its int arguments and calls readAllFrom. readAllFrom
 * copies 4096-character chunks into a StringWriter. The stream is not closed here, so the caller
 * still owns it.
 */
package app.tango.o;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public final class StreamToString {
  public static String readAll(InputStream in) throws IOException {
    return (String) invoke(new Object[]{in}, -1965088409, 1965088409, (int) System.currentTimeMillis());
  }

  // Counters driving the obfuscated branches; the off-by-one write and the division by zero are not reached.
  private static int flowCounter = 1;
  private static int flowSeed;

  public static Object invoke(Object[] args, int key1, int key2, int key3) {
    return readAllFrom(args);
  }

  private static Object readAllFrom(Object[] args) {
    try {
      InputStream inputStream = (InputStream) args[0];
      int parity = 2 % 2;
      Writer stringWriter = new StringWriter();
      Reader reader = new InputStreamReader(inputStream, TextEncoding.CHARSET);
      char[] buffer = new char[4096];
      int flow = flowSeed + 43;
      flowCounter = flow % 128;
      while (true) {
        int flowParity = flow % 2;
        // Decoding happens inside the InputStreamReader, so a multi-byte character split across
        // reads of the underlying stream is still decoded whole.
        int read = reader.read(buffer);
        if (read == -1) {
          break;
        }
        int counter = flowCounter;
        int step = (counter ^ 0x41) + ((counter & 0x41) << 1);
        flowSeed = step % 128;
        if (step % 2 != 0) {
          stringWriter.write(buffer, 1, read);
        } else {
          stringWriter.write(buffer, 0, read);
        }
        int nextCounter = flowCounter;
        flow = -2 - ~(((nextCounter | 0x42) << 1) - (nextCounter ^ 0x42));
        flowSeed = flow % 128;
      }
      String result = stringWriter.toString();
      int counter = flowCounter;
      int masked = counter & 0xd;
      int step = masked - ~(counter ^ 0xd | masked) - 1;
      flowSeed = step % 128;
      if (step % 2 != 0) {
        int trap = 37 / 0;
      }
      return result;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
