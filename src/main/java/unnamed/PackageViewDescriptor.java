/*
 * Read-only contract for a package view: getFqName, its fragments, module, member scope and
 * emptiness.
 */
package unnamed;

import java.util.List;

public interface PackageViewDescriptor extends z72 {

    @dt6
    oq3 getFqName();

    @dt6
    List<p37> getFragments();

    boolean isEmpty();

    @dt6
    ue6 getModule();

    @dt6
    wb6 getMemberScope();
}
