/*
 * Base for log outputs: the public info and error calls copy any varargs and hand a priority of 3
 * or 6 to emit. emit consumes the one-shot tag for the current thread, asks isLoggable, builds the
 * final text from the format, the arguments and any stack trace, and passes it to the abstract log
 * that a subclass implements.
 */
package ad.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

import app.ads.util.Checks;

public abstract class LogTree
{
    /**
     * Per-thread tag set from outside before a call; popTag clears it, so it applies only to the
     * next emitted message on that thread.
     */
    public final ThreadLocal<String> explicitTag;

    public LogTree() {
        this.explicitTag = new ThreadLocal<String>();
    }

    public void info(final String message, final Object... args) {
        Checks.checkParameterNotNull(args, "args");
        this.emit(3, null, message, Arrays.copyOf(args, args.length));
    }

    public void errorWithCause(final Exception ex, final String message, final Object... args) {
        Checks.checkParameterNotNull(args, "args");
        this.emit(6, ex, message, Arrays.copyOf(args, args.length));
    }

    public void error(final String message, final Object... args) {
        Checks.checkParameterNotNull(args, "args");
        this.emit(6, null, message, Arrays.copyOf(args, args.length));
    }

    public void logThrowable(final Throwable t) {
        this.emit(6, t, null, new Object[0]);
    }

    /**
     * Runs String.format over copied arguments; emit calls it only when arguments exist, so a
     * message with a literal percent sign and no arguments is never formatted.
     */
    public String formatMessage(final String message, final Object[] args) {
        Checks.checkParameterNotNull(message, "message");
        Checks.checkParameterNotNull(args, "args");
        final Object[] copy = Arrays.copyOf(args, args.length);
        final String format = String.format(message, Arrays.copyOf(copy, copy.length));
        Checks.requireNotNullMessage(format, "format(...)");
        return format;
    }

    public String popTag() {
        final ThreadLocal<String> explicitTag = this.explicitTag;
        final String tag = explicitTag.get();
        if (tag != null) {
            explicitTag.remove();
        }
        return tag;
    }

    /**
     * Accepts every tag; a subclass can override it to drop messages.
     */
    public boolean isLoggable(final String tag) {
        return true;
    }

    public final void emit(final int priority, final Throwable ex, String message, final Object... args) {
        // The tag is popped before the isLoggable check, so a filtered-out message still uses up
        // the pending tag.
        final String popTag = this.popTag();
        if (!this.isLoggable(popTag)) {
            return;
        }
        // Example: message "Got %d items", args [3] and an exception give "Got 3 items", a
        // newline, then the printed stack trace.
        if (message != null && message.length() != 0) {
            if (!(args.length == 0)) {
                message = this.formatMessage(message, args);
            }
            if (ex != null) {
                final StringWriter out = new StringWriter(256);
                final PrintWriter writer = new PrintWriter(out, false);
                ex.printStackTrace(writer);
                writer.flush();
                final String stackTrace = out.toString();
                Checks.requireNotNullMessage(stackTrace, "toString(...)");
                message = message + "\n" + stackTrace;
            }
        } else {
            // With no message and no throwable there is nothing to write, so the call returns
            // silently.
            if (ex == null) {
                return;
            }
            final StringWriter stackOut = new StringWriter(256);
            final PrintWriter stackWriter = new PrintWriter(stackOut, false);
            ex.printStackTrace(stackWriter);
            stackWriter.flush();
            message = stackOut.toString();
            Checks.requireNotNullMessage(message, "toString(...)");
        }
        this.log(priority, popTag, message);
    }

    public abstract void log(final int priority, final String tag, final String message);
}
