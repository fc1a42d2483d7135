package app.tango.protection;

/**
 * Single-method contract for any object that can supply a String.
 */
public interface StringSource
{
    String getString();
}
