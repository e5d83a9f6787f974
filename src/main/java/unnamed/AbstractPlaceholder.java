/*
 * Empty abstract class that carries only annotations and declares no members.
 */
package unnamed;

@yy2
@l04(emulated = true)
public abstract class AbstractPlaceholder {
}
