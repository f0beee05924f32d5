/*
 * Supplies a new, empty sparse container on every call: type 0 builds a SparseIntArray and any
 * other type builds a SparseArray. The two companion instances cover both cases.
 */
package app.adapter.listener

import android.util.SparseArray
import android.util.SparseIntArray

/**
 * SparseArray 工厂
 *
 * @param type 工厂类型：0=SparseIntArray工厂，其他=SparseArray工厂
 */
class SparseFactory internal constructor(private val type: Int) : () -> Any {
    /**
     * The return type is Any, so callers must cast to the container they expect.
     */
    override fun invoke(): Any {
        return when (type) {
            0 -> SparseIntArray()
            else -> SparseArray<Any>()
        }
    }

    companion object {
        /**
         * SparseIntArray 工厂
         */
        val INT_ARRAY_FACTORY = SparseFactory(0)

        /**
         * SparseArray 工厂
         */
        val SPARSE_ARRAY_FACTORY = SparseFactory(1)
    }
}
