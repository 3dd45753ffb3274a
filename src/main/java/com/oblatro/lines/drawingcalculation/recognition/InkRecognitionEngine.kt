/*
 * Turns touch events into ML Kit digital ink and recognises digit-only text from it. init builds
 * the model and recognizer, then checks for the model in the background and downloads it if
 * needed, setting a replayed ready flag to true. onTouchEvent gathers points into strokes and
 * strokes into one ink. recognize sends the gathered ink only once the flag is true and a stroke
 * has finished, starts a fresh ink, and publishes the first all-digit candidate. resetInk cancels
 * pending recognition and drops gathered points.
 */
package com.oblatro.lines.drawingcalculation.recognition

import android.text.TextUtils
import android.view.MotionEvent
import com.google.mlkit.common.MlKitException
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.vision.digitalink.DigitalInkRecognition
import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModel
import com.google.mlkit.vision.digitalink.DigitalInkRecognitionModelIdentifier
import com.google.mlkit.vision.digitalink.DigitalInkRecognizer
import com.google.mlkit.vision.digitalink.DigitalInkRecognizerOptions
import com.google.mlkit.vision.digitalink.Ink
import com.google.mlkit.vision.digitalink.RecognitionResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InkRecognitionEngine @Inject constructor(private val remoteModelManager: RemoteModelManager) {
    
    /**
     * Both stay null if the language tag fails to parse; the ready flag then never turns true, so
     * recognize always returns early.
     */
    private var model: DigitalInkRecognitionModel? = null
    private var recognizer: DigitalInkRecognizer? = null
    
    /**
     * Starts false and is only ever set to true; a BehaviorSubject replays its latest value to
     * each new subscriber.
     */
    private val modelDownloadedSubject = BehaviorSubject.createDefault(false).toSerialized()
    val modelDownloadedObservable: Observable<Boolean> = modelDownloadedSubject
    /**
     * blockingFirst returns at once because a BehaviorSubject created with a default always holds
     * a value.
     */
    private val modelDownloaded: Boolean
        get() = modelDownloadedSubject.blockingFirst()
    
    private var downloadModelDisposable: Disposable? = null
    
    private var strokeBuilder = Ink.Stroke.builder()
    private var inkBuilder = Ink.builder()
    
    /**
     * Set when a stroke completes and cleared when ink is sent or reset, so repeated recognize
     * calls with no new stroke do nothing.
     */
    private var stateChangedSinceLastRequest = false
    
    private var recogniseDisposable: Disposable? = null

    private var onTextRecognizedSubject: Subject<String> = PublishSubject.create<String>().toSerialized()
    val onTextRecognisedObservable: Observable<String> = onTextRecognizedSubject

    @Synchronized
    fun init() {
        val modelIdentifier = try {
            DigitalInkRecognitionModelIdentifier.fromLanguageTag(MODEL_LANGUAGE_TAG)
        } catch (e: MlKitException) {
            null // language tag failed to parse
        }
        
        if (modelIdentifier != null) {
            model = DigitalInkRecognitionModel.builder(modelIdentifier).build()
            recognizer = DigitalInkRecognition.getClient(
                DigitalInkRecognizerOptions.builder(model!!).build()
            )
        } else {
            model = null
            recognizer = null
        }
        
        // Checks whether the model is present, downloads it only if absent, then marks it ready;
        // an error ends the chain with the flag still false.
        downloadModelDisposable = isModelDownloadedSingle()
                .observeOn(Schedulers.io())
                .flatMapCompletable { isDownloaded ->
                    if (isDownloaded) Completable.complete() else downloadModel()
                }
                .subscribe(
                        { modelDownloadedSubject.onNext(true) },
                        { _ -> }
                )
    }

    /**
     * Stops only the check-and-download chain started by init; it does nothing if init was never
     * called.
     */
    @Synchronized
    fun dispose() {
        downloadModelDisposable?.dispose()
    }

    /**
     * Wraps the Task in a Single; with no model it reports false, so init moves on to
     * downloadModel, which then errors.
     */
    private fun isModelDownloadedSingle(): Single<Boolean> {
        return model?.let { model ->
            Single.create<Boolean> { source ->
                remoteModelManager.isModelDownloaded(model)
                        .addOnSuccessListener { source.onSuccess(it) }
                        .addOnFailureListener { source.onError(it) }
            }
        } ?: Single.just(false)
    }

    /**
     * Downloads with default conditions; the isDisposed checks skip signalling a subscriber that
     * has already been disposed.
     */
    private fun downloadModel(): Completable {
        return model?.let { model ->
            Completable.create { source ->
                remoteModelManager.download(model, DownloadConditions.Builder().build())
                        .addOnSuccessListener { if (!source.isDisposed) source.onComplete() }
                        .addOnFailureListener { exception ->
                            if (!source.isDisposed) {
                                source.onError(exception)
                            }
                        }
            }
        } ?: Completable.error(IllegalStateException("cannot download: model is missing"))
    }
    
    @Synchronized
    fun resetInk() {
        // Cancels any recognition in flight so its result is not published after the ink was
        // cleared.
        recogniseDisposable?.dispose()
        strokeBuilder = Ink.Stroke.builder()
        inkBuilder = Ink.builder()
        stateChangedSinceLastRequest = false
    }
    
    @Synchronized
    fun onTouchEvent(event: MotionEvent) {
        // Each point is stamped with wall-clock time in milliseconds.
        val point = Ink.Point.create(
            event.x, 
            event.y, 
            System.currentTimeMillis()
        )
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> strokeBuilder.addPoint(point)
            MotionEvent.ACTION_UP -> {
                strokeBuilder.addPoint(point)
                // A stroke joins the ink only on UP, so a gesture still in progress is never sent.
                inkBuilder.addStroke(strokeBuilder.build())
                strokeBuilder = Ink.Stroke.builder()
                stateChangedSinceLastRequest = true
            }
        }
    }
    
    fun recognize() {
        // Returns early until the model is ready, a stroke has finished since the last request and
        // the ink holds at least one stroke.
        if (!modelDownloaded || !stateChangedSinceLastRequest || inkBuilder.isEmpty) return
        
        recognizer?.let { recognizer ->
            val ink = inkBuilder.build()
            // Builders are replaced before the async call, so strokes drawn meanwhile go into the
            // next request instead of being sent again.
            strokeBuilder = Ink.Stroke.builder()
            inkBuilder = Ink.builder()
            stateChangedSinceLastRequest = false

            recogniseDisposable = Single.create<RecognitionResult> { source ->
                recognizer.recognize(ink)
                        .addOnSuccessListener { if (!source.isDisposed) source.onSuccess(it) }
                        .addOnFailureListener { exception ->
                            if (!source.isDisposed) {
                                source.onError(exception)
                            }
                        }
            }.subscribe(
                    { result: RecognitionResult ->
                        val firstBestResult = result.candidates.firstOrNull { TextUtils.isDigitsOnly(it.text) }
                        val text = firstBestResult?.text ?: ""
                        // isDigitsOnly accepts an empty string, so this check stops empty text and
                        // the no-match fallback from being published.
                        if (text.isNotBlank()) {
                            onTextRecognizedSubject.onNext(text)
                        }
                    },
                    { exception: Throwable -> }
            )
        }
    }
    
    companion object {
        private const val MODEL_LANGUAGE_TAG = "en-US"
    }

}
