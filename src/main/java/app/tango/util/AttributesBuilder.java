/*
 * Collects key/value pairs into an ordered list and turns them into an Attributes object. Each
 * public method packs its receiver and arguments into an Object array and calls the static
 * dispatch with a pair of selector ints, and dispatch's switch picks a private handler. The
 * handler casts the array back, wraps key and value through EntryFactory.dispatch and appends the
 * result to entries. Every handler also rewrites the static fields tokenState and guardState,
 * which all instances share with no synchronization. The bulk handlers re-enter dispatch once per
 * element, and build copies entries in insertion order into a new Attributes.
 */
package app.tango.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The constructor is private, so code outside this class gets instances only from create() or from
 * the public dispatch; each instance owns its own entries list, while the two state fields are
 * static.
 */
public final class AttributesBuilder {
   // Rolling state updated by every handler; only its parity is ever checked.
   private static int tokenState;
   /**
    * Starts at 1 while tokenState starts at 0. Handlers mostly read one of the two fields and
    * write the other, always reducing with % 128, so stored values stay between -127 and 127.
    */
   private static int guardState = 1;
   /**
    * Keeps call order and does not filter duplicate keys, so a repeated key reaches Attributes.put
    * once per put call, in that order.
    */
   private final List<Map.Entry<String, Object>> entries = new ArrayList<>();

   // Routes to a handler; the case is derived from the two selectors and the seed.
   public static Object dispatch(Object[] args, int selector, int offset, int seed) {
      int notSeed = ~seed;
      int mixed = ~selector | notSeed;
      // Results 1 through 9 pick a handler; every other result falls to the default, addLongEntry.
      // Callers pass an identity hash or the clock as seed, so only this expression decides the
      // case.
      switch (selector * 370 + offset * 370 + (selector | offset | notSeed) * -369 + (~mixed | offset) * -369
            + (~(selector | seed) | ~(~offset | selector) | ~(offset | mixed)) * 369) {
         case 1:
            return addPair(args);
         case 2:
            return addPairStr(args);
         case 3:
            return addTriple(args);
         case 4:
            return addFloatEntry(args);
         case 5: {
            int padding = 2 % 2;
            // The args array is ignored here, which is why create() can pass an empty one.
            AttributesBuilder builder = new AttributesBuilder();
            int next = guardState + 119;
            tokenState = next % 128;
            int parity = next % 2;
            return builder;
         }
         case 6:
            return build(args);
         case 7:
            return addAll(args);
         case 8:
            return addAllStrings(args);
         case 9:
            return addIntegerEntry(args);
         default:
            return addLongEntry(args);
      }
   }

   private AttributesBuilder() {
   }

   /**
    * Expects args[0] to be the builder, args[1] a String key and args[2] an AttributeValue; a
    * wrong type fails its cast before anything is appended.
    */
   private static Object addPair(Object[] args) {
      AttributesBuilder builder = (AttributesBuilder) args[0];
      Object[] entryArgs = {(String) args[1], (AttributeValue) args[2]};
      int padding = 2 % 2;
      int guard = guardState;
      // ((g | c) << 1) - (g ^ c) equals g + c. With guardState 1 and c = 15: (1 | 15) << 1 = 30, 1
      // ^ 15 = 14, and 30 - 14 = 16, so tokenState becomes 16.
      int next = ((guard | 0xf) << 1) - (guard ^ 0xf);
      tokenState = next % 128;
      int parity = next % 2;
      builder.entries.add((Map.Entry) EntryFactory.dispatch(entryArgs, -652603230, 652603230,
            (int) System.currentTimeMillis()));
      int guardAfter = guardState;
      int after = ((guardAfter | 0x5a) << 1) - (guardAfter ^ 0x5a) - 1;
      tokenState = after % 128;
      if (after % 2 != 0) {
         throw null;
      }
      return builder;
   }

   private static Object addPairStr(Object[] args) {
      AttributesBuilder builder = (AttributesBuilder) args[0];
      Object[] entryArgs = {(String) args[1], (String) args[2]};
      int padding = 2 % 2;
      int token = tokenState;
      // These three lines add 0x21 without a plus sign: xored is token ^ 0x21, carry is the shared
      // bits doubled, and the sum of those two is token + 0x21. For token 16 there are no shared
      // bits, so next = 49.
      int xored = token & ~0x21 | ~token & 0x21;
      int carry = (token & 0x21) << 1;
      int next = (xored ^ carry) + ((carry & xored) << 1);
      guardState = next % 128;
      int parity = next % 2;
      builder.entries.add((Map.Entry) EntryFactory.dispatch(entryArgs, -652603230, 652603230,
            (int) System.currentTimeMillis()));
      int guard = guardState;
      // Same add-by-parts pattern: guard + 0xb.
      int after = (guard ^ 0xb) + ((guard & 0xb) << 1);
      tokenState = after % 128;
      if (after % 2 != 0) {
         throw null;
      }
      return builder;
   }

