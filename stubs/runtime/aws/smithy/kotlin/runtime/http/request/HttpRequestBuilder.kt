// Replacement written for this project: the request builder of the client runtime that the library calls.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class HttpRequestBuilder {
    public var method: HttpMethod = HttpMethod.GET
    public val url: UrlBuilder = UrlBuilder()
    public val headers: Headers = Headers()
    public var body: HttpBody = HttpBody.Empty
}

public fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}

/**
 * Builds only the path and the query, while the runtime's URL builder also carries a scheme, host,
 * port and fragment.
 */
public class UrlBuilder {
    public val path: PathBuilder = PathBuilder()
    public val parameters: ParametersBuilder = ParametersBuilder()

    public val encodedPathAndQuery: String
        get() = path.segments.joinToString("") { "/$it" } +
            parameters.pairs.joinToString("&", prefix = if (parameters.pairs.isEmpty()) "" else "?") { "${it.first}=${it.second}" }
}

public class PathBuilder {
    internal val segments = mutableListOf<String>()

    public fun encodedSegments(block: MutableList<String>.() -> Unit) {
        segments.block()
    }
}

public class ParametersBuilder {
    internal val pairs = mutableListOf<Pair<String, String>>()

    public fun decodedParameters(encoding: PercentEncoding, block: DecodedParameters.() -> Unit) {
        DecodedParameters(encoding).block()
    }

    public inner class DecodedParameters(private val encoding: PercentEncoding) {
        public fun add(key: String, value: String) {
            pairs.add(encoding.encode(key) to encoding.encode(value))
        }

        public fun addAll(key: String, values: List<String>) {
            values.forEach { add(key, it) }
        }
    }
}
