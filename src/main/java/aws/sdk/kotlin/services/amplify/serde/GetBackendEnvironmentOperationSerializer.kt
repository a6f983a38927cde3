/*
 * Builds the GET request for GetBackendEnvironment, carrying both identifiers in the URL path and
 * setting no body, query or headers.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.GetBackendEnvironmentRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetBackendEnvironmentOperationSerializer : HttpSerializer.NonStreaming<GetBackendEnvironmentRequest> {
    override fun serialize(context: ExecutionContext, input: GetBackendEnvironmentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // Both identifiers are checked before any path segment is added, so a null in either
        // throws IllegalArgumentException.
        require(input.appId != null) { "appId is bound to the URI and must not be null" }
        require(input.environmentName != null) { "environmentName is bound to the URI and must not be null" }
        // Segment order gives /apps/{appId}/backendenvironments/{environmentName}, e.g. appId a1
        // and environmentName dev give /apps/a1/backendenvironments/dev.
        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("apps"))
            add(PercentEncoding.smithyLabel.encode(input.appId))
            add(PercentEncoding.path.encode("backendenvironments"))
            add(PercentEncoding.smithyLabel.encode(input.environmentName))
        }
        return builder
    }
}
