package unnamed;

/** A collection of information about the current build. */
public final class BuildInfo {

  /**
   * Compile-time constants are inlined into callers, so changing them needs those callers
   * recompiled.
   */
  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "unspecified";
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.google.firebase.dynamiclinks.ktx";
}
