/*
 * Builds the StartJob request: a POST on /apps/{appId}/branches/{branchName}/jobs whose JSON body
 * comes from serializeStartJobOperationBody. The path takes the two identifiers from the request.
 * The job fields go into the body, each one only when it is non-null.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.StartJobRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal class StartJobOperationSerializer : HttpSerializer.NonStreaming<StartJobRequest> {
    override fun serialize(context: ExecutionContext, input: StartJobRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Null path identifiers are rejected before anything is added to the URL.
            require(input.appId != null) { "appId is bound to the URI and must not be null" }
            require(input.branchName != null) { "branchName is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.path.encode("apps"))
                add(PercentEncoding.smithyLabel.encode(input.appId))
                add(PercentEncoding.path.encode("branches"))
                add(PercentEncoding.smithyLabel.encode(input.branchName))
                add(PercentEncoding.path.encode("jobs"))
            }
        }
        val payload = serializeStartJobOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set only when the bytes produce a non-empty HttpBody, and setMissing
        // leaves any Content-Type header that is already present alone.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * Writes the request's job fields as one JSON object and returns its bytes. With every field null,
 * the result is an object with no members.
 */
internal fun serializeStartJobOperationBody(context: ExecutionContext, input: StartJobRequest): ByteArray {
    val serializer = JsonSerializer()
    val JOBID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("jobId"))
    val JOBTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("jobType"))
    val JOBREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("jobReason"))
    val COMMITID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("commitId"))
    val COMMITMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("commitMessage"))
    val COMMITTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("commitTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(JOBID_DESCRIPTOR)
        field(JOBTYPE_DESCRIPTOR)
        field(JOBREASON_DESCRIPTOR)
        field(COMMITID_DESCRIPTOR)
        field(COMMITMESSAGE_DESCRIPTOR)
        field(COMMITTIME_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null fields are omitted, not written as null. For example, jobId "5" and commitMessage
        // "init" with everything else null give {"jobId":"5","commitMessage":"init"}.
        input.jobId?.let { field(JOBID_DESCRIPTOR, it) }
        // jobType is written as its string value, not as its Kotlin name.
        input.jobType?.let { field(JOBTYPE_DESCRIPTOR, it.value) }
        input.jobReason?.let { field(JOBREASON_DESCRIPTOR, it) }
        input.commitId?.let { field(COMMITID_DESCRIPTOR, it) }
        input.commitMessage?.let { field(COMMITMESSAGE_DESCRIPTOR, it) }
        // commitTime is written as epoch seconds, the same format deserializeJobSummaryDocument
        // uses to read its time keys.
        input.commitTime?.let { field(COMMITTIME_DESCRIPTOR, it, TimestampFormat.EPOCH_SECONDS) }
    }
    return serializer.toByteArray()
}
