/*
 * Compares a region of one character sequence with a region of another, optionally ignoring case.
 * When both are Strings it defers to String.regionMatches; otherwise it walks both sequences one
 * char at a time.
 */
package unnamed;

public class CharSequences {
    public static boolean regionMatches(CharSequence charSequence, boolean ignoreCase, int thisOffset, CharSequence other, int otherOffset, int length) {
        if (!(charSequence instanceof String) || !(other instanceof String)) {
            while (true) {
                int remaining = length - 1;
                // The loop returns true once length counts down to zero, so a length of zero or
                // less matches at once. Offsets past either end make charAt throw instead of
                // returning false.
                if (length > 0) {
                    int thisIndex = thisOffset + 1;
                    char thisChar = charSequence.charAt(thisOffset);
                    int otherIndex = otherOffset + 1;
                    char otherChar = other.charAt(otherOffset);
                    if (thisChar != otherChar) {
                        if (!ignoreCase) {
                            return false;
                        }
                        // A mismatch is forgiven when either the upper-case or the lower-case
                        // forms agree; for example 'a' and 'A' both become 'A'.
                        if (Character.toUpperCase(thisChar) != Character.toUpperCase(otherChar)
                                && Character.toLowerCase(thisChar) != Character.toLowerCase(otherChar)) {
                            return false;
                        }
                    }
                    otherOffset = otherIndex;
                    thisOffset = thisIndex;
                    length = remaining;
                } else {
                    return true;
                }
            }
        } else {
            return ((String) charSequence).regionMatches(ignoreCase, thisOffset, (String) other, otherOffset, length);
        }
    }
}
