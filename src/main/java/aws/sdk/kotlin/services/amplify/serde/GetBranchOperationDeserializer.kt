/*
 * Turns a GetBranch HTTP call into a GetBranchResponse, sending non-success statuses to
 * throwGetBranchError and parsing any body into the builder.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.GetBranchResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class GetBranchOperationDeserializer : HttpDeserializer.NonStreaming<GetBranchResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetBranchResponse {
        val response = call.response
        // The status check comes before body parsing and hands over the raw payload so the error
        // path can read the error body.
        if (!response.status.isSuccess()) throwGetBranchError(context, call, payload)
        val builder = GetBranchResponse.Builder()
        // With no payload the builder stays empty yet still goes through correctErrors and build.
        payload?.let {deserializeGetBranchOperationBody(builder, it)}
        builder.correctErrors()
        return builder.build()
    }
}
