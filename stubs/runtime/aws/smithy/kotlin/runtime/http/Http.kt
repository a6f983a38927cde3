// Replacement written for this project: the HTTP types of the client runtime that the library calls.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

public enum class HttpMethod { GET, POST, DELETE }

public sealed class HttpBody {
    public object Empty : HttpBody()
    public class Bytes(public val bytes: ByteArray) : HttpBody()

    public companion object {
        public fun fromBytes(bytes: ByteArray?): HttpBody = if (bytes == null || bytes.isEmpty()) Empty else Bytes(bytes)
    }
}

public data class HttpStatusCode(public val value: Int)

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/**
 * Keeps one value per name, matched without regard to case, while the runtime's headers can hold
 * several values for one name.
 */
public class Headers {
    private val values = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)

    public val entries: Set<Map.Entry<String, String>> get() = values.entries

    public operator fun get(name: String): String? = values[name]

    public operator fun set(name: String, value: String) {
        values[name] = value
    }

    public fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }
}

public data class HttpResponse(public val status: HttpStatusCode, public val headers: Headers, public val body: HttpBody)

public data class HttpCall(public val response: HttpResponse)
