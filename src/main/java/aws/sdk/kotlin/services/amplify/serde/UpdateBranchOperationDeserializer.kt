/*
 * Turns a finished UpdateBranch HTTP call into an UpdateBranchResponse, handing any non-success
 * status to throwUpdateBranchError, which always throws.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.UpdateBranchResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateBranchOperationDeserializer : HttpDeserializer.NonStreaming<UpdateBranchResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateBranchResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwUpdateBranchError(context, call, payload)
        }
        val builder = UpdateBranchResponse.Builder()
        // A null payload leaves the builder's fields unset instead of failing.
        if (payload != null) {
            deserializeUpdateBranchOperationBody(builder, payload)
        }
        builder.correctErrors()

        return builder.build()
    }
}
