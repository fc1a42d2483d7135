/*
 * Plain mutable holder for two separate character-and-integer pairs.
 */
package app.tango.o;

public class CharIntHolder {
  public char firstChar;
  public int firstInt;

  public char secondChar;
  public int secondInt;
}
