/*
 * Hex-encodes bytes to an OutputStream and keeps a 128-entry reverse table from ASCII digit bytes
 * to their values, in either case. Both jobs pass through dispatch, which picks one by an
 * arithmetic test on opCode and maxOps. The static seed and state counters are updated on both
 * paths and are shared by every instance; writeHex picks its branch from the parity of seed + 27.
 */
package app.tango.internal;

import java.io.IOException;
import java.io.OutputStream;

public final class HexWriter implements ByteEncoder {
   private static int state;

   private static int seed = 1;

   /**
    * Digit bytes in value order: index v holds the ASCII byte for v.
    */
   private byte[] hexDigits;
   /**
    * Indexed by byte values 0 to 127, where -1 marks a byte that is not a hex digit.
    */
   private byte[] reverse;

   // Builds the reverse lookup table when the opaque expression evaluates to 1, writes hex otherwise.
   public static Object dispatch(Object[] data, int opCode, int maxOps, int bcSize) {
      // The bit terms reduce to opCode + maxOps, and bcSize cancels out. For example, 1618794217 +
      // -1618794216 = 1 builds the table, while 171166348 + -171166348 = 0 goes to writeHex.
      int inverted = ~opCode;
      int cleared = ~(opCode | ~maxOps);
      if (opCode * -520 + maxOps * 522 + ~(inverted | maxOps | bcSize) * 521 + cleared * -1042
            + (cleared | ~(maxOps | (~bcSize | inverted))) * 521 != 1) {
         return writeHex(data);
      }
      int digit = 0;
      HexWriter writer = (HexWriter) data[0];
      int unused = 2 % 2;
      int current = seed;
      // (c & 0x23) + (c | 0x23) equals c + 35. The other mixes in this method also reduce to
      // additions on seed and state, and none of them touch the table contents.
      int sum = (current & 0x23) + (current | 0x23);
      int bucket = sum % 128;
      state = bucket;
      int sumParity = sum % 2;
      int common = bucket & 0x69;
      int doubled = (bucket ^ 0x69 | common) << 1;
      int negated = -((bucket | 0x69) & ~common);
      int total = (doubled ^ negated) + ((negated & doubled) << 1);
      seed = total % 128;
      int totalParity = total % 2;
      int index = 0;
      while (true) {
         byte[] table = writer.reverse;
         if (index >= table.length) {
            break;
         }
         int stateNow = state;
         int low = stateNow & 0x35;
         int high = -(-(stateNow ^ 0x35 | low));
         int mixed = ((low | high) << 1) - (low ^ high);
         seed = mixed % 128;
         int mixedParity = mixed % 2;
         // Every slot starts at -1. The bit arithmetic on index works out to index + 1 for both
         // even and odd values, for example 1 to 2 and 3 to 4.
         table[index] = -1;
         int lowBit = index & 1;
         int rest = (index | 1) & ~lowBit;
         int carry = lowBit << 1;
         index = ((rest & carry) << 1) + (rest ^ carry);
         int shared = stateNow & 0x77;
         int next = ((stateNow ^ 0x77 | shared) << 1) - ((stateNow | 0x77) & ~shared);
         seed = next % 128;
         int nextParity = next % 2;
      }
      int seedNow = seed;
      int flipped = seedNow & ~1 | ~seedNow & 1;
      int carried = (seedNow & 1) << 1;
      int combined = (flipped & carried) + (carried | flipped);
      state = combined % 128;
      int combinedParity = combined % 2;
      while (true) {
         byte[] digits = writer.hexDigits;
         if (digit >= digits.length) {
            break;
         }
         int seedValue = seed;
         int advanced = seedValue + 23;
         state = advanced % 128;
         int advancedParity = advanced % 2;
         // Maps each digit byte back to its position, so '7' (55) gets 7 and 'c' (99) gets 12.
         // digit advances by one, since (d | 1) + (d & 1) = d + 1.
         writer.reverse[digits[digit]] = (byte) digit;
         digit = (digit | 1) + (digit & 1);
         int folded = -2 - ~(((seedValue | 0x6e) << 1) - (seedValue ^ 0x6e));
         state = folded % 128;
         int foldedParity = folded % 2;
      }
      byte[] table = writer.reverse;
      // Uppercase 'A' to 'F' (65 to 70) copy the lowercase slots, so both cases decode to 10 to
      // 15. This only works after the loop above has filled those slots.
      table[65] = table[97];
      table[66] = table[98];
      table[67] = table[99];
      table[68] = table[100];
      table[69] = table[101];
      table[70] = table[102];
      int seedAfter = seed;
      int last = (seedAfter ^ 0x75) + ((seedAfter & 0x75) << 1);
      state = last % 128;
      int lastParity = last % 2;
      return null;
   }

