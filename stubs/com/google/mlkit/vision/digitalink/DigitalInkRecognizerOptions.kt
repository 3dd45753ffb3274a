// Stand-in for ML Kit's digital ink recognizer options (ML Kit is not served).
package com.google.mlkit.vision.digitalink

class DigitalInkRecognizerOptions private constructor(val model: DigitalInkRecognitionModel) {
    class Builder(private val model: DigitalInkRecognitionModel) {
        fun build() = DigitalInkRecognizerOptions(model)
    }

    companion object {
        @JvmStatic
        fun builder(model: DigitalInkRecognitionModel) = Builder(model)
    }
}
