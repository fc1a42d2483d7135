package com.evnono.clearvrprotobuflite;

import java.util.List;

/** An extension of {@link List&lt;String&gt;} which also provides Strings as {@link ByteString}. */
public interface ProtocolStringList extends java.util.List<String> {

  /**
   * Returns a view of the data as a list of ByteStrings.
   *
   * @return A list of {@link ByteString} elements.
   */
  List<ByteString> asByteStringList();
}
