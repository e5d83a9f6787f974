/*
 * Static factory that builds, through ei1.intoSet, a binding for a new anonymous b74.
 */
package unnamed;

public class SetBindingsProvider {
    private SetBindingsProvider() {
    }

    public static ei1<?> create(){
        return ei1.intoSet(new b74() {
        }, b74.class);
    }
}
