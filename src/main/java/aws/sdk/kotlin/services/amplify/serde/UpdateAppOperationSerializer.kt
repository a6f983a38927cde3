package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.UpdateAppRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class UpdateAppOperationSerializer : HttpSerializer.NonStreaming<UpdateAppRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateAppRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // appId becomes a path segment, so null must fail before the URL is built.
            requireNotNull(input.appId) { "appId is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.path.encode("apps"))
                // Label encoding keeps reserved characters in the id from splitting the path.
                add(PercentEncoding.smithyLabel.encode(input.appId))
            }
        }
        val payload = context.serializeUpdateAppOperationBody(input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is only set when there is a body, and setMissing keeps any value already
        // present.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