   private static Object addTriple(Object[] args) {
      AttributesBuilder builder = (AttributesBuilder) args[0];
      String key = (String) args[1];
      Boolean value = (Boolean) args[2];
      int padding = 2 % 2;
      int guard = guardState;
      // Evaluates to guard + 1.
      int next = ((guard | 1) << 1) - (1 ^ guard);
      tokenState = next % 128;
      if (next % 2 != 0) {
         builder.entries.add((Map.Entry) EntryFactory.dispatch(new Object[]{key, value}, -652603230,
               652603230, (int) System.currentTimeMillis()));
         ((Object) null).hashCode();
         throw null;
      }
      builder.entries.add((Map.Entry) EntryFactory.dispatch(new Object[]{key, value}, -652603230, 652603230,
            (int) System.currentTimeMillis()));
      return builder;
   }

   private static Object addIntegerEntry(Object[] args) {
      AttributesBuilder builder = (AttributesBuilder) args[0];
      Object[] entryArgs = {(String) args[1], (Integer) args[2]};
      int padding = 2 % 2;
      int token = tokenState;
      // Together with the next three lines this computes token + 0x45.
      int common = token & 0x45;
      int xored = (token | 0x45) & ~common;
      int carry = common << 1;
      int next = (xored ^ carry) + ((xored & carry) << 1);
      guardState = next % 128;
      int parity = next % 2;
      builder.entries.add((Map.Entry) EntryFactory.dispatch(entryArgs, -652603230, 652603230,
            (int) System.currentTimeMillis()));
      int tokenAfter = tokenState;
      // (t | 0x5f) << 1 minus (t ^ 0x5f) again equals t + 0x5f.
      int after = ((tokenAfter ^ 0x5f | tokenAfter & 0x5f) << 1) - (~tokenAfter & 0x5f | tokenAfter & ~0x5f);
      guardState = after % 128;
      if (after % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return builder;
   }

   private static Object addLongEntry(Object[] args) {
      AttributesBuilder builder = (AttributesBuilder) args[0];
      Object[] entryArgs = {(String) args[1], (Long) args[2]};
      int padding = 2 % 2;
      int token = tokenState;
      // common + (t | 5) with common = t & 5 is t + 5.
      int common = token & 5;
      int union = -(-(token ^ 5 | common));
      int next = (common & union) + (union | common);
      guardState = next % 128;
      int parity = next % 2;
      builder.entries.add((Map.Entry) EntryFactory.dispatch(entryArgs, -652603230, 652603230,
            (int) System.currentTimeMillis()));
      int after = tokenState + 113;
      guardState = after % 128;
      if (after % 2 == 0) {
         int trap = 92 / 0;
      }
      return builder;
   }

   /**
    * Wraps the whole body so that any throwable, including the InvalidValueException built below,
    * leaves through rethrow unchanged rather than being wrapped.
    */
   private static Object addFloatEntry(Object[] args) {
      try {
         AttributesBuilder builder = (AttributesBuilder) args[0];
         String key = (String) args[1];
         Float value = (Float) args[2];
         int padding = 2 % 2;
         int next = tokenState + 97;
         guardState = next % 128;
         if (next % 2 == 0) {
            value.isNaN();
            ((Object) null).hashCode();
            throw null;
         }
         // This is the only handler that casts to Float, and it rejects NaN and both infinities
         // before anything is appended. A null value throws NullPointerException at the isNaN call
         // instead.
         if (value.isNaN() || value.isInfinite()) {
            throw (InvalidValueException) InvalidValueException.dispatch(new Object[0], -1650276716, 1650276716,
                  (int) System.currentTimeMillis());
         }
         builder.entries.add((Map.Entry) EntryFactory.dispatch(new Object[]{key, value}, -652603230,
               652603230, (int) System.currentTimeMillis()));
         int guard = guardState;
         int after = ((guard | 0x19) << 1) - (guard ^ 0x19);
         tokenState = after % 128;
         int afterParity = after % 2;
         return builder;
      } catch (Throwable thrown) {
         // rethrow never returns; its RuntimeException return type only lets this line be a throw
         // statement.
         throw rethrow(thrown);
      }
   }

   /**
    * Takes an Iterable whose elements must be Map.Entry with a String key and a Long value. Each
    * element goes back through dispatch with the same selector pair as the private put(String,
    * Long). A bad element throws ClassCastException mid-loop and leaves the earlier elements
    * already appended.
    */
   private static Object addAll(Object[] args) {
      AttributesBuilder builder = (AttributesBuilder) args[0];
      Iterable iterable = (Iterable) args[1];
      int padding = 2 % 2;
      int token = tokenState;
      int common = token & 0x51;
      // doubled is (token | 0x51) << 1 and negXor is -(token ^ 0x51), so their sum is token +
      // 0x51.
      int doubled = (token ^ 0x51 | common) << 1;
      int negXor = -((token | 0x51) & ~common);
      int next = (doubled & negXor) + (negXor | doubled);
      guardState = next % 128;
      int parity = next % 2;
      Iterator iterator = iterable.iterator();
      int guard = guardState;
      int afterIterator = (guard ^ 0x2d) + ((guard & 0x2d) << 1);
      tokenState = afterIterator % 128;
      int iteratorParity = afterIterator % 2;
      while (iterator.hasNext()) {
         int tokenLoop = tokenState;
         int loopNext = (tokenLoop ^ 0xf) + ((tokenLoop & 0xf) << 1);
         guardState = loopNext % 128;
         int loopParity = loopNext % 2;
         Object[] putArgs = new Object[3];
         putArgs[0] = builder;
         Map.Entry entry = (Map.Entry) iterator.next();
         putArgs[1] = (String) entry.getKey();
         putArgs[2] = (Long) entry.getValue();
         // The nested handler returns the same builder it was given, so its result is not needed.
         AttributesBuilder result = (AttributesBuilder) dispatch(putArgs, -632034542, 632034542,
               System.identityHashCode(builder));
         int tokenEnd = tokenState;
         int xored = tokenEnd ^ 0x3f;
         int loopEnd = ((tokenEnd & 0x3f | xored) << 1) - ~-xored - 1;
         guardState = loopEnd % 128;
         if (loopEnd % 2 == 0) {
            int filler = 4 % 2;
         }
      }
      int done = guardState + 25;
      tokenState = done % 128;
      if (done % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return builder;
   }

   /**
    * Mirrors addAll for String values, re-entering dispatch with the selector pair used by
    * put(String, String).
    */
   private static Object addAllStrings(Object[] args) {
      AttributesBuilder builder = (AttributesBuilder) args[0];
      Iterable iterable = (Iterable) args[1];
      int padding = 2 % 2;
      int token = tokenState;
      int next = ((token | 0x1d) << 1) - (token ^ 0x1d);
      guardState = next % 128;
      int parity = next % 2;
      Iterator iterator = iterable.iterator();
      int guard = guardState;
      int afterIterator = (guard ^ 0x3d) - ~((guard & 0x3d) << 1) - 1;
      tokenState = afterIterator % 128;
      int iteratorParity = afterIterator % 2;
      while (iterator.hasNext()) {
         int guardLoop = guardState;
         int loopNext = ((guardLoop ^ 0x2b | guardLoop & 0x2b) << 1)
               - ~-(~guardLoop & 0x2b | guardLoop & ~0x2b) - 1;
         tokenState = loopNext % 128;
         // Both branches perform the same next(), casts and dispatch; they differ only in what
         // follows that step.
         if (loopNext % 2 != 0) {
            Object[] putArgs = new Object[3];
            putArgs[0] = builder;
            Map.Entry entry = (Map.Entry) iterator.next();
            putArgs[1] = (String) entry.getKey();
            putArgs[2] = (String) entry.getValue();
            AttributesBuilder result = (AttributesBuilder) dispatch(putArgs, 1867547955, -1867547953,
                  System.identityHashCode(builder));
            int trap = 19 / 0;
         } else {
            Object[] putArgs = new Object[3];
            putArgs[0] = builder;
            Map.Entry entry = (Map.Entry) iterator.next();
            putArgs[1] = (String) entry.getKey();
            putArgs[2] = (String) entry.getValue();
            AttributesBuilder result = (AttributesBuilder) dispatch(putArgs, 1867547955, -1867547953,
                  System.identityHashCode(builder));
         }
         int tokenEnd = tokenState;
         int loopEnd = (tokenEnd & ~0x37 | ~tokenEnd & 0x37) - ~-(-((tokenEnd & 0x37) << 1)) - 1;
         guardState = loopEnd % 128;
         int loopEndParity = loopEnd % 2;
      }
      int guardEnd = guardState;
      int done = -2 - ~((guardEnd & 0x28) + (guardEnd | 0x28));
      tokenState = done % 128;
      int doneParity = done % 2;
      return builder;
   }

   /**
    * Copies each stored entry into a fresh Attributes through Attributes.put, in insertion order.
    * The list is not cleared, so a later build on the same builder includes these entries again.
    */
   private static Object build(Object[] args) {
      AttributesBuilder builder = (AttributesBuilder) args[0];
      int padding = 2 % 2;
      Attributes attributes = new Attributes();
      AttributesException failure;
      // Every AttributesException path, from iterator(), hasNext(), next() or put, breaks out of
      // this block with failure set and ends at the RuntimeException below. The partial Attributes
      // is dropped.
      collect: {
         Iterator<Map.Entry<String, Object>> iterator;
         try {
            iterator = builder.entries.iterator();
         } catch (AttributesException e) {
            failure = e;
            break collect;
         }
         int token = tokenState;
         int next = (token & 0x69) + (token | 0x69);
         while (true) {
            guardState = next % 128;
            int parity = next % 2;
            boolean hasNext;
            try {
               hasNext = iterator.hasNext();
            } catch (AttributesException e) {
               failure = e;
               break;
            }
            if (hasNext) {
               int tokenLoop = tokenState;
               int common = tokenLoop & 0x29;
               int union = -(-(tokenLoop | 0x29));
               int loopNext = ((common | union) << 1) - (union ^ common);
               guardState = loopNext % 128;
               int loopParity = loopNext % 2;
               try {
                  Map.Entry<String, Object> entry = iterator.next();
                  attributes.put(entry.getKey(), entry.getValue());
               } catch (AttributesException e) {
                  failure = e;
                  break;
               }
               int tokenEnd = tokenState;
               // Evaluates to token + 0x73, using -~x = x + 1; the loop top then stores it in
               // guardState.
               next = (tokenEnd ^ 0x73) - ~((tokenEnd & 0x73) << 1) - 1;
               continue;
            }
            int guard = guardState;
            // Same add-by-parts form: guard + 0x37.
            int done = ((guard | 0x37) << 1) - (guard ^ 0x37);
            int doneState = done % 128;
            tokenState = doneState;
            int doneParity = done % 2;
            int lowCommon = doneState & 0x11;
            int lowNext = lowCommon - ~(doneState ^ 0x11 | lowCommon) - 1;
            guardState = lowNext % 128;
            int lowParity = lowNext % 2;
            int highCommon = doneState & 0x15;
            int highUnion = -(-(doneState | 0x15));
            int highNext = (highCommon ^ highUnion) + ((highUnion & highCommon) << 1);
            guardState = highNext % 128;
            if (highNext % 2 == 0) {
               throw null;
            }
            return attributes;
         }
      }
      // Reached only after a break, so failure is always assigned here, which Java's
      // definite-assignment check requires.
      throw new RuntimeException(failure);
   }

   /**
    * Builds from the current entries without copying the list first; the builder stays usable
    * afterwards.
    */
   public final Attributes build() {
      return (Attributes) dispatch(new Object[]{this}, -447045223, 447045229, System.identityHashCode(this));
   }

   /**
    * Elements are read through the Iterable's own iterator during this call, one dispatch per
    * element.
    */
   public final AttributesBuilder putAll(Iterable<Map.Entry<String, String>> pairs) {
      return (AttributesBuilder) dispatch(new Object[]{this, pairs}, 447643961, -447643953,
            System.identityHashCode(this));
   }

   public final AttributesBuilder putAllLongs(Iterable<Map.Entry<String, Long>> pairs) {
      return (AttributesBuilder) dispatch(new Object[]{this, pairs}, 987287237, -987287230,
            System.identityHashCode(this));
   }

   /**
    * The checked InvalidValueException stands for the NaN and infinity rejection; it arrives
    * through rethrow rather than being thrown directly.
    */
   public final AttributesBuilder put(String key, Float value) throws InvalidValueException {
      return (AttributesBuilder) dispatch(new Object[]{this, key, value}, 1181179599, -1181179595,
            System.identityHashCode(this));
   }

   /**
    * Private, so callers outside this class add Long values only through putAllLongs; addAll uses
    * this method's selector pair for each element.
    */
   private AttributesBuilder put(String key, Long value) {
      return (AttributesBuilder) dispatch(new Object[]{this, key, value}, -632034542, 632034542,
            System.identityHashCode(this));
   }

   public final AttributesBuilder put(String key, Integer value) {
      return (AttributesBuilder) dispatch(new Object[]{this, key, value}, -1055571442, 1055571451,
            System.identityHashCode(this));
   }

   public final AttributesBuilder put(String key, Boolean value) {
      return (AttributesBuilder) dispatch(new Object[]{this, key, value}, -1177426519, 1177426522,
            System.identityHashCode(this));
   }

   public final AttributesBuilder put(String key, String value) {
      return (AttributesBuilder) dispatch(new Object[]{this, key, value}, 1867547955, -1867547953,
            System.identityHashCode(this));
   }

   public final AttributesBuilder put(String key, AttributeValue value) {
      return (AttributesBuilder) dispatch(new Object[]{this, key, value}, -15663574, 15663575,
            System.identityHashCode(this));
   }

   /**
    * Passes an empty array and a clock-based seed; every call yields a new, empty builder.
    */
   public static AttributesBuilder create() {
      return (AttributesBuilder) dispatch(new Object[0], 1430275865, -1430275860, (int) System.currentTimeMillis());
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
