/*
 * Converts between strings and byte arrays one character per byte, keeping only the low eight bits
 * of each char so values 0 to 255 survive a round trip. Loading the class also runs a privileged
 * lookup of a system property whose name is rebuilt at run time by a nested decoder, and any
 * Exception from that lookup is swallowed. The decoder takes character pairs through 16 mixing
 * rounds. The mixing steps and the cursor advance are methods fetched by reflection and cached by
 * integer key.
 */
package app.tango.security;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedAction;

public final class Latin1Codec {
  /**
   * Set to an empty array by initCharBuffer during static initialization; none of the conversion
   * methods here read it.
   */
  private static char[] charBuffer;
  private static int counterA = 0;
  private static int counterB = 1;

  public static byte[] toBytes(String s) {
    int i = 2 % 2;
    int length = s.length();
    byte[] bytes = new byte[length];
    counterA = (counterB + 41) % 128;
    for (int index = 0; index != length; index++) {
      counterA = (counterB + 1) % 128;
      bytes[index] = (byte) s.charAt(index);
    }
    return bytes;
  }

  /**
   * Inverse of toBytes for bytes produced from characters 0 to 255; the per-byte work is done in
   * bytesToChars.
   */
  public static String fromBytes(byte[] bytes) {
    int i = 2 % 2;
    String s = new String(bytesToChars(bytes));
    int step = counterA + 55;
    counterB = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return s;
  }

  private static char[] bytesToChars(byte[] bytes) {
    int i = 2 % 2;
    int counter = counterA;
    counterB = (counter + 29) % 128;
    int length = bytes.length;
    char[] chars = new char[length];
    counterB = (counter + 51) % 128;
    for (int index = 0; index != length; index++) {
      chars[index] = (char) (bytes[index] & 255);
    }
    return chars;
  }

