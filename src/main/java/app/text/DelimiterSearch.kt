/*
 * Acts as the search function for delimited splitting. Given a sequence and a start index, it
 * returns (index, length) of the next delimiter match, or null when there is none. Kind 0 matches
 * any single char from a CharArray. Kind 1 matches any string from a List. Other kinds instead add
 * a coroutine context element to a context.
 */
package app.text

import kotlin.coroutines.CoroutineContext

/**
 * Kinds 0 and 1 look for the delimiters in [arg] (chars or strings);
 * any other kind adds a coroutine context element to an accumulated context.
 */
internal class DelimiterSearch(
    private val preference: Int,
    private val arg: Any?,
    private val ignoreCase: Boolean,
) : (Any?, Any?) -> Any? {

    private fun findMatch(sequence: CharSequence, startIndex: Int): Pair<Int, Int>? =
        when (preference) {
            0 -> {
                // A char delimiter always has length 1, so the pair is (index, 1).
                val index = sequence.indexOfAny(arg as CharArray, startIndex, ignoreCase)
                if (index < 0)
                    null
                else
                    Pair(index, 1)
            }

            else -> {
                val delimitersList = arg as List<String>

                // A single case-sensitive delimiter can use plain indexOf without the per-position
                // scan.
                val match: Pair<Int, String>? = if (!ignoreCase && delimitersList.size == 1) {
                    val delimiterString = delimitersList.single()
                    val index = sequence.indexOf(delimiterString, startIndex)
                    if (index < 0) null else Pair(index, delimiterString)
                } else {
                    // The start is clamped to 0 and the range runs up to length inclusive, so an
                    // empty delimiter can still match at the end.
                    val indices: IntProgression = (if (startIndex < 0) 0 else startIndex)..sequence.length
                    var found: Pair<Int, String>? = null
                    if (sequence is String) {
                        for (index in indices) {
                            // At each position the first delimiter in list order wins. At "abc"
                            // index 0, ["ab","a"] gives length 2, while ["a","ab"] gives length 1.
                            val matching = delimitersList.firstOrNull {
                                it.regionMatches(0, sequence, index, it.length, ignoreCase)
                            }
                            if (matching != null) {
                                found = Pair(index, matching)
                                break
                            }
                        }
                    } else {
                        for (index in indices) {
                            val matching = delimitersList.firstOrNull {
                                it.regionMatches(0, sequence, index, it.length, ignoreCase)
                            }
                            if (matching != null) {
                                found = Pair(index, matching)
                                break
                            }
                        }
                    }
                    found
                }
                // Converts the matched string to its length. For example, match (4, ", ") becomes
                // (4, 2).
                match?.let { (i, delimiter) ->
                    Pair(
                        first = i,
                        second = delimiter.length,
                    )
                }
            }
        }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (preference) {
            // p2 arrives as any Number and is narrowed to Int. Kind 1 reaches the list branch of
            // findMatch.
            0, 1 -> findMatch(
                sequence = p1 as CharSequence,
                startIndex = (p2 as Number).toInt(),
            )

            else -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        }
}
