package unnamed

import kotlin.reflect.jvm.internal.impl.km.KmEffectInvocationKind
import kotlin.reflect.jvm.internal.impl.km.KmEffectType

/**
 * 契约中的一个效果：类型、调用次数、构造参数及可选的结论。
 *
 * An effect of a contract: its type, invocation kind, constructor arguments and an optional conclusion.
 */
@EffectApi
class Effect(
    var type: KmEffectType,
    var invocationKind: KmEffectInvocationKind?,
) {
    /**
     * 效果的结论，未设置时为空。
     *
     * Conclusion of the effect, null if not set.
     */
    var conclusion: EffectExpression? = null

    /**
     * 构造函数调用参数的列表。
     *
     * Contains list of constructor call arguments.
     */
    val constructorArguments: MutableList<EffectExpression> = ArrayList(1)
}
