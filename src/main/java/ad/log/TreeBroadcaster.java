/*
 * Forwards every logging call to each tree in TreeRegistry.allTrees, giving each tree its own copy
 * of the arguments so each runs its own emit. setTag writes the tag into every tree's
 * thread-local, so each tree's next message on this thread carries it; with no trees planted,
 * calls do nothing.
 */
package ad.log;

import java.util.Arrays;

import app.ads.util.Checks;

public final class TreeBroadcaster extends LogTree {
    @Override
    public final void info(String message, final Object... args) {
        Checks.checkParameterNotNull(args, "args");
        // The volatile array is read once when the loop starts, so a replacement during the loop
        // does not change which trees get this message.
        for (final LogTree tree : TreeRegistry.allTrees) {
            tree.info(message, Arrays.copyOf(args, args.length));
        }
    }

    @Override
    public final void errorWithCause(final Exception ex, String format, final Object... args) {
        Checks.checkParameterNotNull(args, "args");
        for (final LogTree tree : TreeRegistry.allTrees) {
            tree.errorWithCause(ex, format, Arrays.copyOf(args, args.length));
        }
    }

    @Override
    public final void error(String message, final Object... args) {
        Checks.checkParameterNotNull(args, "args");
        for (final LogTree tree : TreeRegistry.allTrees) {
            tree.error(message, Arrays.copyOf(args, args.length));
        }
    }

    @Override
    public final void logThrowable(final Throwable t) {
        for (final LogTree tree : TreeRegistry.allTrees) {
            tree.logThrowable(t);
        }
    }

    @Override
    public final void log(final int priority, final String tag, final String message) {
        Checks.checkParameterNotNull(message, "message");
        // Output goes through the planted trees and not through this method, so any call here ends
        // in AssertionError.
        throw new AssertionError();
    }

    public final void setTag(final String tag) {
        Checks.checkParameterNotNull(tag, "tag");
        for (final LogTree logTree : TreeRegistry.allTrees) {
            logTree.explicitTag.set(tag);
        }
    }

    public final TreeBroadcaster tag(final String tag) {
        this.setTag(tag);
        return this;
    }

    public final void error(final Throwable t) {
        this.logThrowable(t);
    }

    public final void error(final Exception ex, final String message, final Object... args) {
        this.errorWithCause(ex, message, args);
    }
}
