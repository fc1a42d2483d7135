/*
 * Callback contract that receives a ClearVRMessage as an asynchronous response.
 */
package com.evnono.clearvrcorewrapper;

public interface StaticAsyncResponseInterface {
  void cbResponse (ClearVRMessage customContext);
}
