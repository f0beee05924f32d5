/*
 * Holds one shared constant, DEFAULT_EXECUTOR, which PriorityThreadFactory stores as its policy.
 */
package app.thread;

import common.RequestState;

public interface ExecutorConstants {
     RequestState DEFAULT_EXECUTOR = new RequestState(13);
}
