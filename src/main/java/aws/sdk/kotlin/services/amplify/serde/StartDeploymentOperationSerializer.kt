/*
 * Builds the StartDeployment HTTP request. It is a POST to
 * apps/{appId}/branches/{branchName}/deployments/start with a JSON body from
 * serializeStartDeploymentOperationBody.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.StartDeploymentRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class StartDeploymentOperationSerializer : HttpSerializer.NonStreaming<StartDeploymentRequest> {
    override fun serialize(context: ExecutionContext, input: StartDeploymentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Both labels are checked before any segment is added. A null value makes require
            // throw IllegalArgumentException, and no request is returned.
            require(input.appId != null) { "appId is bound to the URI and must not be null" }
            require(input.branchName != null) { "branchName is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.path.encode("apps"))
                // Label values use smithyLabel encoding, while the fixed literal segments use path
                // encoding.
                add(PercentEncoding.smithyLabel.encode(input.appId))
                add(PercentEncoding.path.encode("branches"))
                add(PercentEncoding.smithyLabel.encode(input.branchName))
                add(PercentEncoding.path.encode("deployments"))
                add(PercentEncoding.path.encode("start"))
            }
        }
        val payload = serializeStartDeploymentOperationBody(context, input)

        builder.body = HttpBody.fromBytes(payload)

        // Content-Type is added only when the body is not HttpBody.Empty. setMissing keeps a value
        // that is already set on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }

        return builder
    }
}
