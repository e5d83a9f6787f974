package unnamed

import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path

import kotlin.io.path.CopyActionResult
import kotlin.io.path.ExperimentalPathApi
import kotlin.io.path.isDirectory

@OptIn(ExperimentalPathApi::class)
internal object PathCopier : PathCopyStrategy {
    override fun Path.copyToIgnoringExistingDirectory(target: Path, followLinks: Boolean): CopyActionResult {
        val linkOptions = LinkOptionsMapper.toLinkOptions(followLinks)
        // An existing target directory is kept when the source is also a directory, so copying
        // merges into it. Every other case is copied.
        if (!this.isDirectory(*linkOptions) || !target.isDirectory(LinkOption.NOFOLLOW_LINKS)) {
            Files.copy(this, target, *linkOptions)
        }
        return CopyActionResult.CONTINUE
    }
}
