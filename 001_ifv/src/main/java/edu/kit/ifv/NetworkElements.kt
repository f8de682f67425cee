package edu.kit.ifv

import org.jgrapht.Graph
import org.jgrapht.alg.connectivity.KosarajuStrongConnectivityInspector
import org.jgrapht.graph.AsSubgraph
import org.jgrapht.graph.DirectedPseudograph

data class NetworkElements(
    val connectors: List<VisumConnector>,
    val nodes: List<VisumNode>,
    val links: List<VisumLink>,
    val zones: List<VisumZone>,
) {
    /**
     * The nodes and links as a directed graph, kept to its largest strongly connected part, so
     * every node can reach every other.
     */
    val connectedRoadNetwork: Graph<VisumNode, LinkInfo> by lazy {
        val graph = DirectedPseudograph<VisumNode, LinkInfo>(LinkInfo::class.java)
        nodes.forEach { graph.addVertex(it) }
        links.forEach { graph.addEdge(it.from, it.to, it.linkInfo) }
        val connected = KosarajuStrongConnectivityInspector(graph).stronglyConnectedSets().maxByOrNull { it.size } ?: emptySet()
        AsSubgraph(graph, connected)
    }
}
