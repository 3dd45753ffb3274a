/*
 * Shows one puzzle. show loads the background and the puzzle map for puzzleId, both sharing one
 * PolygonSpriteBatch, and forwards the map's tutorial, success and failure events to this screen's
 * subjects. Each frame advances the map, paints the background through its own viewport, then lets
 * the map render itself. All resources are created in show, so resize, render and dispose must not
 * run before it.
 */
package com.oblatro.lines.savedude.engine

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.ScreenAdapter
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.utils.ScreenUtils
import com.badlogic.gdx.utils.viewport.FillViewport
import com.badlogic.gdx.utils.viewport.Viewport
import com.oblatro.lines.game.savedude.engine.AnimationProvider
import com.oblatro.lines.game.savedude.engine.PuzzleMap
import com.oblatro.lines.game.savedude.engine.PuzzleMapLoader
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

internal class SaveDudeScreen(
  val puzzleId: Long,
  private val animationProvider: AnimationProvider
) : ScreenAdapter() {

  /**
   * Reading any of these lateinit fields before show throws UninitializedPropertyAccessException.
   */
  private lateinit var backgroundTexture: Texture
  private lateinit var backgroundSprite: Sprite
  private lateinit var backgroundViewport: Viewport
  private lateinit var batch: PolygonSpriteBatch

  private lateinit var puzzleMap: PuzzleMap
  private val puzzleMapLoader: PuzzleMapLoader = PuzzleMapLoader(animationProvider)

  private val onTutorialAnimationEndSubject: Subject<Int> = PublishSubject.create<Int>().toSerialized()
  private val onPuzzleSuccessSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
  private val onPuzzleFailureSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

  val onTutorialAnimationEndObservable: Observable<Int>
    get() = onTutorialAnimationEndSubject

  val onPuzzleSuccessObservable: Observable<Unit>
    get() = onPuzzleSuccessSubject

  val onPuzzleFailureObservable: Observable<Unit>
    get() = onPuzzleFailureSubject

  private val compositeDisposable = CompositeDisposable()

  override fun show() {
    batch = PolygonSpriteBatch()

    backgroundTexture = Texture(Gdx.files.internal(BACKGROUND_PATH))
    backgroundSprite = Sprite(backgroundTexture)
    // A FillViewport sized to the texture keeps the background's aspect ratio and crops whatever
    // overflows the window.
    backgroundViewport = FillViewport(
        backgroundTexture.width.toFloat(),
        backgroundTexture.height.toFloat())

    val mapPath = SaveDudeAssetPathProvider.getPuzzlePath(puzzleId)
    puzzleMap = puzzleMapLoader.load(mapPath, batch)
    compositeDisposable.add(puzzleMap.getOnTutorialAnimationEndObservable().subscribe
      { onTutorialAnimationEndSubject.onNext(it) })
    compositeDisposable.add(puzzleMap.getOnPuzzleSuccessObservable().subscribe
      { onPuzzleSuccessSubject.onNext(it) })
    compositeDisposable.add(puzzleMap.getOnPuzzleFailureObservable().subscribe { onPuzzleFailureSubject.onNext(it) })
  }

  override fun resize(width: Int, height: Int) {
    // Centers the background camera; the map handles its own resize.
    backgroundViewport.update(width, height, true)
    puzzleMap.resize(width, height)
  }

  override fun render(delta: Float) {
    puzzleMap.update(delta)

    ScreenUtils.clear(0.7f, 0.7f, 0.7f, 1f)
    // The background viewport's projection is set on the shared batch, and the batch is closed
    // before the map renders, so the map draws on top of the background.
    backgroundViewport.apply()
    batch.projectionMatrix = backgroundViewport.camera.combined
    batch.begin()
    backgroundSprite.draw(batch)
    batch.end()
    puzzleMap.render()
  }

  override fun dispose() {
    // Subscriptions are disposed before the map, so no forwarded event fires during teardown.
    compositeDisposable.dispose()
    puzzleMap.dispose()
    backgroundTexture.dispose()
    batch.dispose()
  }

  companion object {
    private const val BACKGROUND_PATH = "save_dude/bg_paper.png"
  }

}
