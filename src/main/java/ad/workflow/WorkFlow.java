/*
 * Holds the state of one run through workflow nodes: the ordered node list, the node now active,
 * and the action kept as onFinish. Nodes advance it by calling FlowSteps.next.
 */
package ad.workflow;

import java.util.List;

import app.ads.util.Checks;

import app.callback.SwitchAction;

import kotlin.jvm.functions.Function0;

public final class WorkFlow {
    public WorkFlowNode currentNode = null;
    public final List nodes;
    public final Function0 onFinish;

    public WorkFlow(List nodes, SwitchAction switchAction) {
        Checks.checkParameterNotNull(nodes, "nodes");
        this.nodes = nodes;
        this.onFinish = switchAction;
    }
}
