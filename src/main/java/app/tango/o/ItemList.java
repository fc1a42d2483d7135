/*
 * Holds an ordered list of JSON-style values, filled by parsing bracketed text from a
 * ValueTokenizer, by wrapping each element of a Collection or a Java array through
 * JsonValues.wrap, or by appending items one at a time after JsonValues.checkValid. Output goes
 * through write or toString, which both reach writeItems via dispatch; writeItems emits brackets,
 * commas, newlines and indentation and hands each element to JsonValues.writeValue. Error messages
 * for malformed input and failed writes come from decodeInto, which reads static tables that
 * initPayload sets up when the class loads. The items list is the only instance state and is
 * final, so each constructor fills the one list it creates.
 */
package app.tango.o;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Iteration walks the backing list in insertion order, so parsed elements come back in the order
 * they appeared in the text.
 */
public final class ItemList implements Iterable<Object> {
  /**
   * Backing store; a comma found where a value should be is stored as JsonValues.NULL rather than
   * Java null.
   */
  private final ArrayList<Object> items;

  public ItemList() {
    items = new ArrayList<Object>();
  }

  /**
   * Parses one bracketed list: '[' must come first, then either ']' for an empty list or values
   * separated by ','. Trace for "[1,,2]": the first value is 1, then ',' separates, then a second
   * ',' is seen where a value belongs and NULL is stored, then 2, then ']' ends it, giving [1,
   * NULL, 2].
   */
  public ItemList(ValueTokenizer tokenizer) throws JsonFormatException {
    this();
    ValueTokenizer tk = tokenizer;

    // The first character read must be the opening bracket; anything else is a syntax error.
    char c = ((Character) ValueTokenizer.nextClean(new Object[]{tk}, 708265016, -708265015, System.identityHashCode(tk)));
    if (c != '[') {
      // The locals below only feed decodeInto, which produces the message text; the interned
      // result is passed to syntaxError and thrown.
      byte mask = (byte) View.resolveSize(0, 0);
      int offset = android.os.Process.getGidForName("") + 6;
      short delta = (short) (99 - KeyEvent.getDeadChar(0, 0));
      int index = -287080378 - TextUtils.indexOf("", '0');
      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      int seed = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1999398338;
      Object[] out = new Object[1];
      decodeInto(mask, offset, delta, index, seed, out);
      throw tk.syntaxError(((String) out[0]).intern());
    }

    // A '\0' right after the bracket is rejected, while ']' here means the text was "[]" and the
    // list stays empty.
    c = ((Character) ValueTokenizer.nextClean(new Object[]{tk}, 708265016, -708265015, System.identityHashCode(tk)));
    if (c == '\0') {
      float scrollFriction = ViewConfiguration.getScrollFriction();
      byte mask = (byte) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
      float complexToFloat = TypedValue.complexToFloat(0);
      int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 10;
      float complexToFloat1 = TypedValue.complexToFloat(0);
      short delta = (short) ((complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) - 58);
      int index = -287080342 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
      long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
      int seed = 1999398344 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
      Object[] out = new Object[1];
      decodeInto(mask, offset, delta, index, seed, out);
      throw tk.syntaxError(((String) out[0]).intern());
    }
    if (c == ']') {
      return;
    }
    // Pushing the character back lets the loop's first read see it again as the start of a value.
    tk.back();

    for (;;) {
      c = ((Character) ValueTokenizer.nextClean(new Object[]{tk}, 708265016, -708265015, System.identityHashCode(tk)));
      // A comma where a value belongs marks an empty slot; it is pushed back so the separator
      // check below still consumes it.
      if (c == ',') {
        tk.back();
        items.add(JsonValues.NULL);
      }
      else {
        tk.back();
        // Any other character is pushed back so nextValue reads the whole value, including its
        // first character.
        items.add(tk.nextValue());
      }

      c = ((Character) ValueTokenizer.nextClean(new Object[]{tk}, 708265016, -708265015, System.identityHashCode(tk)));
      // After each element only ',' or ']' may follow; '\0' and every other character raise a
      // syntax error.
      switch (c) {
        case '\0': {
          byte mask = (byte) ExpandableListView.getPackedPositionGroup(0L);
          long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
          int offset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 11;
          long elapsedRealtime = SystemClock.elapsedRealtime();
          short delta = (short) (-57 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
          long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
          int index = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 287080343;
          int seed = TextUtils.getOffsetBefore("", 0) + 1999398343;
          Object[] out = new Object[1];
          decodeInto(mask, offset, delta, index, seed, out);
          throw tk.syntaxError(((String) out[0]).intern());
        }
        case ']':
          return;
        case ',':
          break;
        default: {
          byte mask = (byte) (android.os.Process.getGidForName("") + 1);
          int offset = -10 - (ViewConfiguration.getWindowTouchSlop() >> 8);
          short delta = (short) (Drawable.resolveOpacity(0, 0) - 58);
          int index = Gravity.getAbsoluteGravity(0, 0) - 287080342;
          double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
          int seed = 1999398343 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
          Object[] out = new Object[1];
          decodeInto(mask, offset, delta, index, seed, out);
          throw tk.syntaxError(((String) out[0]).intern());
        }
      }

      // After a separator, ']' ends the list without adding anything, so "[1,]" yields a single
      // item.
      c = ((Character) ValueTokenizer.nextClean(new Object[]{tk}, 708265016, -708265015, System.identityHashCode(tk)));
      if (c == '\0') {
        byte mask = (byte) (ViewConfiguration.getTapTimeout() >> 16);
        int offset = (ViewConfiguration.getTouchSlop() >> 8) - 10;
        short delta = (short) (TextUtils.indexOf("", '0') - 57);
        int index = -287080342 - (android.os.Process.myTid() >> 22);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int seed = 1999398342 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        Object[] out = new Object[1];
        decodeInto(mask, offset, delta, index, seed, out);
        throw tk.syntaxError(((String) out[0]).intern());
      }
      if (c == ']') {
        return;
      }
      // Otherwise the character starts the next element and is pushed back for the loop to read
      // again.
      tk.back();
    }
  }

  /**
   * A null collection gives an empty list; otherwise the list is sized to the collection and each
   * element passes through JsonValues.wrap in iteration order.
   */
  public ItemList(Collection<?> collection) {
    if (collection == null) {
      items = new ArrayList<Object>();
    }
    else {
      items = new ArrayList<Object>(collection.size());
      for (Object object : collection) {
        items.add(JsonValues.wrap(object));
      }
    }
  }

  /**
   * Accepts any Java array, including primitive arrays, through java.lang.reflect.Array; a
   * non-array argument throws JsonFormatException, and a null argument fails at getClass with
   * NullPointerException.
   */
  public ItemList(Object object) throws JsonFormatException {
    this();
    if (!object.getClass().isArray()) {
      byte mask = (byte) (ViewConfiguration.getPressedStateDuration() >> 16);
      int offset = 35 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
      short delta = (short) (-128 - TextUtils.lastIndexOf("", '0'));
      int index = -287080322 - View.MeasureSpec.getSize(0);
      int seed = Color.green(0) + 1999398348;
      Object[] out = new Object[1];
      decodeInto(mask, offset, delta, index, seed, out);
      throw new JsonFormatException(((String) out[0]).intern());
    }
    else {
      int length = Array.getLength(object);
      // Reserving the full length first avoids repeated growth while the elements are appended.
      items.ensureCapacity(length);
      for (int i = 0; i < length; i++) {
        // Elements go through add, so each wrapped value is also checked by JsonValues.checkValid.
        add(JsonValues.wrap(Array.get(object, i)));
      }
    }
  }

  @Override
  public final Iterator<Object> iterator() {
    return items.iterator();
  }

  /**
   * Used by writeItems to choose between the empty, single-element and multi-element layouts.
   */
  private int size() {
    return items.size();
  }

  /**
   * checkValid runs before the list changes, so if it throws nothing is appended; returning this
   * allows chained calls.
   */
  public final ItemList add(Object item) {
    JsonValues.checkValid(item);
    items.add(item);
    return this;
  }

  /**
   * Any failure while writing is swallowed here and the result is null rather than an exception.
   */
  @Override
  public final String toString() {
    try {
      return writeToString();
    }
    catch (Exception e) {
      return null;
    }
  }

  /**
   * Writes with indentSize 0 and level 0, which is the compact form with no newlines or padding.
   */
  private String writeToString() throws JsonFormatException {
    StringWriter buffer = new StringWriter();

    // The writer's buffer is locked while writeItems fills it and until the text is read back out.
    synchronized (buffer.getBuffer()) {
      return ((Writer) dispatch(new Object[]{this, buffer, 0, 0}, -669343421, 669343421, 0)).toString();
    }
  }

  /**
   * Returns the same writer it was given, after appending this list; indentSize is the step per
   * nesting level and level is the current column.
   */
  public final Writer write(Writer writer, int indentSize, int level) throws JsonFormatException {
    return (Writer) dispatch(new Object[]{this, writer, indentSize, level}, -669343421, 669343421, indentSize);
  }

  /**
   * args holds, in order, the list, the writer, indentSize and level; the numbers 91, 44, 10 and
   * 93 are the characters '[', ',', newline and ']'.
   */
  private static Object writeItems(Object[] args) throws JsonFormatException {
    ItemList itemList = (ItemList) args[0];
    Writer writer = (Writer) args[1];
    int indentSize = ((Number) args[2]).intValue();
    int level = ((Number) args[3]).intValue();

    try {
      int size = itemList.size();
      writer.write(91);

      // A single element is written inline with no newline or padding, so one item prints as "[5]"
      // even when indentSize is positive.
      if (size == 1) {
        try {
          JsonValues.writeValue(writer, itemList.items.get(0), indentSize, level);
        }
        catch (Exception e) {
          // The locals below only feed decodeInto for the message; the original exception is kept
          // as the cause.
          byte mask = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
          int offset = 12 - Color.red(0);
          long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
          short delta = (short) (14 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
          long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
          int index = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 287080256;
          int seed = 1999398359 - (ViewConfiguration.getJumpTapTimeout() >> 16);
          Object[] out = new Object[1];
          decodeInto(mask, offset, delta, index, seed, out);
          throw new JsonFormatException(((String) out[0]).intern(), e);
        }
      }
      else if (size != 0) {
        // Stays false for the first element only, so commas go between elements and never before
        // the first.
        boolean first = false;
        // indentSize + level equals level only when indentSize is 0, and both branches then give
        // level + indentSize; for indentSize 2 and level 4 elements are padded to 6.
        for (int i = 0, currentIndentSize = indentSize + level == level ? level - indentSize : level + indentSize; i < size; i++) {
          if (first) {
            writer.write(44);
          }

          // Newlines appear only when pretty printing, so compact output reads "[1,2]".
          if (indentSize > 0) {
            writer.write(10);
          }

          // Each element is padded to one step deeper than the list's own level before it is
          // written.
          JsonValues.indent(new Object[]{writer, currentIndentSize}, 1478666875, -1478666871, currentIndentSize);

          try {
            // Nested values receive currentIndentSize as their level, so their own elements indent
            // one step further.
            JsonValues.writeValue(writer, itemList.items.get(i), indentSize, currentIndentSize);
          }
          catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            byte mask = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int offset = 12 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            long uptimeMillis = SystemClock.uptimeMillis();
            short delta = (short) (54 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            int index = -287080215 - (ViewConfiguration.getLongPressTimeout() >> 16);
            int seed = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1999398359;
            Object[] out = new Object[1];
            decodeInto(mask, offset, delta, index, seed, out);
            // The message ends with the failing element's index, and the original exception is
            // kept as the cause.
            throw new JsonFormatException(builder.append(((String) out[0]).intern()).append(i).toString(), e);
          }

          first = true;
        }

        // When pretty printing, the closing bracket goes on its own line padded to the list's
        // level; for [1,2] with indentSize 2 and level 0 the order is '[', newline, pad 2, "1",
        // ',', newline, pad 2, "2", newline, pad 0, ']'.
        if (indentSize > 0) {
          writer.write(10);
        }

        JsonValues.indent(new Object[]{writer, level}, 1478666875, -1478666871, level);
      }

      writer.write(93);
      return writer;
    }
    catch (IOException e) {
      // Writer IOExceptions are wrapped here; element failures were already wrapped with their
      // index above.
      throw new JsonFormatException(e);
    }
  }

  /**
   * Step bytes that methodName walks through to build reflective method names.
   */
  private static byte[] payloadBytes;
  private static int payloadSeed;
  private static short[] shortTable;
  /**
   * The three key fields are mixed into the reflective calls and table offsets inside decodeInto.
   */
  private static int keyOne = -1102422867;
  private static int keyTwo = -1353309429;
  private static int keyThree = 663075178;
  /**
   * When non-null, decodeInto reads characters from this byte table; otherwise it reads from
   * shortTable.
   */
  private static byte[] byteTable = new byte[]{};

  static {
    // Runs once at class load, so payloadBytes is set before any decodeInto or methodName call.
    initPayload();
  }

  // Decodes an obfuscated string from the tables into out[0].
  private static void decodeInto(byte mask, int offset, short delta, int index, int seed, Object[] out) {
    // Every failure, including a reflective invocation error, leaves through rethrow unchecked;
    // for wrapped failures the cause is thrown instead of the wrapper.
    try {
      DecodeState state = new DecodeState();
      StringBuilder builder = new StringBuilder();
      int key = keyTwo;
      Throwable failure;
      decode: {
        int length;
        try {
          // The first reflective call turns offset and keyTwo into the string length; the resolved
          // Method is cached in ReflectionCache.methods, so lookup by name happens once per cache
          // key.
          Object[] args = new Object[]{offset, key};
          Object method = ReflectionCache.methods.get(-428429709);
          if (method == null) {
            int nameLength = 41 - (ViewConfiguration.getPressedStateDuration() >> 16);
            float complexToFloat = TypedValue.complexToFloat(0);
            Class<?> type = (Class<?>) ReflectionCache.loadClass(nameLength,
                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                677 - (ViewConfiguration.getScrollBarSize() >> 8));
            byte first = (byte) 5;
            byte second = (byte) (first - 5);
            method = type.getMethod(methodName(first, second, second), int.class, int.class);
            ReflectionCache.methods.put(-428429709, method);
          }
          length = (Integer) ((Method) method).invoke(null, args);
        }
        catch (Throwable t) {
          failure = t;
          break decode;
        }

        // A length of -1 selects the byte-table path, where the real length is read back from a
        // table entry.
        boolean usesByteTable = length == -1;
        if (usesByteTable) {
          byte[] table = byteTable;
          if (table != null) {
            int tableLength = table.length;
            byte[] decoded = new byte[tableLength];
            // Each table byte is passed through a second cached reflective method into a fresh
            // array, leaving byteTable itself unchanged.
            for (int i = 0; i < tableLength; i++) {
              byte value = table[i];
              byte result;
              try {
                Object[] args = {(int) value};
                Object method = ReflectionCache.methods.get(1900351117);
                if (method == null) {
                  Class<?> type = (Class<?>) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0) + 34,
                      (char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                      TextUtils.getTrimmedLength("") + 461);
                  byte first = (byte) 0;
                  byte second = first;
                  method = type.getMethod(methodName(first, second, second), int.class);
                  ReflectionCache.methods.put(1900351117, method);
                }
                result = (Byte) ((Method) method).invoke(null, args);
              }
              catch (Throwable t) {
                failure = t;
                break decode;
              }
              decoded[i] = result;
            }
            table = decoded;
          }

          // With a byte table, a reflective call on index and keyOne gives the position of the
          // length byte; otherwise the length comes from shortTable at an offset from index.
          if (table != null) {
            byte[] source = byteTable;
            int keyValue = keyOne;
            int position;
            try {
              Object[] args = new Object[]{index, keyValue};
              Object method = ReflectionCache.methods.get(-428429709);
              if (method == null) {
                int nameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 42;
                char flag = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                float maxVolume = AudioTrack.getMaxVolume();
                Class<?> type = (Class<?>) ReflectionCache.loadClass(nameLength, flag,
                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 676);
                byte first = (byte) 5;
                byte second = (byte) (first - 5);
                method = type.getMethod(methodName(first, second, second), int.class, int.class);
                ReflectionCache.methods.put(-428429709, method);
              }
              position = (Integer) ((Method) method).invoke(null, args);
            }
            catch (Throwable t) {
              failure = t;
              break decode;
            }
            // The casts narrow each XOR with the long constant, so only its low bits reach the sum
            // that becomes the length.
            length = (byte) ((byte) (int) (source[position] ^ 0x50dbca53af562314L)
                + (int) (keyTwo ^ 0x50dbca53af562314L));
          }
          else {
            length = (short) ((short) (int) (shortTable[index + (int) (keyOne ^ 0x50dbca53af562314L)] ^ 0x50dbca53af562314L)
                + (int) (keyTwo ^ 0x50dbca53af562314L));
          }
        }

        // A length of zero or less skips decoding, and out[0] receives an empty string.
        if (length > 0) {
          int start = index + length - 2 + (int) (keyOne ^ 0x50dbca53af562314L);
          // The byte-table path starts one entry further along, because reads below move the
          // position down by one each time.
          state.position = start + (usesByteTable ? 1 : 0);
          int keyValue = keyThree;
          Object result;
          try {
            // This call gets the state, seed, keyThree and the builder; after it returns,
            // state.current is appended as the first character.
            Object[] args = new Object[]{state, seed, keyValue, builder};
            Object method = ReflectionCache.methods.get(1415986681);
            if (method == null) {
              int nameLength = 43 - (ViewConfiguration.getLongPressTimeout() >> 16);
              char flag = (char) (android.os.Process.myTid() >> 22);
              long elapsedRealtime = SystemClock.elapsedRealtime();
              Class<?> type = (Class<?>) ReflectionCache.loadClass(nameLength, flag,
                  823 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
              byte first = (byte) 0;
              method = type.getMethod(methodName((byte) 56, first, first), Object.class, int.class, int.class,
                  Object.class);
              ReflectionCache.methods.put(1415986681, method);
            }
            result = ((Method) method).invoke(null, args);
          }
          catch (Throwable t) {
            failure = t;
            break decode;
          }
          ((StringBuilder) result).append(state.current);
          state.previous = state.current;

          byte[] table = byteTable;
          if (table != null) {
            int tableLength = table.length;
            byte[] decoded = new byte[tableLength];
            for (int i = 0; i < tableLength; i++) {
              decoded[i] = (byte) (int) (table[i] ^ 0x50dbca53af562314L);
            }
            table = decoded;
          }

          boolean hasTable = table != null;
          int count = 1;
          // Builds characters two through length, reading the table backwards; each new character
          // is the previous one plus ((entry + delta) ^ mask), so with previous 97, entry + delta
          // equal to 2 and mask 0 the next is 99.
          while (true) {
            state.counter = count;
            if (state.counter >= length) {
              break;
            }
            if (hasTable) {
              byte value = (byte) (int) (byteTable[state.position--] ^ 0x50dbca53af562314L);
              state.current = (char) (state.previous + ((byte) (value + delta) ^ mask));
            }
            else {
              short value = (short) (int) (shortTable[state.position--] ^ 0x50dbca53af562314L);
              state.current = (char) (state.previous + ((short) (value + delta) ^ mask));
            }
            builder.append(state.current);
            state.previous = state.current;
            count = state.counter + 1;
          }
        }

        out[0] = builder.toString();
        return;
      }
      // Reached only through break decode after a reflective call failed.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * The key, check and hash arguments are ignored; args goes straight to writeItems.
   */
  private static Object dispatch(Object[] args, int key, int check, int hash) throws JsonFormatException {
    return writeItems(args);
  }

  // Builds a reflective method name from the payload bytes.
  private static String methodName(short start, short count, short offset) {
    // The name has count * 2 + 1 bytes; the first is 122 - start and each later byte adds the next
    // payloadBytes entry, read from offset * 2 + 4 onward, so count 0 yields a one-byte name
    // without reading payloadBytes.
    int length = count * 2 + 1;
    int position = offset * 2 + 4;
    byte[] source = payloadBytes;
    int value = 122 - start;
    byte[] result = new byte[length];
    int filled = 0;
    // With no payload, the start position moves by one and the first byte value grows by the name
    // length.
    if (source == null) {
      position++;
      value += length;
    }
    while (true) {
      int next = filled + 1;
      result[filled] = (byte) value;
      if (next == length) {
        // This String constructor maps each byte to a char with a zero high byte.
        return new String(result, 0);
      }
      byte step = source[position];
      position++;
      value += step;
      filled = next;
    }
  }

  private static void initPayload() {
    // Sets the payload that methodName reads and the seed value once, during class initialization.
    payloadBytes = new byte[]{};
    payloadSeed = 88;
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so checked throwables pass through without a throws clause; the
    // RuntimeException return type lets callers write throw rethrow(thrown).
    throw (T) thrown;
  }
}
