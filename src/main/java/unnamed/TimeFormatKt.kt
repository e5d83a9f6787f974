/*
 * Formats seconds as zero-padded minutes:seconds text; 125 gives "02:05" and 6000 gives "100:00".
 */
package unnamed

fun Int.formatToMMSS(): String {
    require(this >= 0) { "秒数不能为负数" }
    val minutes = this / 60
    val remainingSeconds = this % 60
    return "${minutes.toString().padStart(2, '0')}:${remainingSeconds.toString().padStart(2, '0')}"
}
