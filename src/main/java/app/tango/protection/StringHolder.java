/*
 * Immutable holder for one string, set at construction and read through a public final field.
 */
package app.tango.protection;

public final class StringHolder
{
    public final String value;
    
    public StringHolder(final String value) {
        this.value = value;
    }
}
