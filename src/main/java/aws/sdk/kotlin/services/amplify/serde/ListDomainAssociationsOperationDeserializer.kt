/*
 * Turns a ListDomainAssociations HTTP response into a ListDomainAssociationsResponse. Non-success
 * statuses go to throwListDomainAssociationsError, and success bodies go to
 * deserializeListDomainAssociationsOperationBody.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.ListDomainAssociationsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListDomainAssociationsOperationDeserializer : HttpDeserializer.NonStreaming<ListDomainAssociationsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListDomainAssociationsResponse {
        val response = call.response
        // The error path is taken before the builder exists. For a successful call with a null
        // payload, the response is built with nothing parsed.
        if (!response.status.isSuccess()) throwListDomainAssociationsError(context, call, payload)
        val builder = ListDomainAssociationsResponse.Builder()
        payload?.let { deserializeListDomainAssociationsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
