package cab.snapp.deeplink

import android.content.Intent
import app.core.DeepLink
import app.core.DeepLinkPath
import cab.snapp.deeplink.models.types.Host
import cab.snapp.deeplink.models.types.Scheme

/**
 * Turns the intent that opened the launcher activity into the deep link the router tree takes
 * (rootRouter.onNewDeepLink). balydriver://open/main/bimeh?url=https://... gives host OPEN,
 * path1 "main" and path2 "bimeh?url=https://...": the query stays on the last segment, and
 * rawData is the whole link. The intent's extras are the link's extraData.
 */
object DeepLinkParser {

    /** Null when the intent carries no link of one of the app's schemes. */
    @JvmStatic
    fun parse(intent: Intent?): DeepLink? {
        val uri = intent?.data ?: return null
        val scheme = Scheme.of(uri.scheme) ?: return null
        val segments = uri.encodedPath.orEmpty().split('/').filter { it.isNotEmpty() }.toMutableList()
        val query = uri.encodedQuery
        if (query != null && segments.isNotEmpty()) {
            segments[segments.lastIndex] = segments.last() + "?" + query
        }
        val paths = segments.map { DeepLinkPath(it) }
        return DeepLink(
            scheme,
            Host.of(uri.host),
            paths.getOrNull(0),
            paths.getOrNull(1),
            paths.getOrNull(2),
            intent.extras,
        ).setRawData(uri.toString())
    }
}
