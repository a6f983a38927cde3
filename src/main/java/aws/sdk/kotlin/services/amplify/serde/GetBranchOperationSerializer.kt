/*
 * Builds the GET request for GetBranch, with the path apps/{appId}/branches/{branchName} and no
 * body.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.GetBranchRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetBranchOperationSerializer : HttpSerializer.NonStreaming<GetBranchRequest> {
    override fun serialize(context: ExecutionContext, input: GetBranchRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // Both labels are checked before the path is built. A null label fails with
            // IllegalArgumentException and the given message.
            require(input.appId != null) { "appId is bound to the URI and must not be null" }
            require(input.branchName != null) { "branchName is bound to the URI and must not be null" }
            // Literal segments use path encoding and the two labels use smithyLabel encoding, so
            // each label value lands in a single encoded segment.
            path.encodedSegments {
                add(PercentEncoding.path.encode("apps"))
                add(PercentEncoding.smithyLabel.encode(input.appId))
                add(PercentEncoding.path.encode("branches"))
                add(PercentEncoding.smithyLabel.encode(input.branchName))
            }
        }
        return builder
    }
}
