/*
 * Holds an IQ score and a game preview resource id.
 */
package com.oblatro.lines

class ShowWebIqTestReportRequest(
    val iqScore: Int,
    val gameSmallPreviewResId: Int,
)
