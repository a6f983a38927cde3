/*
 * Builds the HTTP request for GetJob: a GET with no body whose path carries the three identifiers
 * of the request. For example, appId "a1", branchName "main" and jobId "7" give
 * /apps/a1/branches/main/jobs/7.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.GetJobRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetJobOperationSerializer : HttpSerializer.NonStreaming<GetJobRequest> {
    override fun serialize(context: ExecutionContext, input: GetJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // All three checks run before any segment is added, so a null identifier throws
            // IllegalArgumentException naming that field and no path is built.
            require(input.appId != null) { "appId is bound to the URI and must not be null" }
            require(input.branchName != null) { "branchName is bound to the URI and must not be null" }
            require(input.jobId != null) { "jobId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.path.encode("apps"))
                // Caller-supplied values use the label encoding, while the fixed words use path
                // encoding.
                add(PercentEncoding.smithyLabel.encode(input.appId))
                add(PercentEncoding.path.encode("branches"))
                add(PercentEncoding.smithyLabel.encode(input.branchName))
                add(PercentEncoding.path.encode("jobs"))
                add(PercentEncoding.smithyLabel.encode(input.jobId))
            }
        }
        return builder
    }
}
