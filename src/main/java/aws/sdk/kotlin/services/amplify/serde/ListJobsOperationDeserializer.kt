/*
 * Converts a ListJobs HTTP call into a ListJobsResponse, handing failures and body parsing to
 * throwListJobsError and deserializeListJobsOperationBody.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.ListJobsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListJobsOperationDeserializer : HttpDeserializer.NonStreaming<ListJobsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListJobsResponse {
        val response = call.response
        // The error function returns Nothing, so a non-success status never reaches the builder.
        if (!response.status.isSuccess()) {
            throwListJobsError(context, call, payload)
        }
        val builder = ListJobsResponse.Builder()
        // With no payload, the response is built from an empty builder.
        if (payload != null) {
            deserializeListJobsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
