/*
 * Builds the result of an untag call. Any non-success status is handed to throwUntagResourceError,
 * which returns Nothing and so always throws. A success yields an empty response without reading
 * the body.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.UntagResourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class UntagResourceOperationDeserializer : HttpDeserializer.NonStreaming<UntagResourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UntagResourceResponse {
        if (!call.response.status.isSuccess()) {
            throwUntagResourceError(context, call, payload)
        }

        val builder = UntagResourceResponse.Builder()

        builder.correctErrors()
        return builder.build()
    }
}
