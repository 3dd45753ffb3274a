/*
 * Hosts a puzzle map inside a libGDX screen and relays its events to callers. show() creates the
 * batch, loads a paper background sized to its own texture, and loads the map for puzzleId. It
 * then forwards the map's tutorial-end, success and failure streams into subjects that are exposed
 * as observables. render() updates the map, clears, draws the background through its own viewport,
 * then lets the map render on top. resize, onResume/onPause and dispose are passed on to the map,
 * and the resumed flag lets a resume that arrives before show() be replayed once the map exists.
 */
package com.oblatro.lines.game.savedude.engine

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.ScreenAdapter
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.utils.ScreenUtils
import com.badlogic.gdx.utils.viewport.FillViewport
import com.badlogic.gdx.utils.viewport.Viewport
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class SaveDudeScreen(
    val puzzleId: Long,
    private val animationProvider: AnimationProvider
) : ScreenAdapter() {

    /* Screen lifecycle properties */
    private lateinit var batch: PolygonSpriteBatch
    private lateinit var backgroundTexture: Texture
    private lateinit var backgroundSprite: Sprite
    private lateinit var bgViewport: Viewport
    private var puzzleMap: PuzzleMap? = null
    private val puzzleMapLoader: PuzzleMapLoader = PuzzleMapLoader(animationProvider)
    /**
     * toSerialized makes onNext calls reach subscribers one at a time, even if the map emits from
     * different threads.
     */
    private val onTutorialAnimationEndSubject: Subject<Int> = PublishSubject.create<Int>().toSerialized()
    private val onPuzzleSuccessSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onPuzzleFailureSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    /**
     * Remembers the latest onResume/onPause call, because puzzleMap is still null until show()
     * runs.
     */
    private var resumed: Boolean = false

    /* Observables */
    val onTutorialAnimationEndObservable: Observable<Int>
        get() = onTutorialAnimationEndSubject
    val onPuzzleSuccessObservable: Observable<Unit>
        get() = onPuzzleSuccessSubject
    val onPuzzleFailureObservable: Observable<Unit>
        get() = onPuzzleFailureSubject

    /* Subscriptions */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    companion object {
        private const val BACKGROUND_PATH = "save_dude/bg_paper.png"
    }

    override fun show() {
        batch = PolygonSpriteBatch()

        /* Background */
        backgroundTexture = Texture(Gdx.files.internal(BACKGROUND_PATH))
        backgroundSprite = Sprite(backgroundTexture)
        val bgWorldWidth = backgroundTexture.width.toFloat()
        val bgWorldHeight = backgroundTexture.height.toFloat()
        // The world size is the texture's pixel size, so the background fills the screen and keeps
        // its aspect ratio. On a 1920x1080 screen a 1024x768 texture is scaled by max(1.875,
        // 1.406) = 1.875, giving 1920x1440, and the overflow is cropped vertically.
        bgViewport = FillViewport(bgWorldWidth, bgWorldHeight)

        /* Puzzle map */
        val puzzlePath = SaveDudeAssetPathProvider.getPuzzlePath(puzzleId)
        puzzleMap = puzzleMapLoader.load(puzzlePath, batch).apply {
            // Each relay subscription is kept in compositeDisposable so that dispose() can stop
            // the forwarding.
            compositeDisposable.add(getOnTutorialAnimationEndObservable().subscribe {
                onTutorialAnimationEndSubject.onNext(it)
            })

            compositeDisposable.add(getOnPuzzleSuccessObservable().subscribe {
                onPuzzleSuccessSubject.onNext(it)
            })

            compositeDisposable.add(getOnPuzzleFailureObservable().subscribe {
                onPuzzleFailureSubject.onNext(it)
            })

            // Replays a resume that happened before the map was loaded.
            if (resumed)
                onResume()
        }
    }

    override fun render(delta: Float) {
        // Update
        puzzleMap?.update(delta)

        // Clear screen
        ScreenUtils.clear(0.7f, 0.7f, 0.7f, 1f)

        /* Draw background */
        bgViewport.apply()
        // The projection is set every frame, since the same batch was handed to the puzzle map,
        // which may set its own matrix.
        batch.projectionMatrix = bgViewport.camera.combined
        batch.begin()
        backgroundSprite.draw(batch)
        batch.end()

        // Render
        puzzleMap?.render()
    }

    override fun resize(width: Int, height: Int) {
        // centerCamera is true so the camera sits at the world centre and the sprite, drawn from
        // (0,0) at texture size, covers the world.
        bgViewport.update(width, height, true)
        puzzleMap?.resize(width, height)
    }

    override fun dispose() {
        // Subscriptions are cut first so no events are relayed while the map tears down; the batch
        // goes last because the map was given it.
        compositeDisposable.dispose()

        puzzleMap?.dispose()

        backgroundTexture.dispose()

        batch.dispose()
    }

    /* Lifecycle callbacks */
    fun onResume() {
        resumed = true
        puzzleMap?.onResume()
    }

    fun onPause() {
        resumed = false
        puzzleMap?.onPause()
    }
}
