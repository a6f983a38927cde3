/*
 * Turns an error response into an UnauthorizedException: a fresh builder is filled from the JSON
 * payload when there is one, then corrected and built, so a response with no body still yields an
 * exception object.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.UnauthorizedException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class UnauthorizedExceptionDeserializer : HttpDeserializer.NonStreaming<UnauthorizedException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UnauthorizedException {
        val builder = UnauthorizedException.Builder()

        if (payload != null) {
            deserializeUnauthorizedExceptionError(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
