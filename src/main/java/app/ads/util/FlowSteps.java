package app.ads.util;

import ad.workflow.WorkFlow;
import ad.workflow.WorkFlowNode;

/**
 * Moves a WorkFlow on: the next node after the current one that can be entered is entered; when
 * none is left, the flow's finish action runs.
 */
public final class FlowSteps {
    private FlowSteps() {
    }

    public static void next(WorkFlow workFlow) {
        // The scan resumes after the current node. A current node missing from the list gives
        // indexOf -1, so the scan starts again at 0.
        int start = workFlow.currentNode == null ? 0 : workFlow.nodes.indexOf(workFlow.currentNode) + 1;
        for (int i = start; i < workFlow.nodes.size(); i++) {
            WorkFlowNode node = (WorkFlowNode) workFlow.nodes.get(i);
            if (node.canEnter()) {
                workFlow.currentNode = node;
                node.enter(workFlow);
                return;
            }
        }
        // Cleared before onFinish runs, so the finish action sees no current node.
        workFlow.currentNode = null;
        workFlow.onFinish.invoke();
    }
}
