/*
 * Turns a StartDeployment HTTP call into a StartDeploymentResponse. A non-success status goes to
 * throwStartDeploymentError, which never returns. Otherwise the JSON body fills a builder that is
 * then built.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.StartDeploymentResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class StartDeploymentOperationDeserializer : HttpDeserializer.NonStreaming<StartDeploymentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): StartDeploymentResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwStartDeploymentError(context, call, payload)

        val builder = StartDeploymentResponse.Builder()
        // A null payload skips body parsing, so builder fields stay unset before correctErrors and
        // build run.
        payload?.also { deserializeStartDeploymentOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
