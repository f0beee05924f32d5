package app.dsl

import app.span.SpanBuilder as ConfigBuilder

/**
 * 默认配置块：不做任何修改
 */
object EmptyConfigBlock : (ConfigBuilder) -> Unit {
    /**
     * Leaves the builder unchanged; usable as a no-op default block.
     */
    override fun invoke(receiver: ConfigBuilder) {
    }

    /**
     * This same block, for callers that name it SpanColor.DEFAULT.
     */
    val DEFAULT: EmptyConfigBlock
        get() = this
}
