package unnamed

/**
 * An interface that is used to provide delegates for properties.
 */
@SinceKotlin("1.4")
fun interface DelegateProvider<in T, out D> {
    
    /**
     * Wrapper function that is called from the generated code.
     * Returns the delegate for a property.
     * @param thisRef the object from which this method is called
     * @param property the metadata for the property
     */
    public operator fun provideDelegate(thisRef: T, property: KCallable<*>): D
}
