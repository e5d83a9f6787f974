/*
 * Has no members, and its private constructor blocks instantiation from outside the class.
 */
package unnamed;

public final class StaticHolder {

  private StaticHolder() {}
}
