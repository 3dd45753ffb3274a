// Stand-in for ML Kit's digital ink model identifier (ML Kit is not served).
package com.google.mlkit.vision.digitalink

import com.google.mlkit.common.MlKitException
import java.util.Locale

data class DigitalInkRecognitionModelIdentifier private constructor(val languageTag: String) {
    companion object {
        /** Throws MlKitException when the tag names no language. */
        @JvmStatic
        fun fromLanguageTag(languageTag: String): DigitalInkRecognitionModelIdentifier? {
            if (Locale.forLanguageTag(languageTag).language.isEmpty()) {
                throw MlKitException("Not a language tag: $languageTag")
            }
            // Never null here; the real method gives null where no model matches the tag.
            return DigitalInkRecognitionModelIdentifier(languageTag)
        }
    }
}
