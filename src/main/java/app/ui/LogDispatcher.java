/*
 * Sends messages to every adapter in logTrees, with both entry points synchronized on the
 * dispatcher. logFormatted consumes the one-shot tag for the current thread and formats the
 * message when arguments are given; log then joins any stack trace to the text, substitutes a
 * placeholder for empty text and hands the result to each adapter in order.
 */
package app.ui;

import java.util.ArrayList;

import app.util2.AppUtils;
import app.logging.AppLogAdapter;
import app.logging.LoggerSetup;

public final class LogDispatcher
{
    public final ThreadLocal explicitTag;
    public final ArrayList logTrees;

    public LogDispatcher() {
        this.explicitTag = new ThreadLocal();
        this.logTrees = new ArrayList();
    }

    public final synchronized void log(final int priority, final String tag, final String message, final Throwable ex) {
        String text = message;
        boolean empty;
        if (ex != null && message != null) {
            // Example: message "save failed" with an exception gives "save failed : " followed by
            // the stack trace text.
            text = message + " : " + AppUtils.stackTraceToString(ex);
        }
        if (ex != null && text == null) {
            text = AppUtils.stackTraceToString(ex);
        }
        if (text != null && text.length() != 0) {
            empty = false;
        }
        else {
            empty = true;
        }
        String finalText = text;
        if (empty) {
            finalText = "Empty/NULL log message";
        }
        final ArrayList<LogAdapter> logTrees = (ArrayList<LogAdapter>) this.logTrees;
        for (final LogAdapter adapter : logTrees) {
            // Each entry must be an AppLogAdapter, or this cast throws ClassCastException and the
            // remaining adapters get nothing.
            final AppLogAdapter appLogAdapter = (AppLogAdapter) adapter;
            final int logLevel = LoggerSetup.logLevel;
            adapter.log(priority, tag, finalText);
        }
    }

    public final synchronized void logFormatted(final int priority, final Throwable t, final String message, final Object... args) {
        final ThreadLocal explicitTag = this.explicitTag;
        String tag;
        if ((tag = (String) explicitTag.get()) != null) {
            explicitTag.remove();
        }
        else {
            tag = null;
        }
        String format = message;
        // With no arguments the message goes through unformatted, so a literal percent sign cannot
        // break it.
        if (!(args.length == 0)) {
            format = String.format(message, args);
        }
        this.log(priority, tag, format, t);
    }
}