   /**
    * Both arrays must be set before dispatch, which reads them through args[0].
    */
   public HexWriter() {
      Object[] args = new Object[1];
      this.hexDigits = new byte[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};
      this.reverse = new byte[128];
      args[0] = this;
      dispatch(args, 1618794217, -1618794216, System.identityHashCode(this));
   }

   /**
    * data holds the writer, source bytes, offset, length and stream, in that order. The loop bound
    * offset - ~length - 1 equals offset + length, since -~length is length + 1.
    */
   private static Object writeHex(Object[] data) {
      try {
         HexWriter writer = (HexWriter) data[0];
         byte[] bytes = (byte[]) data[1];
         int offset = ((Number) data[2]).intValue();
         int length = ((Number) data[3]).intValue();
         OutputStream out = (OutputStream) data[4];
         int unused = 2 % 2;
         int current = seed;
         int first = ((current | 0x3b) << 1) - (current ^ 0x3b);
         state = first % 128;
         int firstParity = first % 2;
         int second = ((current | 0x5c) << 1) - (current ^ 0x5c) - 1;
         state = second % 128;
         if (second % 2 != 0) {
            int quotient = 5 / 4;
         }
         int position = offset;
         while (position < offset - ~length - 1) {
            int seedValue = seed;
            int step = (seedValue ^ 0x1b) + ((seedValue & 0x1b) << 1);
            state = step % 128;
            if (step % 2 != 0) {
               byte value = bytes[position];
               out.write(writer.hexDigits[(value & 0x5855 ^ 0xfffffffe) - ~-(-((value & 0x5854) << 1)) - 1]);
               out.write(writer.hexDigits[value & 0x10]);
               position = ((position | 0xe) << 1) - (position ^ 0xe);
            } else {
               byte value = bytes[position];
               // Writes the unsigned high nibble first, then the low nibble: byte -1 writes
               // 'f','f', and 0x3a writes '3','a'. (p | 2) * 2 - (p ^ 2) - 1 is p + 1.
               out.write(writer.hexDigits[(value & 0xff) >>> 4]);
               out.write(writer.hexDigits[value & 0xf]);
               position = ((position | 2) << 1) - (position ^ 2) - 1;
            }
            int after = seed + 29;
            state = after % 128;
            int afterParity = after % 2;
         }
         // The digit count for length input bytes, at two per byte.
         int written = length << 1;
         int stateNow = state;
         int flipped = stateNow & ~0x51 | ~stateNow & 0x51;
         int carried = (stateNow & 0x51) << 1;
         int total = (flipped ^ carried) + ((carried & flipped) << 1);
         seed = total % 128;
         if (total % 2 == 0) {
            int crash = 59 / 0;
            return written;
         }
         return written;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public final int encode(byte[] var1, int var2, int var3, OutputStream var4) throws IOException {
      // var2 is passed as the offset and also as bcSize, which cancels out of dispatch's test; the
      // Integer result is 2 * var3.
      return ((Integer) dispatch(new Object[]{this, var1, var2, var3, var4}, 171166348, -171166348, var2)).intValue();
   }

   private void setUp() {
      // Repeats the constructor's dispatch to rebuild reverse from hexDigits; the table path reads
      // only data[0], so a one-element array is enough.
      dispatch(new Object[]{this}, 1618794217, -1618794216, System.identityHashCode(this));
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
