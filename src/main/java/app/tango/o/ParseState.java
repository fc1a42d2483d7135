/*
 * Plain mutable holder of counters, offsets and two char fields, with no behavior.
 */
package app.tango.o;

public class ParseState {
    public int errorCount;
    public int flags;
    public char marker;
    public char separator;
    public int offset;
    public int length;
    public int position;

    public ParseState() {
    }
}
