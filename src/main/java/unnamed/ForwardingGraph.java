/*
 * Base for graphs that wrap another NodeGraph: a subclass supplies only delegate(). Each query
 * calls delegate() again rather than keeping the graph in a field.
 */
package unnamed;

import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.graph.ElementOrder;

import java.util.Set;

/**
 * Graph that answers every query by asking {@link #delegate()}.
 */
public abstract class ForwardingGraph<N> extends AbstractNodeGraph<N> {

  /**
   * Its value at the moment of a query is the graph that answers that query.
   */
  public abstract NodeGraph<N> delegate();

  @Override
  public Set<N> nodes() {
    return delegate().nodes();
  }

  @Override
  public boolean isDirected() {
    return delegate().isDirected();
  }

  @Override
  public boolean allowsSelfLoops() {
    return delegate().allowsSelfLoops();
  }

  @Override
  public ElementOrder<N> nodeOrder() {
    return delegate().nodeOrder();
  }

  @Override
  public Set<N> adjacentNodes(N node) {
    return delegate().adjacentNodes(node);
  }

  @Override
  public Set<N> predecessors(N node) {
    return delegate().predecessors(node);
  }

  @Override
  public Set<N> successors(N node) {
    return delegate().successors(node);
  }

  @Override
  public int degree(N node) {
    return delegate().degree(node);
  }

  @Override
  public int inDegree(N node) {
    return delegate().inDegree(node);
  }

  @Override
  public int outDegree(N node) {
    return delegate().outDegree(node);
  }

  @Override
  public boolean hasEdgeConnecting(N nodeU, N nodeV) {
    return delegate().hasEdgeConnecting(nodeU, nodeV);
  }

  /**
   * Derived from the size of delegate().edges() rather than from a count method on the delegate; a
   * graph with the edges a-b and b-c yields 2.
   */
  @Override
  public long edgeCount() {
    return delegate().edges().size();
  }
}
