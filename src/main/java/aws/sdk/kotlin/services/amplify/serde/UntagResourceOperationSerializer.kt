/*
 * Builds the HTTP request that removes tags: a DELETE to tags/{resourceArn}, with each tag key
 * sent as a repeated query parameter and no body.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.UntagResourceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class UntagResourceOperationSerializer : HttpSerializer.NonStreaming<UntagResourceRequest> {
    override fun serialize(context: ExecutionContext, input: UntagResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // The ARN forms a path segment, so a null value throws IllegalArgumentException here,
            // before any path is built.
            requireNotNull(input.resourceArn) { "resourceArn is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.path.encode("tags"))
                // The ARN is percent-encoded as one label segment rather than added raw.
                add(PercentEncoding.smithyLabel.encode(input.resourceArn))
            }
            // Keys are added in decoded form, and smithyLabel encoding is applied to them. The
            // list ["a","b"] gives tagKeys=a&tagKeys=b. A null list adds no parameter.
            parameters.decodedParameters(PercentEncoding.smithyLabel) {
                input.tagKeys?.let { tagKeys ->
                    addAll("tagKeys", tagKeys)
                }
            }
        }

        return builder
    }
}
