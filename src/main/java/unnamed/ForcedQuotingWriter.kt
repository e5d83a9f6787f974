/*
 * Prints a value in quotes only when forceQuoting is set, and plain otherwise.
 */
package unnamed

class ForcedQuotingWriter(writer: TextWriter, private val forceQuoting: Boolean) : ValuePrinter(writer) {
	override fun printQuoted(value: String) {
		if (forceQuoting) super.printQuoted(value) else super.print(value)
	}
}
