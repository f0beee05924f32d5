package app.text

internal class DelimiterRangeIterator(
    private val source: DelimitedSequence,
) : Iterator<IntRange> {
    /**
     * -1 means the next item is not computed yet, 0 means iteration is done, and 1 means nextItem
     * is ready.
     */
    private var state: Int = -1
    private var nextItem: IntRange? = null
    private var currentStartIndex: Int = com.bumptech.glide.e.f(source.startIndex, source.input.length)
    private var nextSearchIndex: Int = currentStartIndex

    /**
     * The count of substrings already returned by the iterator.
     */
    private var counter: Int = 0

    // Cold path: calculate nextItem
    private fun computeNext() {
        if (nextSearchIndex < 0) {
            state = 0
            nextItem = null
        } else {
            val limit = source.limit
            // Counter only advances when limit > 0. With limit 2 on "a,b,c" the ranges are 0..0
            // and 2..4; the last range takes the rest.
            if (limit > 0 && ++counter >= limit || nextSearchIndex > source.input.length) {
                // When the input ends with a delimiter this range is empty, e.g. 4..3 for "a,b,".
                nextItem = currentStartIndex..source.input.lastIndex
                // Set to -1 to finish iteration
                nextSearchIndex = -1
            } else {
                val match = source.search.invoke(source.input, nextSearchIndex)
                if (match == null) {
                    nextItem = currentStartIndex..source.input.lastIndex
                    // Set to -1 to finish iteration
                    nextSearchIndex = -1
                } else {
                    val (index, length) = match
                    // Delimiter excluded. Adjacent delimiters give empty ranges: "a,,b" yields
                    // 0..0, 2 until 2, 3..3.
                    nextItem = currentStartIndex until index
                    currentStartIndex = index + length
                    // Set to current + 1 for the next iteration
                    nextSearchIndex = currentStartIndex + (if (length == 0) 1 else 0)
                }
            }
            state = 1
        }
    }

    override fun hasNext(): Boolean {
        if (state == -1)
            computeNext()
        return state == 1
    }

    /**
     * Works without a prior hasNext call.
     */
    override fun next(): IntRange {
        if (state == -1)
            computeNext()
        if (state == 0)
            throw NoSuchElementException()
        val answer = nextItem as IntRange
        // Clean next to avoid keeping reference on yielded instance
        nextItem = null
        // Forces the next call to compute a fresh item.
        state = -1
        return answer
    }
}
