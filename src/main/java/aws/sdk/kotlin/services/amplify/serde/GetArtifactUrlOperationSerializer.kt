/*
 * Builds the GET request for GetArtifactUrl, placing the artifact id in the URL path and setting
 * no body, query or headers.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.GetArtifactUrlRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetArtifactUrlOperationSerializer : HttpSerializer.NonStreaming<GetArtifactUrlRequest> {
    override fun serialize(context: ExecutionContext, input: GetArtifactUrlRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        // A null artifactId fails here with IllegalArgumentException before any path segment is
        // added.
        require(input.artifactId != null) { "artifactId is bound to the URI and must not be null" }
        // Gives /artifacts/{artifactId}, the fixed segment path-encoded and the id label-encoded,
        // so an id of abc yields /artifacts/abc.
        builder.url.path.encodedSegments {
            add(PercentEncoding.path.encode("artifacts"))
            add(PercentEncoding.smithyLabel.encode(input.artifactId))
        }
        return builder
    }
}
