/*
 * Turns a byte array into a String by hex-encoding it through a shared HexWriter and handing the
 * digit bytes to ByteStrings.fromByteArray. The call chain is decode, then decodeBytes, then
 * readAll, which runs the encoder into a ByteArrayOutputStream. Each step advances the static
 * guardA and guardB counters from one another and branches on the parity of the result, so those
 * counters are state carried across calls. decryptBlocks runs a 16-round Feistel-style pass whose
 * schedule comes from keys and whose round mix and block advance are reflectively resolved, cached
 * methods; its one caller is readAll, which uses it to build a failure message prefix.
 */
package app.tango.internal;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;

public final class HexText {
   /**
    * Source of the increments decodeLiteral adds after its first byte; it is read only when more
    * than one byte is requested.
    */
   private static byte[] table;
   private static int tableOffset;
   /**
    * Encoder used by every readAll call, assigned once in the static block.
    */
   private static final ByteEncoder cipher;
   /**
    * Raw key words; decryptBlocks transforms them into its schedule, whose entries 0 to 15 serve
    * the rounds and 16 and 17 the final whitening, so a non-empty input needs at least 18.
    */
   private static int[] keys;

   /**
    * stateA and stateB are advanced inside decryptBlocks; guardA and guardB are passed between the
    * decode steps, each new value taken modulo 128 from the other plus a constant.
    */
   private static int stateA = 0;
   private static int stateB = 1;
   private static int guardA = 0;
   private static int guardB = 1;

   static {
      // table and keys are filled before the HexWriter is built, and before any decode call can
      // reach decodeLiteral or decryptBlocks.
      initTable();
      stateA = 0;
      stateB = 1;
      guardA = 0;
      guardB = 1;
      initKeys();
      cipher = new HexWriter();
      // Leaves guardB at 21 (0 + 21), the value the first decode call starts from.
      int next = guardA + 21;
      guardB = next % 128;
      int parity = next % 2;
   }

   /**
    * Returns the text for all of var0, so a null array throws NullPointerException. On a first
    * call guardB is 21, giving guardRemainder 104, which is even and skips the branch; decodeBytes
    * then leaves guardB at 125, so hashMarker is 154, guardA ends at 26 and the text is returned.
    */
   public static String decode(byte[] var0) {
      int unused = 2 % 2;
      int guardRemainder = guardB + 83;
      guardA = guardRemainder % 128;
      if (guardRemainder % 2 != 0) {
         decodeBytes(var0, var0.length);
         ((Object) null).hashCode();
         throw null;
      }
      String text = decodeBytes(var0, var0.length);
      int hashMarker = guardB + 29;
      guardA = hashMarker % 128;
      if (hashMarker % 2 != 0) {
         int crash = 71 / 0;
      }
      return text;
   }

