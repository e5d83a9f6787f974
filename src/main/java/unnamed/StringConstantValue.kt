/*
 * Wraps a string constant, prints it in double quotes, and reports the module's built-in String
 * type.
 */
package unnamed

class StringConstantValue(value: String) : ConstantValue<String>(value) {
    override fun toString() = "\"$value\""

    override fun getType(module: ModuleDescriptor): KotlinType = module.builtIns.stringType
}
