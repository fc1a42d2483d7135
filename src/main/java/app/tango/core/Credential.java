/*
 * Holds one string value in a public final field, fixed at construction.
 */
package app.tango.core;

public final class Credential {
   public final String value;

   public Credential(String value) {
      this.value = value;
   }
}
