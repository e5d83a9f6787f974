package unnamed

import kotlin.contracts.ContractsDsl
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind

/**
 * The entry point for all kinds of contract effects accepted in [contract] expression.
 */
@ContractsDsl @SinceKotlin("1.3") @ExperimentalContracts
public interface ContractBuilder {
    /**
     * Describes a possibly returned value from a function annotated with contract.
     * Use function [returnsNotNull] to specify that a function never returns null.
     * */
    @ExperimentalContracts
    public fun returns(): Returns
    /**
     * Describes a possibly returned value from a function annotated with contract.
     * Use function [returnsNotNull] to specify that a function never returns null.
     * */
    @ExperimentalContracts
    public fun returns(value: Any?): Returns
    /** Describes that a function never returns 'null'. */
    @ExperimentalContracts
    public fun returnsNotNull(): ExperimentalMarker
    /**
     * Describes a callable reference, a lambda or an anonymous object that is passed to current function as a parameter,
     * and how many times the callable reference can be invoked.
     * Valid only for functions having at least one parameter of function type.
     */
    @ExperimentalContracts
    public fun <R> ResultHolder<R>.callsInPlace(kind: InvocationKind = InvocationKind.UNKNOWN): CallsInPlace
}
