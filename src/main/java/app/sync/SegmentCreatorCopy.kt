/*
 * Creates a SemaphoreSegment that links the given id to its previous segment, with 0 as the third
 * constructor argument.
 */
package app.sync

/**
 * 分段工厂（与 SegmentCreator 相同）
 */
object SegmentCreatorCopy : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(id, prev, 0)
    }
}
