package unnamed

/**
 * Sealed base class without members.
 */
public sealed class NonInstantiable
