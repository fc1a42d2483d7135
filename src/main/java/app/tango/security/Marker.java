/*
 * Empty interface with no methods, available for types to implement.
 */
package app.tango.security;

public interface Marker {
}
