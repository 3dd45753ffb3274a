/*
 * Receives quiz completion, named events and close notifications with map payloads.
 */
package com.drasafen.lib

interface DrasaFenWebListener {
    fun onQuizFinished(data: Map<String, Any>)
    fun onEvent(event: String, data: Map<String, Any>)
    fun onClose(data: Map<String, Any>)
}
