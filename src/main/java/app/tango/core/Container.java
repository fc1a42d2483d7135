/*
 * Holds a list of items, a Labels owner and a ContainerDetails cluster, all set once by the
 * constructor and read back through three getters. Each getter wraps the instance in a one-element
 * array and calls the static dispatch with a key, a mask and the instance's identity hash.
 * dispatch folds these into a selector and calls one private reader, which casts args[0] back to
 * Container and returns one field. Along the way the readers advance the static counters sign and
 * slot.
 */
package app.tango.core;

import java.util.List;

public final class Container {
   /**
    * Static, so every Container instance reads and writes the same sign and slot; the readers
    * always store them modulo 128, which keeps them in 0..127.
    */
   private static int sign = 0;
   private static int slot = 1;
   private final List<ContainerItem> items;
   private final Labels owner;
   private final ContainerDetails cluster;

   // Selects the field reader from the key arguments.
   public static Object dispatch(Object[] args, int key, int mask, int seed) {
      int notSeed = ~seed;
      int notMask = ~mask;
      // A selector of 1 goes to readItems and 2 goes to readOwner; any other value, negative ones
      // included, falls through to readCluster.
      int selector = key * 758 + mask * -756 + (key | notSeed) * -757 + ~(notMask | key | seed) * 1514
            + (~(key | mask | seed) | (~(notSeed | notMask) | ~(~key | notMask))) * 757;
      if (selector != 1) {
         if (selector != 2) {
            return readCluster(args);
         }
         return readOwner(args);
      }
      return readItems(args);
   }

   public Container(List<ContainerItem> items, Labels owner, ContainerDetails cluster) {
      this.items = items;
      this.owner = owner;
      this.cluster = cluster;
   }

   private static Object readItems(Object[] args) {
      Container container = (Container)args[0];
      int current = slot;
      int shared = current & 0x47;
      int combined = current ^ 0x47 | shared;
      // (x ^ y) + ((x & y) << 1) is x + y, and shared + combined equals current + 0x47. With slot
      // 1, sign becomes 72, and slot then becomes (72 + 37) % 128 = 109.
      int next = (shared ^ combined) + ((combined & shared) << 1);
      int stored = sign = next % 128;
      List<ContainerItem> items = container.items;
      int after = stored + 37;
      slot = after % 128;
      if (after % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }

      return items;
   }

   private static Object readOwner(Object[] args) {
      Container container = (Container)args[0];
      int current = slot;
      // This is current + 0x58 - 1, that is current + 87.
      int next = (current ^ 0x58) + ((current & 0x58) << 1) - 1;
      sign = next % 128;
      Labels owner = container.owner;
      // The sum (current & 0x11) + (current | 0x11) is current + 17, and writing it replaces the
      // earlier value of sign; slot is only read here.
      int after = (current & 0x11) + (current | 0x11);
      sign = after % 128;
      if (after % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }

      return owner;
   }

   private static Object readCluster(Object[] args) {
      Container container = (Container)args[0];
      int current = slot;
      int difference = current ^ 0x2f;
      int carry = -(-((current & 0x2f) << 1));
      // Negating twice leaves carry unchanged, so next is difference + carry, which is current +
      // 47.
      int next = (difference & carry) + (carry | difference);
      int stored = next % 128;
      sign = stored;
      ContainerDetails cluster = container.cluster;
      int mixed = stored ^ 0x4f;
      int shifted = (stored & 0x4f) << 1;
      // 2(a | b) - (a ^ b) is a + b, so after is stored + 79. With slot 1: stored is 48, and slot
      // becomes 127.
      int after = ((mixed | shifted) << 1) - (shifted ^ mixed);
      slot = after % 128;
      if (after % 2 == 0) {
         int failure = 86 / 0;
      }

      return cluster;
   }

   public final ContainerDetails getCluster() {
      return (ContainerDetails)dispatch(new Object[]{this}, -831363994, 831363994, System.identityHashCode(this));
   }

   public final Labels getOwner() {
      return (Labels)dispatch(new Object[]{this}, 1213539441, -1213539439, System.identityHashCode(this));
   }

   public final List<ContainerItem> getItems() {
      return (List<ContainerItem>)dispatch(new Object[]{this}, 1059923960, -1059923959, System.identityHashCode(this));
   }
}
