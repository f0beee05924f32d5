package app.ad.loader

/**
 * The callbacks AdLoader passes where its caller gives none: reward shown, interstitial shown and
 * interstitial finished. Each does nothing.
 */
class RecordCache private constructor() : () -> Unit {
    override fun invoke() = Unit

    companion object {
        /**
         * These are three separate instances of the same no-op, one for each callback slot, and
         * they differ only by identity.
         */
        @JvmField val DEFAULT_REWARD = RecordCache()
        @JvmField val DEFAULT_SHOW = RecordCache()
        @JvmField val DEFAULT_FINISH = RecordCache()
    }
}
