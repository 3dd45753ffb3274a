// Stand-in for ML Kit's digital ink recognizer (ML Kit is not served): no handwriting is recognised, so no candidates.
package com.google.mlkit.vision.digitalink

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DigitalInkRecognizer internal constructor() {
    fun recognize(ink: Ink): Task<RecognitionResult> = Tasks.forResult(RecognitionResult(emptyList()))
}
