/*
 * Turns a StartJob HTTP call into a StartJobResponse. A non-success status goes to
 * throwStartJobError, otherwise the optional JSON body fills a builder.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.StartJobResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class StartJobOperationDeserializer : HttpDeserializer.NonStreaming<StartJobResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartJobResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwStartJobError(context, call, payload)

        val builder = StartJobResponse.Builder()
        payload?.also { deserializeStartJobOperationBody(builder, it) }
        // correctErrors is called on the builder before build, whether or not a payload was
        // parsed.
        builder.correctErrors()
        return builder.build()
    }
}
