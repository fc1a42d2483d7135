/*
 * Holds one block pass's working state: position plus left and right halves. It also has two
 * helpers: an in-place array reversal and a round mix over a word's four bytes, computed as
 * ((boxes[0] + boxes[1]) ^ boxes[2]) + boxes[3].
 */
package app.tango.internal;

public class CipherContext {
   public int position;
   public int right;
   public int left;

   public static void reverse(int[] block) {
      for (int i = 0; i < block.length / 2; ++i) {
         int temp = block[i];
         block[i] = block[block.length - i - 1];
         block[block.length - i - 1] = temp;
      }
   }

   public static int substitute(int var0) {
      SubstitutionTables tables = SubstitutionTables.instance;
      return (tables.boxes[0][var0 >>> 24 & 0xff] + tables.boxes[1][var0 >>> 16 & 0xff]
            ^ tables.boxes[2][var0 >>> 8 & 0xff]) + tables.boxes[3][var0 & 0xff];
   }
}
