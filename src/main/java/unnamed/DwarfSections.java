/*
 * Finds DWARF debug sections by name in the section headers of a tz2 and bundles them into one
 * immutable object. Only from builds instances, and the constructor takes its arguments in a
 * different order from the field order.
 */
package unnamed;

import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.base.Optional;

/**
 * Holds the debug sections looked up by name in a binary's section headers.
 */
public class DwarfSections {
  public final sz2 debugInfo;
  public final sz2 debugAbbrev;
  public final sz2 debugStr;
  /**
   * Null when the binary has no .debug_ranges section, because from passes ranges.orNull().
   */
  public final sz2 debugRanges;
  public final sz2 debugLine;

  /**
   * Takes line before ranges, unlike the field order, so callers must pass the arguments in this
   * sequence.
   */
  public DwarfSections(
      sz2 debugInfo,
      sz2 debugAbbrev,
      sz2 debugStr,
      sz2 debugLine,
      sz2 debugRanges) {
    this.debugInfo = debugInfo;
    this.debugAbbrev = debugAbbrev;
    this.debugStr = debugStr;
    this.debugRanges = debugRanges;
    this.debugLine = debugLine;
  }

  public static Optional<DwarfSections> from(tz2 elf) {
    Optional<sz2> info = elf.getHeaderByName(".debug_info");
    Optional<sz2> abbrev = elf.getHeaderByName(".debug_abbrev");
    Optional<sz2> str = elf.getHeaderByName(".debug_str");
    // debug_ranges is optional
    Optional<sz2> ranges = elf.getHeaderByName(".debug_ranges");
    Optional<sz2> line = elf.getHeaderByName(".debug_line");
    // Info, abbrev, str and line are all required, so if any one is missing the result is absent
    // rather than partial.
    if (info.isPresent() && abbrev.isPresent() && str.isPresent() && line.isPresent()) {
      return Optional.of(
          new DwarfSections(
              info.get(),
              abbrev.get(),
              str.get(),
              line.get(),
              ranges.orNull()));
    }
    return Optional.absent();
  }
}
