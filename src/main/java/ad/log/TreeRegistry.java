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

    static {
        broadcast = new TreeBroadcaster();
        planted = new ArrayList<LogTree>();
        TreeRegistry.allTrees = new LogTree[0];
    }
}
