package unnamed

/**
 * Capability key under which a module's resolution anchor provider is stored.
 */
val resolutionAnchorKey = CapabilityKey<ResolutionAnchorProvider>("ResolutionAnchorProvider")

/**
 * Returns the module that the registered provider gives as the resolution anchor for this module,
 * or null if no provider is registered or it gives none.
 */
fun Module.getResolutionAnchorIfAny(): Module? =
    getCapability(resolutionAnchorKey)?.getResolutionAnchor(this)
