/*
 * A mutable box for one int, read and written through the public value field.
 */
package app.tango.core;

public class IntHolder {
   public int value;
}
