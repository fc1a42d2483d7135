/*
 * Empty interface with no members; implementing it adds no behavior.
 */
package app.tango.internal;

public interface ScrollHeader {
}
