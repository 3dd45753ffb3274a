/*
 * Component with an init step; initializedObservable emits true immediately unless overridden.
 */
package com.oblatro.lines.utils

import io.reactivex.Observable

interface Initializable {

    fun init()

    val initializedObservable get(): Observable<Boolean> = Observable.just(true)

}
