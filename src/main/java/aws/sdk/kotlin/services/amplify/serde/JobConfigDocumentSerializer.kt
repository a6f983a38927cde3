/*
 * Writes a JobConfig as a JSON object through the serializer it is given. Its one optional member,
 * "buildComputeType", is written as the enum's string value.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.JobConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeJobConfigDocument(serializer: Serializer, input: JobConfig) {
    val BUILDCOMPUTETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("buildComputeType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BUILDCOMPUTETYPE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null buildComputeType is left out entirely, so the object is then written with no
        // members.
        input.buildComputeType?.let { field(BUILDCOMPUTETYPE_DESCRIPTOR, it.value) }
    }
}
