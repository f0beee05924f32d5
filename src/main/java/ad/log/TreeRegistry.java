package ad.log;

import java.util.ArrayList;

public abstract class TreeRegistry
{
    public static final TreeBroadcaster broadcast;
    public static final ArrayList<LogTree> planted;
    /**
     * Read without locking. It starts empty, so broadcasts reach no tree until replaced.
     */
    public static volatile LogTree[] allTrees;
    /**
     * The broadcaster under the name its callers use.
     */
    public static final TreeBroadcaster tree;

    static {
        broadcast = new TreeBroadcaster();
        planted = new ArrayList<LogTree>();
        TreeRegistry.allTrees = new LogTree[0];
        tree = broadcast;
    }

    /**
     * Sets a one-shot tag for the next message on this thread and returns the broadcaster.
     */
    public static TreeBroadcaster tag(final String tag) {
        return broadcast.tag(tag);
    }
}
