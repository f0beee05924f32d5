/*
 * Writes log text to the Android log under the given tag, or "NO_TAG" when tag is null; writeLines
 * splits a message into lines and writes each one prefixed with a box-drawing bar.
 */
package app.ui;

import android.util.Log;

import java.util.Objects;

public final class AndroidLogSink implements LogSink
{
    public int    minPriority;
    public int    maxLength;
    public boolean enabled;
    public ActivityCompanion launcher;
    public String tagPrefix;

    /**
     * Copies each field; the launcher reference ends up shared between both sinks, not duplicated.
     */
    public AndroidLogSink(AndroidLogSink source) {
        minPriority = source.minPriority;
        maxLength = source.maxLength;
        enabled   = source.enabled;
        launcher  = source.launcher;
        tagPrefix = source.tagPrefix;
    }

    public void write(int level, String tag, String message) {
        Objects.requireNonNull(message);
        // Requires launcher to be set; a sink from the no-argument constructor throws
        // NullPointerException here until it is.
        Objects.requireNonNull(launcher);
        String resolvedTag = tag == null ? "NO_TAG" : tag;
        Log.println(level, resolvedTag, message);
    }

    public void writeLines(int level, String tag, String message) {
        Objects.requireNonNull(message);
        String sep = System.getProperty("line.separator");
        // split treats the separator as a regular expression and drops trailing empty strings, so
        // "a\nb\n" writes two lines.
        String[] lines = message.split(sep);
        for (String line : lines) {
            write(level, tag, "│ " + line);
        }
    }

    public AndroidLogSink() {}
}
