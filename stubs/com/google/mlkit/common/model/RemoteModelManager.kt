// Stand-in for ML Kit's model manager (ML Kit is not served): a download completes at once and is remembered.
package com.google.mlkit.common.model

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModel
import java.util.Collections

class RemoteModelManager private constructor() {
    private val downloadedModels: MutableSet<DigitalInkRecognitionModel> =
        Collections.synchronizedSet(mutableSetOf())

    fun isModelDownloaded(model: DigitalInkRecognitionModel): Task<Boolean> =
        Tasks.forResult(model in downloadedModels)

    fun download(model: DigitalInkRecognitionModel, conditions: DownloadConditions): Task<Void?> {
        // The conditions are ignored; the real manager waits until they are met.
        downloadedModels.add(model)
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = RemoteModelManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