  static {
    initCharBuffer();
    // Any Exception from the lookup jumps out of this block and skips the counter update below; an
    // Error is not caught and fails class initialization.
    fetch: {
      try {
        // Reads a system property through a privileged action; the value is discarded.
        String property = (String) AccessController.doPrivileged(new PrivilegedAction() {
          private static byte[] nameTable = null;
          private static int nameSeed = 0;
          private static int offsetA;
          private static int offsetB;
          private static int flowA;
          private static int flowB;
          private static char keyA;
          private static char keyB;
          private static char keyC;
          private static char keyD;

          static {
            // Sets nameTable to an empty array; methodName reads the table only when asked for a
            // name longer than one byte, which no call here does.
            initTables();
            offsetA = 0;
            offsetB = 1;
            flowA = 0;
            flowB = 1;
            // Each key is only used XORed with the same long constant and cast to char, so only
            // the low 16 bits of that XOR reach the arithmetic; keyA and keyC enter the mixed
            // terms, and keyB and keyD are passed as round keys.
            keyA = '\u28ef';
            keyB = '\uf751';
            keyC = '\ua1b9';
            keyD = '\u5979';
          }

          @Override
          public final Object run() {
            int i = 2 % 2;
            int step = flowA + 73;
            flowB = step % 128;
            int parity = step % 2;
            String value = readProperty();
            int after = flowA + 27;
            flowB = after % 128;
            if (after % 2 == 0) {
              int fault = 17 / 0;
            }
            return value;
          }

          // Both branches decode the same text and differ only in the length they request, which
          // sets how many decoded characters form the property name.
          private static String readProperty() {
            int i = 2 % 2;
            int step = flowA + 7;
            flowB = step % 128;
            Object name;
            if (step % 2 == 0) {
              int length = 113 >>> (KeyEvent.getMaxKeyCode() << 90);
              Object[] out = new Object[1];
              decode("",
                  length, out);
              name = out[0];
            } else {
              int length = 14 - (KeyEvent.getMaxKeyCode() >> 16);
              Object[] out = new Object[1];
              decode("",
                  length, out);
              name = out[0];
            }
            // System.getProperty returns null for a name that is not set, so run may hand back
            // null.
            return System.getProperty(((String) name).intern());
          }

          // Decodes the text two characters at a time with 16 reflectively dispatched mixing rounds.
          private static void decode(String text, int length, Object[] out) {
            try {
              int i = 2 % 2;
              Object textChars;
              if (text != null) {
                int step = offsetA + 65;
                offsetB = step % 128;
                int parity = step % 2;
                textChars = text.toCharArray();
              } else {
                textChars = text;
              }
              // The loop reads input[position + 1], so the text must have an even length or the
              // last pair throws ArrayIndexOutOfBoundsException.
              char[] input = (char[]) textChars;
              BlockCursor cursor = new BlockCursor();
              char[] output = new char[input.length];
              cursor.position = 0;
              char[] block = new char[2];
              while (cursor.position < input.length) {
                block[0] = input[cursor.position];
                block[1] = input[cursor.position + 1];
                // sum starts at 58224 and drops by 40503 each round in plain int arithmetic, so
                // round 2 uses 17721 and round 3 uses -22782.
                int sum = 58224;
                int round = 0;
                while (true) {
                  Throwable failure;
                  attempt: {
                    if (round < 16) {
                      int next = offsetB + 27;
                      offsetA = next % 128;
                      int nextParity = next % 2;
                      char target = block[1];
                      char source = block[0];
                      // Because ^ binds looser than +, this is (source + sum) XOR ((source << 4) +
                      // key).
                      int mixed = source + sum ^ (source << 4) + (char) (int) (keyC ^ 0xab3d597d57cfa537L);
                      int shifted = source >>> 5;
                      char roundKey = keyD;
                      char updated;
                      try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) target;
                        // Both halves of a round share cache key 1608024980, so whichever half
                        // runs first loads the method and the other reuses it.
                        Object method = ReflectiveLoader.methodCache.get(1608024980);
                        if (method == null) {
                          Class loaded = (Class) ReflectiveLoader.loadClass(38
                              - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                              (char) (ImageFormat.getBitsPerPixel(0) + 53637),
                              2010 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                          byte first = (byte) 0;
                          byte second = (byte) first;
                          method = loaded.getMethod(methodName(first, second, (byte) second), int.class, int.class,
                              int.class, int.class);
                          ReflectiveLoader.methodCache.put(1608024980, method);
                        }
                        // The reflected result is cast to Character, so the target must return a
                        // char, which invoke boxes as Character.
                        updated = (Character) ((Method) method).invoke(null, args);
                      } catch (Throwable thrown) {
                        failure = thrown;
                        break attempt;
                      }
                      // block[1] is written before the second half reads it, so the second update
                      // works from the new value, not the round's starting one.
                      block[1] = updated;
                      char otherTarget = block[0];
                      int otherMixed = updated + sum
                          ^ (updated << 4) + (char) (int) (keyA ^ 0xab3d597d57cfa537L);
                      int otherShifted = updated >>> 5;
                      char otherRoundKey = keyB;
                      char otherUpdated;
                      try {
                        Object[] args = new Object[4];
                        args[3] = (int) otherRoundKey;
                        args[2] = otherShifted;
                        args[1] = otherMixed;
                        args[0] = (int) otherTarget;
                        Object method = ReflectiveLoader.methodCache.get(1608024980);
                        if (method == null) {
                          float complexToFloat = TypedValue.complexToFloat(0);
                          long elapsedRealtime = SystemClock.elapsedRealtime();
                          Class loaded = (Class) ReflectiveLoader.loadClass((complexToFloat > 0.0F
                              ? 1 : complexToFloat == 0.0F ? 0 : -1) + 38,
                              (char) (53637
                              - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                              2010 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                          byte first = (byte) 0;
                          byte second = (byte) first;
                          method = loaded.getMethod(methodName(first, second, (byte) second), int.class, int.class,
                              int.class, int.class);
                          ReflectiveLoader.methodCache.put(1608024980, method);
                        }
                        otherUpdated = (Character) ((Method) method).invoke(null, args);
                      } catch (Throwable thrown) {
                        failure = thrown;
                        break attempt;
                      }
                      block[0] = otherUpdated;
                      sum -= 40503;
                      round++;
                      continue;
                    }
                    // After all 16 rounds the pair is written back at the same position it was
                    // read from.
                    output[cursor.position] = block[0];
                    output[cursor.position + 1] = block[1];
                    try {
                      Object[] args = new Object[2];
                      args[1] = cursor;
                      args[0] = cursor;
                      // Within decode, cursor.position is changed only by this reflected call, so
                      // the outer loop's progress depends on it; the break leaves the inner loop
                      // once it returns.
                      Object method = ReflectiveLoader.methodCache.get(-1143928474);
                      if (method == null) {
                        int column = 32 - Color.alpha(0);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0,
                            0);
                        Class loaded = (Class) ReflectiveLoader.loadClass(column,
                            (char) ((packedPositionForChild < 0L ? -1
                            : packedPositionForChild == 0L ? 0 : 1) + 30843),
                            1162 - ExpandableListView.getPackedPositionGroup(0L));
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        method = loaded.getMethod(methodName(first, second, (byte) (second - 1)), Object.class, Object.class);
                        ReflectiveLoader.methodCache.put(-1143928474, method);
                      }
                      ((Method) method).invoke(null, args);
                      break;
                    } catch (Throwable thrown) {
                      failure = thrown;
                    }
                  }
                  // Method.invoke wraps exceptions thrown by the target in
                  // InvocationTargetException, so the cause is rethrown when present to surface
                  // the original error.
                  Throwable cause = failure.getCause();
                  if (cause != null) {
                    throw cause;
                  }
                  throw failure;
                }
              }
              // Only the first length characters are kept; a length above output.length makes the
              // String constructor throw.
              out[0] = new String(output, 0, length);
            } catch (Throwable thrown) {
              throw rethrow(thrown);
            }
          }

          // Builds a name of lengthSeed * 2 + 1 bytes: the first byte is 110 - valueSeed * 2 and
          // each later byte adds the next table entry. With lengthSeed 0, as every call here
          // passes, one byte is written and the loop returns before reading the table.
          private static String methodName(byte lengthSeed, int valueSeed, short indexSeed) {
            byte[] table = nameTable;
            int length = lengthSeed * 2 + 1;
            int value = 110 - valueSeed * 2;
            int index = 4 - indexSeed * 3;
            byte[] name = new byte[length];
            int position;
            if (table == null) {
              position = 0;
              value = length + value;
              index++;
            } else {
              position = 0;
            }
            while (true) {
              name[position] = (byte) value;
              if (++position == length) {
                // The hibyte 0 constructor maps each byte b to the char (b & 0xff).
                return new String(name, 0);
              }
              value += table[index];
              index++;
            }
          }

          static void initTables() {
            nameTable = new byte[]{};
            nameSeed = 74;
          }

          // The generic cast is erased, so any Throwable, checked or not, is thrown as is without
          // being declared; the RuntimeException return type only lets callers write throw
          // rethrow(...).
          private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
          }
        });
      } catch (Exception e) {
        break fetch;
      }
      // Reached only when the privileged lookup returns normally.
      counterB = (counterA + 35) % 128;
    }
  }

  /**
   * Runs first in the static block, before the property lookup.
   */
  static void initCharBuffer() {
    charBuffer = new char[]{};
  }
}
