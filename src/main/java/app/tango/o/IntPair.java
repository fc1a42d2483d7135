/*
 * Plain mutable holder for two int fields.
 */
package app.tango.o;

public class IntPair {
  public int first;
  public int second;
}
