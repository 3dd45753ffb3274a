/*
 * Collects touch input as ML Kit digital ink, makes sure the handwriting model for one fixed
 * language is on the device, and turns each batch of finished strokes into digit-only text. init
 * builds the model identifier, the model and the recognizer, then checks whether the model is
 * stored and downloads it on the io scheduler if not, publishing the result on
 * modelDownloadedSubject. onTouchEvent adds points and closes a stroke on ACTION_UP. recognize
 * takes a snapshot of the collected ink, clears the builders and sends the snapshot to the
 * recognizer, emitting the chosen text on onTextRecognisedObservable. resetInk drops pending ink
 * and cancels the latest recognition request.
 */
package com.oblatro.lines.game.drawingcalculation.engine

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
import com.oblatro.lines.utils.Initializable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InkRecognitionEngine @Inject constructor(
        private val remoteModelManager: RemoteModelManager
):
        Initializable {

    /**
     * This is set before any early return in init, so a setup that fails is never retried by later
     * calls.
     */
    private val initCalled = AtomicBoolean(false)

    /**
     * A BehaviorSubject with a default value gives late subscribers the current initialization
     * state at once.
     */
    private val initializedSubject: Subject<Boolean> = BehaviorSubject.createDefault(false)

    private var downloadModelDisposable: Disposable? = null

    private var recogniseDisposable: Disposable? = null

    private var model: DigitalInkRecognitionModel? = null

    private var recognizer: DigitalInkRecognizer? = null

    private var strokeBuilder: Ink.Stroke.Builder = Ink.Stroke.builder()

    private var inkBuilder: Ink.Builder = Ink.builder()

    /**
     * Serialized so that onNext calls from the download callbacks and from other threads reach
     * subscribers one at a time.
     */
    private val modelDownloadedSubject: Subject<Boolean> = BehaviorSubject.createDefault(false).toSerialized()

    /**
     * blockingFirst on a BehaviorSubject with a default returns its current value at once; it
     * stays false until the download chain succeeds.
     */
    private val modelDownloaded: Boolean
        get() = modelDownloadedSubject.blockingFirst()

    /**
     * A PublishSubject replays nothing, so only subscribers present when a recognition succeeds
     * get its text.
     */
    private var onTextRecognizedSubject: Subject<String> = PublishSubject.create<String>().toSerialized()

    /**
     * It becomes true when a stroke completes and is cleared by resetInk and recognize, so
     * recognize calls with no new strokes in between do nothing.
     */
    private var stateChangedSinceLastRequest = false


    @Synchronized override fun init() {

        if (initCalled.getAndSet(true)) {
            return
        }

        // If any of the three setup steps fails, init returns before subscribing or emitting true,
        // which leaves initializedObservable at false.
        val modelIdentifier: DigitalInkRecognitionModelIdentifier = try {
            DigitalInkRecognitionModelIdentifier.fromLanguageTag(MODEL_LANGUAGE_TAG)
        } catch (e: MlKitException) {

            // language tag failed to parse, handle error.
            null

        } ?: return


        model = try {
            DigitalInkRecognitionModel.builder(modelIdentifier).build()
        } catch (e: Exception) {

            // model name not found
            null

        } ?: return

        recognizer = try {
            val options: DigitalInkRecognizerOptions = DigitalInkRecognizerOptions.builder(model!!).build()
            DigitalInkRecognition.getClient(options)
        } catch (e: Exception) {

            null

        } ?: return

        // An already downloaded model completes at once, otherwise the download runs. Success sets
        // modelDownloaded to true, and any error, including a failed status check, sets it to
        // false, which keeps recognize disabled.
        downloadModelDisposable = isModelDownloadedSingle()
        .observeOn(Schedulers.io())
        .flatMapCompletable { downloaded ->
            if (downloaded) {
                Completable.complete()
            } else {
                downloadModel()
            }
        }
        .subscribe(
                Action {
                    modelDownloadedSubject.onNext(true)
                },
                Consumer {
                    // error downloading
                    modelDownloadedSubject.onNext(false)
                })

        // This is emitted right after the download subscription starts, not when it finishes;
        // model readiness is tracked separately.
        initializedSubject.onNext(true)

    }

    override val initializedObservable: Observable<Boolean> get() = initializedSubject

    /**
     * Cancels only the model download subscription; the recognizer and any recognition request are
     * left as they are.
     */
    @Synchronized fun dispose() {
        downloadModelDisposable?.dispose()
    }


    fun getModelDownloadedObservable(): Observable<Boolean> = modelDownloadedSubject

    val onTextRecognisedObservable: Observable<String> get() = onTextRecognizedSubject


    private fun isModelDownloadedSingle(): Single<Boolean> {

        return if (model == null) {
            Single.just(false)
        } else {
                // Bridges the ML Kit Task into a Single: the boolean result goes to onSuccess and
                // a failure goes to onError.
                Single.create { emitter ->
                    val listener = remoteModelManager.isModelDownloaded(model!!)
                    listener
                            .addOnSuccessListener {
                                emitter.onSuccess(it)
                            }
                            .addOnFailureListener {
                                emitter.onError(it)
                            }
                }
        }
    }

    private fun downloadModel(): Completable {

        return if (model == null) {
            // In init this error ends the chain through the error consumer, so modelDownloaded
            // becomes false.
            Completable.error(IllegalStateException("cannot download: model is missing"))
        } else {
            Completable.create { emitter ->
                val listener = remoteModelManager.download(model!!, DownloadConditions.Builder().build())
                listener
                        .addOnSuccessListener {
                            // These checks keep callbacks that arrive after disposal from
                            // emitting.
                            if (!emitter.isDisposed) {
                                emitter.onComplete()
                            }
                        }
                        .addOnFailureListener {
                            if (!emitter.isDisposed) {
                                emitter.onError(it)
                            }
                        }

            }
        }
    }

    /**
     * Cancelling first keeps a pending result for the cleared ink from being emitted. Then both
     * the unfinished stroke and the completed strokes are discarded.
     */
    @Synchronized fun resetInk() {
        recogniseDisposable?.dispose()
        strokeBuilder = Ink.Stroke.builder()
        inkBuilder = Ink.builder()
        stateChangedSinceLastRequest = false
    }

    @Synchronized fun onTouchEvent(event: MotionEvent) {
        // The timestamp is the wall-clock time at handling, not the event's own time.
        val point = Ink.Point.create(event.x, event.y, System.currentTimeMillis())
        when (event.actionMasked) {
            // actionMasked gives no branch for other actions such as ACTION_POINTER_DOWN, so they
            // add nothing.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                strokeBuilder.addPoint(point)
            }
            // Example: DOWN, two MOVEs and UP give one four-point stroke in the ink and a fresh
            // stroke builder.
            MotionEvent.ACTION_UP -> {
                strokeBuilder.addPoint(point)
                inkBuilder.addStroke(strokeBuilder.build())
                strokeBuilder = Ink.Stroke.builder()
                stateChangedSinceLastRequest = true
            }
            // Points already added before a cancel stay in the builder and become part of the next
            // stroke closed by ACTION_UP.
            MotionEvent.ACTION_CANCEL -> {}
        }

    }


    /**
     * Each guard returns without notice: the model is not downloaded, no stroke has finished since
     * the last request, the ink is empty, or there is no recognizer.
     */
    fun recognize() {


        if (!modelDownloaded) {
            return
        }

        if (!stateChangedSinceLastRequest) {
            return
        }

        if (inkBuilder.isEmpty) {
            return
        }


        val recognizer = this@InkRecognitionEngine.recognizer ?: return

        // Swapping the builders before the request means strokes drawn while recognition runs
        // start a new ink, and each snapshot is recognized once.
        val ink = inkBuilder.build()
        strokeBuilder = Ink.Stroke.builder()
        inkBuilder = Ink.builder()
        stateChangedSinceLastRequest = false

        // Assigning here replaces the earlier disposable without disposing it, so an earlier
        // request can still deliver its result.
        recogniseDisposable = Single.create<RecognitionResult> {emitter ->
                    val task = recognizer.recognize(ink)
                    task.addOnSuccessListener {
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(it)
                        }
                    }.addOnFailureListener {
                        if (!emitter.isDisposed) {
                            emitter.onError(it)
                        }
                    }
                }
                .subscribe({ result ->

                    val text: String = result.candidates
                            .firstOrNull { candidate ->
                                TextUtils.isDigitsOnly(candidate.text)
                            }
                            ?.text
                            ?: ""

                    // The text is the first candidate made only of digits, or empty if there is
                    // none. For example, candidates "l2" then "12" give "12". Blank text is not
                    // emitted, and recognition errors are dropped.
                    if (text.isNotBlank()) {
                        onTextRecognizedSubject.onNext(text)
                    }

                }, {
                    // error
                })

    }

    companion object {
        /**
         * If ML Kit cannot resolve this tag to a model, init returns without a recognizer.
         */
        private const val MODEL_LANGUAGE_TAG = "en-US"
    }
}
