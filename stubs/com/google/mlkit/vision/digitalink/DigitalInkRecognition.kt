// Stand-in for ML Kit's digital ink recognition entry point (ML Kit is not served).
package com.google.mlkit.vision.digitalink

object DigitalInkRecognition {
    @JvmStatic
    fun getClient(options: DigitalInkRecognizerOptions) = DigitalInkRecognizer()
}
