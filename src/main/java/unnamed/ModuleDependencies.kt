/*
 * Gives ModuleDependencyProvider dependency collections fixed at construction, without computing
 * anything itself.
 */
package unnamed

internal class ModuleDependencies(
    override val allDependencies: List<ModuleDependencyItem>,
    override val modulesWhoseInternalsAreVisible: Set<ModuleDependencyItem>,
    override val directExpectedByDependencies: List<ModuleDependencyItem>,
    private val allExpectedByDependencies: Set<ModuleDependencyItem>,
) : ModuleDependencyProvider
