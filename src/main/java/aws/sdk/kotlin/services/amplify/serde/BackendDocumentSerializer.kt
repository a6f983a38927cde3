/*
 * Writes a Backend as a JSON object whose only key is stackArn, so a null stackArn yields an empty
 * object.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.Backend
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeBackendDocument(serializer: Serializer, input: Backend) {
    val STACKARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stackArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STACKARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When stackArn is absent, the key is omitted rather than written as null.
        input.stackArn?.let { field(STACKARN_DESCRIPTOR, it) }
    }
}
