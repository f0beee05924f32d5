/*
 * Builds each new semaphore segment from its id and the previous segment, always passing 0 as the
 * third argument.
 */
package app.sync

/**
 * 分段工厂：创建分段资源
 */
object SegmentCreator : (Long, SemaphoreSegment?) -> SemaphoreSegment {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(id, prev, 0)
    }
}
