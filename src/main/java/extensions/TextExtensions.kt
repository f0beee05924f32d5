package extensions

import android.graphics.Color
import android.widget.TextView

/**
 * Sets the text only when there is one: a null or empty value leaves the layout's text in place.
 */
fun TextView.setTextIfNotEmpty(value: String?) {
    if (!value.isNullOrEmpty()) {
        text = value
    }
}

/**
 * The colour a string such as "#FF8800" names, or null when it is null or does not parse.
 */
fun String?.parseColor(): Int? =
    if (isNullOrEmpty()) null else try {
        // Anything parseColor rejects throws IllegalArgumentException, which gives null here.
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        null
    }
