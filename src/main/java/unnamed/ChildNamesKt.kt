package unnamed

/**
 * Appends [segment] to this qualified name.
 *
 * @receiver QualifiedName
 * @param segment String
 * @return QualifiedName
 */
internal fun QualifiedName.child(segment: String): QualifiedName {
  // The plain string is wrapped as an identifier segment before it is appended.
  return this.child(NameSegment.identifier(segment))
}

/**
 * Appends [segment] to this unsafe qualified name and converts the result to a safe one.
 *
 * @receiver UnsafeQualifiedName
 * @param segment String
 * @return QualifiedName
 */
internal fun UnsafeQualifiedName.childSafe(segment: String): QualifiedName {
  // The conversion to a safe name happens only after the segment is appended.
  return this.child(NameSegment.identifier(segment)).toSafe()
}
