/*
 * Creates a Handler on the main looper, so posted work runs on the main thread.
 */
package com.oblatro.lines.lines3.engine

import android.os.Handler
import android.os.Looper

object MainHandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
