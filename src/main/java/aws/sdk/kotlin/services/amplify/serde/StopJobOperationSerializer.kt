/*
 * Builds the HTTP request for StopJob as a DELETE with the app, branch and job IDs as path
 * segments. For example, appId "a1", branchName "main" and jobId "7" give
 * /apps/a1/branches/main/jobs/7/stop.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.StopJobRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class StopJobOperationSerializer : HttpSerializer.NonStreaming<StopJobRequest> {
    override fun serialize(context: ExecutionContext, input: StopJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // A null ID throws IllegalArgumentException here, before any path segment is added.
            require(input.appId != null) { "appId is bound to the URI and must not be null" }
            require(input.branchName != null) { "branchName is bound to the URI and must not be null" }
            require(input.jobId != null) { "jobId is bound to the URI and must not be null" }
            // Fixed words use path encoding, and each ID uses label encoding, so each value is
            // added as one encoded segment.
            path.encodedSegments {
        						add(PercentEncoding.path.encode("apps"))
        						add(PercentEncoding.smithyLabel.encode(input.appId))
        						add(PercentEncoding.path.encode("branches"))
        						add(PercentEncoding.smithyLabel.encode(input.branchName))
        						add(PercentEncoding.path.encode("jobs"))
        						add(PercentEncoding.smithyLabel.encode(input.jobId))
        						add(PercentEncoding.path.encode("stop"))
        					}
        }
    		// Only the method and path are set here, with no body, query or headers.
    		return builder
    }
}
