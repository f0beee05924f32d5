/*
 * Wraps a class reference as a string token. The reference's full name is computed once at
 * construction, and equals, hashCode and toString all use that name, so two tokens for the same
 * class compare equal.
 */
package app.token

import org.koin.ext.getFullName
import app.token.ValueProvider as AdPayload

class TokenValue(string: kotlin.jvm.internal.ClassReference): AdPayload {

    private val value = string.getFullName()
    override fun getValue(): String {
        return value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val tokenValue = other as TokenValue
        return value == tokenValue.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "q:'$value'"
    }
}
