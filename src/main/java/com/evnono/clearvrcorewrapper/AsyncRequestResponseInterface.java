/*
 * Declares the callback that delivers an asynchronous request's response, together with any extra
 * objects given when the request was made.
 */
package com.evnono.clearvrcorewrapper;

/**
 * Receives the response to an asynchronous request, with the optional objects passed along with
 * the request.
 */
public interface AsyncRequestResponseInterface {
  void cbResponse(ClearVRAsyncRequestResponse clearVRAsyncRequestResponse, Object... optionalArguments);
}
