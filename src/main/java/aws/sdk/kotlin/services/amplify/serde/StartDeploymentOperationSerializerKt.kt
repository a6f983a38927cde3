/*
 * Writes the StartDeployment request fields jobId, sourceUrl and sourceUrlType as one JSON object
 * and returns its bytes. A null field is left out rather than written as null.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.StartDeploymentRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeStartDeploymentOperationBody(context: ExecutionContext, input: StartDeploymentRequest): ByteArray {
    val serializer = JsonSerializer()
    val JOBID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("jobId"))
    val SOURCEURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceUrl"))
    // sourceUrlType is written through its value property, so the wire form is that string and not
    // the Kotlin constant name.
    val SOURCEURLTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("sourceUrlType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(JOBID_DESCRIPTOR)
        field(SOURCEURL_DESCRIPTOR)
        field(SOURCEURLTYPE_DESCRIPTOR)
    }

    // The object is opened and closed even when all three fields are null, giving an object with
    // no members.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.jobId?.also { field(JOBID_DESCRIPTOR, it) }
        input.sourceUrl?.also { field(SOURCEURL_DESCRIPTOR, it) }
        input.sourceUrlType?.also { field(SOURCEURLTYPE_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
