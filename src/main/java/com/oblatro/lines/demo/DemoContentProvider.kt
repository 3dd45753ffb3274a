/*
 * Declares a source of demo puzzle ids and a stream of demo puzzle lists.
 */
package com.oblatro.lines.demo

import io.reactivex.Observable

interface DemoContentProvider {
    fun getDemoPuzzleIds() : List<Long>
    fun getPuzzleListObservable() : Observable<List<DemoPuzzle>>
}
