// Stand-in for ML Kit's digital ink model (ML Kit is not served).
package com.google.mlkit.vision.digitalink

data class DigitalInkRecognitionModel private constructor(val modelIdentifier: DigitalInkRecognitionModelIdentifier) {
    class Builder(private val modelIdentifier: DigitalInkRecognitionModelIdentifier) {
        fun build() = DigitalInkRecognitionModel(modelIdentifier)
    }

    companion object {
        @JvmStatic
        fun builder(modelIdentifier: DigitalInkRecognitionModelIdentifier) = Builder(modelIdentifier)
    }
}
