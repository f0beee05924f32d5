package mail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What marking all mail read does once the last message is flagged seen on the server: nothing
 * more, since the screen already shows every message read.
 */
public final class MarkSeenAction implements Function0<Unit> {
    /**
     * A single shared instance is enough, since it holds no state.
     */
    public static final MarkSeenAction INSTANCE = new MarkSeenAction();

    @Override
    public Unit invoke() {
        // Returns Unit and does nothing else.
        return Unit.INSTANCE;
    }
}