   /**
    * Encodes bytes 0 to var1 - 1 and converts the resulting digit bytes with
    * ByteStrings.fromByteArray. On a first call index is 21 + 71 = 92, and after readAll nextIndex
    * is 112 + 13 = 125, which is odd.
    */
   private static String decodeBytes(byte[] var0, int var1) {
      int unused = 2 % 2;
      int index = guardB + 71;
      guardA = index % 128;
      String decodedText = ByteStrings.fromByteArray(readAll(var0, 0, var1));
      int nextIndex = guardA + 13;
      guardB = nextIndex % 128;
      if (nextIndex % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return decodedText;
   }

   /**
    * Collects the encoder's output in memory; HexWriter writes two digit bytes for each input byte
    * it steps over, so five bytes normally come back as ten.
    */
   private static byte[] readAll(byte[] encryptedBlob, int offset, int length) {
      int unused = 2 % 2;
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

      try {
         // Passes 0 as the start index, so encoding always begins at the first byte of the array.
         cipher.encode(encryptedBlob, 0, length, outputStream);
      } catch (Exception exception) {
         // Any failure, checked or not, becomes an EncodingException whose message is the interned
         // decryptBlocks text followed by the original message, with the original kept as cause.
         StringBuilder builder = new StringBuilder();
         int[] pageData = {};
         // Drawable.resolveOpacity returns its first argument when both are equal, so this is 0 +
         // 31 = 31, the char count asked of decryptBlocks.
         int lengthValue = Drawable.resolveOpacity(0, 0) + 31;
         Object[] temp = new Object[1];
         decryptBlocks(pageData, lengthValue, temp);
         String pageUrl = ((String) temp[0]).intern();
         throw new EncodingException(builder.append(pageUrl).append(exception.getMessage()).toString(), exception);
      }

      // From guardA 92 on a first call: position is 181, guardB becomes 53, offsetCheck is 112 and
      // guardA becomes 112, an even value.
      int position = guardA + 89;
      int bucket = guardB = position % 128;
      int positionParity = position % 2;
      int offsetCheck = bucket + 59;
      guardA = offsetCheck % 128;
      int checkParity = offsetCheck % 2;
      byte[] decryptedBytes = outputStream.toByteArray();
      if (checkParity != 0) {
         int crash = 10 / 0;
      }
      return decryptedBytes;
   }

   // Feistel-style block decryption; the key transform, round function and block advance are resolved reflectively.
   private static void decryptBlocks(int[] hashArray, int pad, Object[] pageText) {
      // hashArray holds two ints per block, and each block yields four chars in rightBlock. pad is
      // how many of those chars become the String stored in pageText[0].
      try {
         int unused = 2 % 2;
         // Passed by reference to the reflective round and advance methods, which receive it as
         // their Object arguments.
         CipherContext context = new CipherContext();
         char[] leftBlock = new char[4];
         // Two chars per int, so an empty hashArray gives an empty output buffer.
         char[] rightBlock = new char[hashArray.length * 2];
         int[] lane = keys;
         // Cache key for the int-to-int key transform. The first lookup loads the class and
         // resolves the method, and later lookups reuse the cached Method.
         Integer keyMethodId = -871183580;
         Throwable failure;
         transform: {
            if (lane != null) {
               int step = stateA + 81;
               stateB = step % 128;
               int length;
               int[] transformed;
               int i;
               // The parity of stateA + 81 picks the start index. With stateA at 0 the sum is 81,
               // which is odd, so i starts at 0; an even sum starts at 1 and leaves transformed[0]
               // at 0.
               if (step % 2 == 0) {
                  length = lane.length;
                  transformed = new int[length];
                  i = 1;
               } else {
                  length = lane.length;
                  transformed = new int[length];
                  i = 0;
               }
               for (; i < length; i++) {
                  int key = lane[i];
                  int result;
                  try {
                     Object[] intArgs = {key};
                     Object intValue = DynamicClasses.methodCache.get(keyMethodId);
                     if (intValue == null) {
                        Class cls = (Class) DynamicClasses.loadClass(31 - KeyEvent.getDeadChar(0, 0),
                              (char) Color.argb(0, 0, 0, 0), KeyEvent.getDeadChar(0, 0) + 398);
                        byte methodId = (byte) 1;
                        byte width = (byte) (methodId - 1);
                        intValue = cls.getMethod(decodeLiteral(methodId, width, (byte) (width - 1)), int.class);
                        DynamicClasses.methodCache.put(keyMethodId, intValue);
                     }
                     result = (Integer) ((Method) intValue).invoke(null, intArgs);
                  } catch (Throwable error) {
                     failure = error;
                     // Records the error and leaves the transform block, jumping straight to the
                     // cause unwrapping at its end.
                     break transform;
                  }
                  transformed[i] = result;
               }
               // This first result only fixes digitCapacity's length; the schedule itself comes
               // from the second pass over keys.
               lane = transformed;
            }

            int[] digitCapacity = new int[lane.length];
            lane = keys;
            if (lane != null) {
               int length = lane.length;
               int[] transformed = new int[length];
               for (int i = 0; i < length; i++) {
                  int key = lane[i];
                  int result;
                  try {
                     Object[] intArgs = {key};
                     Object intValue = DynamicClasses.methodCache.get(keyMethodId);
                     if (intValue == null) {
                        // Uses the same cache key as the first pass, so a method resolved there is
                        // found here and no class is loaded.
                        Class cls = (Class) DynamicClasses.loadClass(31 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                              (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                              AndroidCharacter.getMirror('0') + 350);
                        byte methodId = (byte) 1;
                        byte width = (byte) (methodId - 1);
                        intValue = cls.getMethod(decodeLiteral(methodId, width, (byte) (width - 1)), int.class);
                        DynamicClasses.methodCache.put(keyMethodId, intValue);
                     }
                     result = (Integer) ((Method) intValue).invoke(null, intArgs);
                  } catch (Throwable error) {
                     failure = error;
                     break transform;
                  }
                  transformed[i] = result;
               }
               lane = transformed;
            }

            // digitCapacity now holds the transformed keys in their original order.
            System.arraycopy(lane, 0, digitCapacity, 0, digitCapacity.length);
            context.position = 0;

            blocks: while (true) {
               // Each block reads hashArray[position] and hashArray[position + 1]. Splitting them
               // into 16-bit chars and recombining rebuilds the same two ints.
               if (context.position < hashArray.length) {
                  leftBlock[0] = (char) (hashArray[context.position] >> 16);
                  leftBlock[1] = (char) hashArray[context.position];
                  leftBlock[2] = (char) (hashArray[context.position + 1] >> 16);
                  leftBlock[3] = (char) hashArray[context.position + 1];
                  context.left = (leftBlock[0] << 16) + leftBlock[1];
                  context.right = (leftBlock[2] << 16) + leftBlock[3];
                  // Reversing before the rounds and again after means each block applies the
                  // schedule last to first, while the array returns to original order for the next
                  // block. Round 0 uses the last transformed key.
                  CipherContext.reverse(digitCapacity);
                  int step = stateA + 65;
                  stateB = step % 128;
                  int stepParity = step % 2;

                  for (int round = 0; round < 16; round++) {
                     int roundStep = stateA + 53;
                     stateB = roundStep % 128;
                     int roundParity = roundStep % 2;
                     // Each round XORs its key into left and passes substitute's output, with the
                     // context, to the reflective round method. right then moves into left and the
                     // method's result becomes right.
                     context.left ^= digitCapacity[round];
                     int substituted = CipherContext.substitute(context.left);
                     int mixed;
                     try {
                        Object[] roundArgs = new Object[4];
                        roundArgs[3] = context;
                        roundArgs[2] = context;
                        roundArgs[1] = substituted;
                        roundArgs[0] = context;
                        Object roundMethod = DynamicClasses.methodCache.get(714086998);
                        if (roundMethod == null) {
                           int classId = 37 - Color.alpha(0);
                           char classKey = (char) (android.os.Process.getGidForName("") + 56570);
                           float minVolume = AudioTrack.getMinVolume();
                           Class roundClass = (Class) DynamicClasses.loadClass(classId, classKey,
                                 2402 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                           byte methodId = (byte) 0;
                           byte width = (byte) methodId;
                           // Resolved with signature (Object, int, Object, Object) and invoked
                           // with a null target, so it must be static.
                           roundMethod = roundClass.getMethod(decodeLiteral(methodId, width, (byte) (width - 1)),
                                 Object.class, int.class, Object.class, Object.class);
                           DynamicClasses.methodCache.put(714086998, roundMethod);
                        }
                        mixed = (Integer) ((Method) roundMethod).invoke(null, roundArgs);
                     } catch (Throwable error) {
                        failure = error;
                        break blocks;
                     }
                     context.left = context.right;
                     context.right = mixed;
                  }

                  // Undoes the last round's shift, then whitens right with entry 16 and left with
                  // entry 17 of the reversed schedule.
                  int swap = context.left;
                  context.left = context.right;
                  context.right = swap;
                  context.right ^= digitCapacity[16];
                  context.left ^= digitCapacity[17];
                  int finalLeft = context.left;
                  int finalRight = context.right;
                  // The unsigned shift and char casts split each half into its high and low 16
                  // bits, left first.
                  leftBlock[0] = (char) (context.left >>> 16);
                  leftBlock[1] = (char) context.left;
                  leftBlock[2] = (char) (context.right >>> 16);
                  leftBlock[3] = (char) context.right;
                  CipherContext.reverse(digitCapacity);
                  // The block at position p fills rightBlock from 2p to 2p + 3, the same char span
                  // its two ints occupy.
                  rightBlock[context.position * 2] = leftBlock[0];
                  rightBlock[context.position * 2 + 1] = leftBlock[1];
                  rightBlock[context.position * 2 + 2] = leftBlock[2];
                  rightBlock[context.position * 2 + 3] = leftBlock[3];
                  // Nothing in this method moves context.position after it is set to 0, so the
                  // loop's exit at hashArray.length depends on this call.
                  try {
                     Object[] advanceArgs = new Object[2];
                     advanceArgs[1] = context;
                     advanceArgs[0] = context;
                     Object advanceMethod = DynamicClasses.methodCache.get(-1063506873);
                     if (advanceMethod == null) {
                        Class advanceClass = (Class) DynamicClasses.loadClass(
                              37 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                              (char) KeyEvent.getDeadChar(0, 0),
                              2238 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        byte methodId = (byte) 2;
                        byte width = (byte) (methodId - 2);
                        advanceMethod = advanceClass.getMethod(decodeLiteral(methodId, width, (byte) (width - 1)),
                              Object.class, Object.class);
                        DynamicClasses.methodCache.put(-1063506873, advanceMethod);
                     }
                     ((Method) advanceMethod).invoke(null, advanceArgs);
                     continue;
                  } catch (Throwable error) {
                     failure = error;
                     break;
                  }
               }
               // Reached once position is no longer below hashArray.length. new String throws
               // StringIndexOutOfBoundsException if pad exceeds rightBlock.length.
               pageText[0] = new String(rightBlock, 0, pad);
               return;
            }
         }
         // Method.invoke wraps the invoked method's exceptions in InvocationTargetException, so
         // its cause is thrown when present and callers see the original exception.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * With keys empty, both transform passes yield empty arrays and digitCapacity has no entries.
    */
   static void initKeys() {
      keys = new int[]{};
   }

   /**
    * Builds width * 4 + 1 bytes. The first is 99 - lead, plus offset + 4 when table is null, and
    * byte k after it adds table[offset + 4 + k] to the one before. Every call here passes width 0,
    * so last is 0 and the method returns after one byte without reading table. The hibyte-0 String
    * constructor maps each byte b to char b & 0xff.
    */
   private static String decodeLiteral(byte lead, int width, byte offset) {
      int keyIndex = offset + 4;
      int last = width * 4;
      byte[] source = table;
      int letter = 99 - lead;
      byte[] built = new byte[last + 1];
      int index = -1;
      if (source == null) {
         letter += keyIndex;
         index = -1;
      }

      while (true) {
         index++;
         built[index] = (byte) letter;
         keyIndex++;
         if (index == last) {
            return new String(built, 0);
         }
         letter = source[keyIndex] + letter;
      }
   }

   /**
    * table is left empty but non-null, so decodeLiteral's null branch is skipped.
    */
   static void initTable() {
      table = new byte[]{};
      tableOffset = 112;
   }

   /**
    * Throws any Throwable, checked ones included, without declaring it. T is inferred at the call
    * site and the cast is unchecked, so nothing is wrapped; the return type lets callers write
    * throw rethrow(x).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
