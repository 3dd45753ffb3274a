package com.oblatro.lines.shop

/**
 * Request to open the coin shop dialog, with the origin it was opened from.
 */
data class OpenCoinShopDialogRequest(
    val origin: Origin?,
    val gameType: String?
) {
    /**
     * The origin field is nullable, so a request may carry no origin.
     */
    enum class Origin {
        LIBRARY_COINS_BALANCE,
        LOCKED_POPUP,
        TIP,
        SKIP_PUZZLE
    }
}
