/*
 * Dagger map key that lets bindings fill maps keyed by GameType.
 */
package com.oblatro.lines.game

import dagger.MapKey

@MapKey
annotation class GameTypeKey(val value: GameType)
