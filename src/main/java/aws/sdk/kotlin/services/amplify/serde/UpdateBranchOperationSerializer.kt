/*
 * Builds the UpdateBranch HTTP request: a POST to apps/{appId}/branches/{branchName}. Its body
 * comes from serializeUpdateBranchOperationBody and is sent as JSON.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.UpdateBranchRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class UpdateBranchOperationSerializer : HttpSerializer.NonStreaming<UpdateBranchRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateBranchRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Both path labels must be present. A null appId or branchName throws
            // IllegalArgumentException with the message given here before any segment is added.
            requireNotNull(input.appId)  { "appId is bound to the URI and must not be null" }
            requireNotNull(input.branchName)  { "branchName is bound to the URI and must not be null" }
            path.encodedSegments {
                // Literal segments use path encoding, while the caller-supplied appId and
                // branchName use Smithy label encoding before they become segments.
                add(PercentEncoding.path.encode("apps"))
                add(PercentEncoding.smithyLabel.encode(input.appId))
                add(PercentEncoding.path.encode("branches"))
                add(PercentEncoding.smithyLabel.encode(input.branchName))
            }
        }
        val payload = serializeUpdateBranchOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set only for a non-empty body, and only when the header isn't already
        // present, so a value set earlier is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
