/*
 * Registers one callback for each of the four file-tree visit events: file visited, file visit
 * failed, before a directory and after a directory. Each callback returns a FileVisitResult that
 * steers the walk, and the post-directory callback receives a nullable IOException.
 */
package unnamed

import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.nio.file.attribute.BasicFileAttributes

@SinceKotlin("2.1")
@WasExperimental(PathApiMarker::class)
interface PathVisitListener {
    /**
     * 监听 visitFileFailed 事件
     */
    fun onVisitFileFailed(listener: (Path, IOException) -> FileVisitResult)
    
    /**
     * 监听 visitFile 事件
     */
    fun onVisitFile(listener: (Path, BasicFileAttributes) -> FileVisitResult)
    
    /**
     * 监听 preVisitDirectory 事件
     */
    fun onPreVisitDirectory(listener: (Path, BasicFileAttributes) -> FileVisitResult)
    
    /**
     * 监听 postVisitDirectory 事件
     */
    fun onPostVisitDirectory(listener: (Path, IOException?) -> FileVisitResult)
}
