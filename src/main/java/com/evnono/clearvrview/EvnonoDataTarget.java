package com.evnono.clearvrview;

import com.evnono.clearvrplayer.FilteredTimedMetadataFieldValue;

/**
 * Reference-keyed data access to the properties of a Rive file. {@link EvnonoDataView}
 * addresses properties by the Rive property names given in its
 * {@link EvnonoDataViewBinding}s, and this interface is the seam behind which the renderer
 * resolves them.
 */
interface EvnonoDataTarget {

  /**
   * Resolves a property by reference and reports its kind. Used at setup so unresolved
   * references are logged once.
   *
   * @param reference the property reference.
   * @return the property's kind, or null if the reference does not resolve.
   */
  EvnonoDataPropertyKind propertyKind(String reference);

  /**
   * Applies a timed-metadata field value to the property at {@code reference}.
   */
  boolean apply(FilteredTimedMetadataFieldValue fieldValue, String reference);

  /** Reads a number property, or null if absent / not a number. */
  Float getNumber(String reference);

  /** Reads a boolean property, or null if absent / not a boolean. */
  Boolean getBool(String reference);

  /** Reads a string property, or null if absent / not a string. */
  String getString(String reference);

  /** Reads a color property as an ARGB int, or null if absent / not a color. */
  Integer getColor(String reference);

  /**
   * Reads an enumeration property as its selected value's name, or null if absent.
   */
  String getEnum(String reference);

  /**
   * Writes a number property; EvnonoDataView calls this both for local writes and for
   * unsmoothed stream values.
   */
  void setNumber(float value, String reference);

  void setBool(boolean value, String reference);

  void setString(String value, String reference);

  void setColor(int argb, String reference);

  /**
   * Selects an enumeration value by name.
   */
  void setEnum(String name, String reference);

  /**
   * imageBytes are the encoded image, as handed in by EvnonoDataView.setImage.
   */
  void setImage(byte[] imageBytes, String reference);

  /** Fires a trigger property. */
  void fireTrigger(String reference);

  /**
   * Resets the renderer's trigger-edge memory. Called by the view when stream metadata stalls.
   */
  void resetTriggerEdges();
}
