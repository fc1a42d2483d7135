/*
 * Declares an asynchronous source that hands a string token to a Receiver.
 */
package com.zalnono.f1.interactors.imperva

import com.welrorel.protection.functional.Receiver

interface ImpervaUseCase {
  fun getTokenAsync(receiver: Receiver<String>)
}
