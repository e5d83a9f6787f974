/*
 * Collects method signatures through a nested builder DSL. ClassScope.function runs a block on a
 * FunctionScope, which records parameter and return types with positional qualifiers. It then
 * stores the formatted signature key with a MethodSignature in one shared map, which build returns
 * as is.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

/**
     * Builds a map from method signatures to their return and parameter qualifiers.
     */
internal class SignatureMapBuilder {
    /**
     * Keys come from SignatureFormatter.signature, so a repeated class, name and descriptor
     * replaces the earlier entry.
     */
    private val functions = mutableMapOf<String, MethodSignature>()

    fun build(): Map<String, MethodSignature> = functions

    inner class ClassScope(val className : String) {
        inner class FunctionScope(val functionName : String, val defaultValue : String?) {
            private val parameterTypes = mutableListOf<Pair<String, TypeQualifiers?>>()
            /**
             * If returns is never called, the return type stays "V" with no qualifiers.
             */
            private var returnType : Pair<String, TypeQualifiers?> = "V" to null

            fun parameter(type: String, vararg qualifiers: TypeQualifier) {
                // Qualifiers are keyed by position, so parameter("T", a, b) gives {0: a, 1: b},
                // and no qualifiers gives null.
                parameterTypes.add(type to if (qualifiers.isEmpty()) null else TypeQualifiers(qualifiers.withIndex().associate { it.index to it.value }))
            }

            fun returns(type: String, vararg qualifiers: TypeQualifier) {
                // Unlike parameter, this wraps even an empty qualifier list, giving an empty
                // TypeQualifiers rather than null.
                returnType = type to TypeQualifiers(qualifiers.withIndex().associate { it.index to it.value } )
            }

            @Suppress("unused")
            fun returns(type: JvmPrimitiveType) {
                returnType = type.desc to null
            }

           fun build(): Pair<String, MethodSignature> {
                // The key joins the class name with a descriptor built from the function name, the
                // parameter types in call order and the return type.
                return SignatureFormatter.signature(
                    className,
                    SignatureFormatter.jvmDescriptor(functionName, parameterTypes.map { it.first }, returnType.first)
                ) to MethodSignature(
                    returnType.second,
                    parameterTypes.map { it.second },
                    defaultValue
                )
            }
        }
        fun function(name : String, defaultValue : String? = null, block : FunctionScope.() -> Unit)  {
            val scope = FunctionScope(name, defaultValue)
                scope.block()
            // The block has already run here, so every parameter and returns call is part of the
            // stored entry.
            functions += scope.build()
        }
    }
}
