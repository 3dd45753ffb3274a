// Stand-in for ML Kit's ink recognition result (ML Kit is not served): its candidates, best first.
package com.google.mlkit.vision.digitalink

class RecognitionResult(val candidates: List<RecognitionCandidate>)
