/*
 * Dagger map key that lets multibound map entries be keyed by GameType.
 */
package com.oblatro.lines

import dagger.MapKey

@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class GameTypeKey(val value: GameType)
