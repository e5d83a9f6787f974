/*
 * Type-constructor marker that also exposes its TypeArgument projection, marked NotNull.
 */
package unnamed;

public interface ProjectionProvider extends TypeConstructorBase, CapturedTypeMarker {
    @NotNull
    TypeArgument getProjection();
}
