/*
 * An Iterator of Double whose final next() delegates to nextDouble(), which subclasses implement.
 */
package unnamed

public abstract class DoubleIterator : Iterator<Double> {
    override final fun next() = nextDouble()
    public abstract fun nextDouble(): Double
}
