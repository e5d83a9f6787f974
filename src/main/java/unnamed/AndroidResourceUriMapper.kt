/*
 * Rewrites android.resource URIs that name a resource by type and name into the numeric-id form
 * for the same package, and returns null for every other URI.
 */
package unnamed

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri

class AndroidResourceUriMapper : ResourceDecoder<Uri, Uri> {

    private fun Uri.isApplicable() = scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
            && !authority.isNullOrBlank()
            && pathSegments.size == 2

    override fun map(data: Uri, options: CacheOptions): Uri? {
        if (!data.isApplicable()) return null

        val packageName = data.authority.orEmpty()
        val res = options.context.packageManager.getResourcesForApplication(packageName)
        // Only exactly two segments pass the check, for example /drawable/icon, where the first is
        // the type and the second the name.
        val (type, name) = data.pathSegments
        val id = res.getIdentifier(name, type, packageName)
        check(id != Resources.ID_NULL) { "Invalid android.resource URI: $data" }

        return Uri.parse("android.resource://$packageName/$id")
    }
}
