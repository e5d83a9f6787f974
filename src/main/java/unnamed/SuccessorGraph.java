package unnamed;

/**
 * Only outgoing edges are exposed; predecessors cannot be asked for here.
 */
@ApiMarker
public interface SuccessorGraph<N> {
   /**
    * Returns the nodes to which there is an edge from {@code node}.
    */
   Iterable<? extends N> successors(N node);
}
