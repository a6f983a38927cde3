/*
 * Turns a ListWebhooks HTTP response into a ListWebhooksResponse. Non-success statuses go to
 * throwListWebhooksError, and success bodies go to deserializeListWebhooksOperationBody.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.ListWebhooksResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListWebhooksOperationDeserializer : HttpDeserializer.NonStreaming<ListWebhooksResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListWebhooksResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwListWebhooksError(context, call, payload)
        val builder = ListWebhooksResponse.Builder()
        // The body parser runs only for a non-null payload; correctErrors and build run either
        // way.
        payload?.let { deserializeListWebhooksOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
