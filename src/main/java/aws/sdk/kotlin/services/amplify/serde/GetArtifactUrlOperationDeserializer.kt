/*
 * Turns a GetArtifactUrl HTTP response into a GetArtifactUrlResponse. Non-success statuses go to
 * throwGetArtifactUrlError. Otherwise any body is parsed into a builder, which is then finalized
 * and built.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.GetArtifactUrlResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetArtifactUrlOperationDeserializer : HttpDeserializer.NonStreaming<GetArtifactUrlResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetArtifactUrlResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwGetArtifactUrlError(context, call, payload)
        val builder = GetArtifactUrlResponse.Builder()
        // A null payload gives a response with no body fields set.
        payload?.let { deserializeGetArtifactUrlOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
