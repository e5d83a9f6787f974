/*
 * A subclass of CaseBase whose only constructor is private, so code outside this class cannot
 * create one.
 */
package unnamed

class HiddenCase private constructor() : CaseBase()
