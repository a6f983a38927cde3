/*
 * Turns a GetBackendEnvironment HTTP call into a response: failures go to
 * throwGetBackendEnvironmentError, and a successful JSON body is parsed into a builder before it
 * is built.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.GetBackendEnvironmentResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetBackendEnvironmentOperationDeserializer : HttpDeserializer.NonStreaming<GetBackendEnvironmentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetBackendEnvironmentResponse {
        val response = call.response
        // That helper returns Nothing, so the lines below run only for success statuses.
        if (!response.status.isSuccess()) throwGetBackendEnvironmentError(context, call, payload)
        val builder = GetBackendEnvironmentResponse.Builder()
        // A null payload skips parsing but still reaches correctErrors and build.
        payload?.let {deserializeGetBackendEnvironmentOperationBody(builder, it)}
        builder.correctErrors()
        return builder.build()
    }
}
