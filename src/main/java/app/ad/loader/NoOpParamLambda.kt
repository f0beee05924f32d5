/*
 * A three-argument layout callback that ignores all its inputs, shared through INSTANCE.
 */
package app.ad.loader

internal class NoOpParamLambda(private val kind: Int) : Function3<AdItem, Int, Int, Unit> {
    override fun invoke(p1: AdItem, p2: Int, p3: Int) = Unit

    companion object {
        @JvmField val INSTANCE = NoOpParamLambda(1)
    }
}
