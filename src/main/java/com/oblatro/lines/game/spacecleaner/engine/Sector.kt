package com.oblatro.lines.game.spacecleaner.engine

class Sector(val type: SectorType) {
    /**
     * Side from which the laser enters this sector, or null if no laser enters it.
     */
    var laserEntranceDirection: Direction? = null

    /**
     * Side through which the laser leaves this sector, or null if no laser leaves it.
     */
    var laserExitDirection: Direction? = null
    /**
     * START emits until it has an exit; any other sector emits only when lit and not yet passing
     * the beam on.
     */
    val canEmitLaser
        get() = if (type == SectorType.START) {
            laserExitDirection == null
        } else laserEntranceDirection != null && laserExitDirection == null
}
