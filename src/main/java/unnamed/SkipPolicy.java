package unnamed;

/**
 * Decides whether a class or field should be skipped.
 */
public interface SkipPolicy {

    /**
     * Returning true excludes the whole class; shouldSkipField decides for single fields.
     */
    boolean shouldSkipClass(Class<?> clazz);

    boolean shouldSkipField(fe3 field);
}
