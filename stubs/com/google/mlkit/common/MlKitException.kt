// Stand-in for ML Kit's exception (ML Kit is not served).
package com.google.mlkit.common

class MlKitException(message: String) : Exception(message)
