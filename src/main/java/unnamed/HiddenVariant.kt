/*
 * A subclass of VariantBase whose only constructor is private, so code outside this class cannot
 * create one.
 */
package unnamed

class HiddenVariant private constructor() : VariantBase()
