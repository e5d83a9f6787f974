/*
 * Maps type parameters to type arguments by position for a type substitution; a key resolves only
 * when it declares a type parameter whose slot in the parameters array holds the same type
 * constructor.
 */
package unnamed

internal class ParameterArgumentSubstitution(val parameters: Array<TypeParameter>, val arguments: Array<TypeArgument>, private val approximateContravariant: Boolean = false) : TypeSubstitution() {

  /**
   * The list overload always leaves contravariant approximation off.
   */
  constructor(parameters: List<TypeParameter>, argumentsList: List<TypeArgument>) : this(parameters.toTypedArray(), argumentsList.toTypedArray())

  /**
   * Empty depends only on arguments, even if parameters were supplied.
   */
  override val isEmpty: Boolean
    get() = arguments.isEmpty()

  // Only substitutes type parameters whose index and constructor match a known parameter
  override fun get(key: KotlinTypeWrapper): TypeArgument?  {
    val parameter = (key.constructor.declarationDescriptor as? TypeParameter) ?: return null
    val index = parameter.index
    return when {
      // A parameter from another declaration that shares the index fails the constructor check and
      // gets null.
      index < parameters.size && parameters[index].typeConstructor == parameter.typeConstructor -> arguments[index]
      else -> null
    }
  }

  override fun approximateContravariantCapturedTypes(): Boolean = approximateContravariant
}
