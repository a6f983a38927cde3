// Replacement written for this project: the members of the client runtime that the library calls.
package aws.smithy.kotlin.runtime

import aws.smithy.kotlin.runtime.http.HttpResponse

@DslMarker
public annotation class SdkDsl

public open class ServiceException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    public var errorCode: String? = null
    public var errorMessage: String? = null
    public var protocolResponse: HttpResponse? = null
}
