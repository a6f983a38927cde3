/*
 * Builds the GET request that lists an app's domain associations, with path apps/{appId}/domains
 * and two optional query parameters.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.ListDomainAssociationsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class ListDomainAssociationsOperationSerializer : HttpSerializer.NonStreaming<ListDomainAssociationsRequest> {
    override fun serialize(context: ExecutionContext, input: ListDomainAssociationsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder().apply {
            method = HttpMethod.GET
        }
        builder.url {
            // A null appId fails here with IllegalArgumentException before any URL is built, since
            // the path cannot be formed without it.
            requireNotNull(input.appId) { "appId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.path.encode("apps"))
                // Label encoding keeps a slash inside appId from splitting the path into extra
                // segments.
                add(PercentEncoding.smithyLabel.encode(input.appId))
                add(PercentEncoding.path.encode("domains"))
            }
            parameters.decodedParameters(PercentEncoding.smithyLabel) {
                // Null parameters are left out; maxResults 25 becomes maxResults=25.
                input.maxResults?.let { add("maxResults", it.toString()) }
                input.nextToken?.let { add("nextToken", it) }
            }
        }
        return builder
    }
}
