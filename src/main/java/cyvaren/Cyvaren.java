/*
 * Loading this class touches go.Seq before running the native _init, so the bridge is set up
 * before the package initializes.
 */
package cyvaren;

import go.Seq;

/**
 * Java face of the Go package cyvaren bound through go.Seq; it cannot be instantiated.
 */
public abstract class Cyvaren {
  private Cyvaren() {}

  // touch is called from other bound packages to initialize this package
  public static void touch() {}

  private static native void _init();

  static {
    Seq.touch();
    _init();
  }
}
