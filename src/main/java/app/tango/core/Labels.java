/*
 * Holds two mutable strings, primary and secondary, whose getters and setters all go through the
 * static dispatch. Each passes the instance as args[0], and a setter passes the new string as
 * args[1]. dispatch turns key, mask and seed into a selector: 1 writes primary inline, 2 reads
 * secondary, 3 writes secondary, and any other value reads primary. Every routine also updates the
 * static mode and counter, which all instances share, and both setters return null.
 */
package app.tango.core;

public final class Labels {
   private static int mode = 0;
   private static int counter = 1;
   private String primary;
   private String secondary;

   // Selects the accessor from the key arguments; the primary setter runs inline.
   public static Object dispatch(Object[] args, int key, int mask, int seed) {
      int notKey = ~key;
      int notSeed = ~seed;
      int onlyMask = ~(notKey | mask);
      // This arithmetic mixes all three arguments, and only the exact results 1, 2 and 3 choose a
      // non-default branch.
      int selector = key * 398 + mask * -396 + (~(notSeed | mask) | (~(notKey | notSeed) | onlyMask)) * -397 + onlyMask * -397
            + (~(key | ~mask) | (seed | onlyMask)) * 397;
      if (selector != 1) {
         if (selector != 2) {
            if (selector != 3) {
               return readPrimary(args);
            }
            return writeSecondary(args);
         }
         return readSecondary(args);
      }

      Labels labels = (Labels)args[0];
      String value = (String)args[1];
      int current = counter;
      // This is current + 0x3b, so with counter 1, mode becomes 60.
      int next = (current ^ 0x3b) + ((current & 0x3b) << 1);
      mode = next % 128;
      labels.primary = value;
      int shared = current & 0x5b;
      // (~shared & (current | 0x5b)) equals current ^ 0x5b, so after is current + 0x5b. It
      // replaces the earlier mode, and counter is left unchanged.
      int after = (~shared & (current | 0x5b)) + (shared << 1);
      mode = after % 128;
      return null;
   }

   private static Object readPrimary(Object[] args) {
      Labels labels = (Labels)args[0];
      int current = mode;
      int combined = current | 0x31;
      int doubled = combined << 1;
      int negated = -(combined & ~(current & 0x31));
      // doubled + negated is 2(c | m) - (c ^ m), which is c + m, so next is mode + 49. With mode
      // 0, counter becomes 49.
      int next = (doubled ^ negated) + ((negated & doubled) << 1);
      counter = next % 128;
      int parity = next % 2;
      String value = labels.primary;
      if (parity == 0) {
         throw null;
      }

      // after is built from mode again, not from next, giving mode + 109, so with mode 0 counter
      // ends at 109.
      int after = (current & 0x6d) + (current | 0x6d);
      counter = after % 128;
      if (after % 2 == 0) {
         int failure = 63 / 0;
      }

      return value;
   }

   private static Object writeSecondary(Object[] args) {
      Labels labels = (Labels)args[0];
      String value = (String)args[1];
      int current = mode;
      int shared = current & 0x1d;
      int combined = current ^ 0x1d | shared;
      // next is current + 0x1d, that is mode + 29. Both branches below store value into secondary.
      int next = (shared ^ combined) + ((combined & shared) << 1);
      counter = next % 128;
      if (next % 2 == 0) {
         labels.secondary = value;
         int failure = 25 / 0;
      } else {
         labels.secondary = value;
      }

      return null;
   }

   private static Object readSecondary(Object[] args) {
      Labels labels = (Labels)args[0];
      int current = mode;
      int difference = current & ~0x59 | ~current & 0x59;
      int carry = (current & 0x59) << 1;
      // difference + carry is current + 0x59, so counter becomes (mode + 89) % 128.
      int next = (difference & carry) + (difference | carry);
      counter = next % 128;
      int parity = next % 2;
      String value = labels.secondary;
      if (parity == 0) {
         int failure = 58 / 0;
      }

      int mixed = current ^ 0x7d;
      int shifted = (current & 0x7d | mixed) << 1;
      int negated = -mixed;
      // shifted is 2(current | 0x7d) and negated is -(current ^ 0x7d), so after is current + 125.
      // With mode 0, counter becomes 125.
      int after = ((shifted | negated) << 1) - (negated ^ shifted);
      counter = after % 128;
      if (after % 2 == 0) {
         throw null;
      }

      return value;
   }

   public final void setPrimary(String value) {
      dispatch(new Object[]{this, value}, 2116043207, -2116043206, System.identityHashCode(this));
   }

   public final String getPrimary() {
      return (String)dispatch(new Object[]{this}, 1051788322, -1051788322, System.identityHashCode(this));
   }

   public final void setSecondary(String value) {
      dispatch(new Object[]{this, value}, -9474329, 9474332, System.identityHashCode(this));
   }

   public final String getSecondary() {
      return (String)dispatch(new Object[]{this}, -438018665, 438018667, System.identityHashCode(this));
   }
}
