package com.evnono.clearvrview;

/**
 * The resolved kind of a Rive data-binding property, as reported by the renderer when the
 * bindings are set up. The kind decides how values are written to a property.
 *
 * <p>{@link #TRIGGER} is fire-only. Enum properties are read and written by the selected
 * value's name.
 */
enum EvnonoDataPropertyKind {
  /**
   * The renderer reports one of these per reference in propertyKind; EvnonoDataView writes
   * numeric stream values only for NUMBER and hands every other kind to apply.
   */
  NUMBER, STRING, BOOLEAN, COLOR, ENUMERATION, IMAGE, TRIGGER,
}
