// Stand-in for one ML Kit ink recognition candidate (ML Kit is not served).
package com.google.mlkit.vision.digitalink

class RecognitionCandidate(val text: String)
