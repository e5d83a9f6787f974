/*
 * Builds a Json instance that, on construction, dumps its serializers module into a collector set
 * up with the array-polymorphism and class-discriminator settings, skipping this for an empty
 * module.
 */
package unnamed

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

internal class ValidatingJson(
    configuration: JsonConfiguration,
    module: SerializersModule
) : JsonImpl(configuration, module) {

    init {
        validateConfiguration()
    }

    private fun validateConfiguration() {
        // Nothing to validate when no serializers are registered
        if (serializersModule == EmptySerializersModule()) {
            return
        }

        val collector = DumpCollector(configuration.useArrayPolymorphism, configuration.classDiscriminator)
        serializersModule.dumpTo(collector)
    }
}
