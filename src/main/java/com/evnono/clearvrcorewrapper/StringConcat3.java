/*
 * Joins three strings in order via StringBuilder; the first must not be null.
 */
package com.evnono.clearvrcorewrapper;

public abstract class StringConcat3 {
  public static String concat (String i0, String i1, String i2) {
    StringBuilder result = new StringBuilder (i0);
    return result.append(i1).append(i2).toString();
  }
}
