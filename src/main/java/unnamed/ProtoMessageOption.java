/*
 * Adds no members to BaseTransformer and serves only as a narrower type.
 */
package unnamed;

public interface ProtoMessageOption extends BaseTransformer {
}
