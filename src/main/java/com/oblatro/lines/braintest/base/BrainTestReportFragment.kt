/*
 * Base fragment for a test report, exposing whether its close button should show.
 */
package com.oblatro.lines.braintest.base

import androidx.fragment.app.Fragment
import io.reactivex.Observable

abstract class BrainTestReportFragment : Fragment() {
    abstract val closeButtonVisibleObservable: Observable<Boolean>
}
