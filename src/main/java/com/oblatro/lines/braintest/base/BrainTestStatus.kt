package com.oblatro.lines.braintest.base

/**
 * Test lifecycle states; IN_PROGRESS_WITH_RESULT marks an unfinished test that already has a
 * result.
 */
enum class BrainTestStatus {
    NOT_STARTED,
    STARTED,
    /**
     * Test in progress. Test has result
     */
    IN_PROGRESS_WITH_RESULT,
    COMPLETED
}
