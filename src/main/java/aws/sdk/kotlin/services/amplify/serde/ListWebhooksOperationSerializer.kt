/*
 * Builds the GET request that lists an app's webhooks. The app id becomes a label segment between
 * the fixed path segments apps and webhooks, and the paging options become optional query
 * parameters.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.ListWebhooksRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListWebhooksOperationSerializer : HttpSerializer.NonStreaming<ListWebhooksRequest> {
    override fun serialize(context: ExecutionContext, input: ListWebhooksRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        // A null appId fails with IllegalArgumentException before any URL part is written.
        require(input.appId != null) { "appId is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("apps"))
            add(PercentEncoding.smithyLabel.encode(input.appId))
            add(PercentEncoding.path.encode("webhooks"))
        }

        // An absent option adds no parameter at all, so maxResults 10 with no token yields only
        // maxResults=10.
        builder.url.parameters.decodedParameters(PercentEncoding.smithyLabel) {
            input.maxResults?.let { add("maxResults", it.toString()) }
            input.nextToken?.let { add("nextToken", it) }
        }

        return builder
    }
}
