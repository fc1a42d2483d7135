package com.evnono.clearvrprotobuflite;

public enum ProtoSyntax {
  /** The protocol buffer is syntax {@code proto2}. */
  PROTO2,

  /** The protocol buffer is syntax {@code proto3}. */
  PROTO3,

  /**
   * The lone semicolon ends the constant list and leaves room for members after it.
   */
  ;
}
