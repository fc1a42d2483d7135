/*
 * Joins two strings via StringBuilder; a null first argument throws NullPointerException.
 */
package com.evnono.clearvrcorewrapper;

public abstract class StringConcat2 {
  public static String concat (String i0, String i1) {
    StringBuilder result = new StringBuilder (i0);
    return result.append(i1).toString();
  }
}
