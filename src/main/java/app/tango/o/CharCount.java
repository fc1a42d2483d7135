/*
 * Plain mutable pair of a character and an integer count.
 */
package app.tango.o;

public class CharCount {
  public char symbol;
  public int count;
}
