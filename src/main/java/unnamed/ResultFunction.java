/*
 * Adapts an AnnotationResolvers.Resolver to Function1. invoke casts its argument to
 * AnnotationOwner, so any other type throws ClassCastException.
 */
package unnamed;

public class ResultFunction implements Function1 {
    public final AnnotationResolvers.Resolver resolver;

    public ResultFunction(AnnotationResolvers.Resolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Object invoke(Object annotationOwner) {
        return AnnotationResolvers.Resolver.resolve(this.resolver, (AnnotationOwner) annotationOwner);
    }
}
