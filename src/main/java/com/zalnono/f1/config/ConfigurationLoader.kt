/*
 * Declares one load operation that reports Boolean values through an RxJava Observable.
 */
package com.zalnono.f1.config

import io.reactivex.Observable

interface ConfigurationLoader {
  fun load(): Observable<Boolean>
}
