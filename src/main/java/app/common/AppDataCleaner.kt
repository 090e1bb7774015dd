package app.common

/**
 * Releases what the app holds statically for a screen that is going; the stored session and
 * settings stay.
 */
object AppDataCleaner {
    /**
     * Only the static reference is dropped. The spinner view stays in whatever parent it was added
     * to.
     */
    fun clean() {
        LoadingIndicator.overlay = null
    }
}
