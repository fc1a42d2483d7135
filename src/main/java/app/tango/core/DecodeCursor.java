/*
 * Plain holder of three public int fields, with no behaviour.
 */
package app.tango.core;

public class DecodeCursor
{
    public int lastChar;
    public int position;
    public int index;
}
