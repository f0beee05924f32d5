/*
 * Contract for one workflow step: canEnter decides whether the step runs, and enter performs it.
 */
package ad.workflow;

public interface WorkFlowNode {
    void enter(WorkFlow workFlow);

    boolean canEnter();
}
