package app.ad.loader

/**
 * The onAdLoaded callback AdLoader passes where its caller gives none: it receives the loaded ad
 * and does nothing with it.
 */
class LoadHandler private constructor() : (AdItem) -> Unit {
    override fun invoke(ad: AdItem) = Unit

    companion object {
        /**
         * DEFAULT and NONE are separate objects with the same no-op behaviour, so only identity
         * tells them apart.
         */
        @JvmField val DEFAULT = LoadHandler()
        @JvmField val NONE = LoadHandler()
    }
}
