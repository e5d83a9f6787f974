/*
 * Singleton whose toString prints kotlin.Unit, like Unit's.
 */
package unnamed

public object UnitObject {
    override fun toString(): String = "kotlin.Unit"
}
