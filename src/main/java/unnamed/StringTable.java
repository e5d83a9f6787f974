/*
 * Looks up integer indices for strings and for qualified class names, the latter with an extra
 * flag.
 */
package unnamed;

public interface StringTable {
    int getStringIndex(@NotNull final String s);
    
    int getQualifiedClassNameIndex(@NotNull final String s, final boolean b);
}
