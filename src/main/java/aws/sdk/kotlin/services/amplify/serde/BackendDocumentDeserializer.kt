/*
 * Reads a Backend from a JSON object by looping over its keys. The stackArn key fills the builder,
 * unknown keys are skipped, and the builder is finalized once no keys remain.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.Backend
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeBackendDocument(deserializer: Deserializer): Backend {
    val builder = Backend.Builder()
    val STACKARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stackArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STACKARN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex returns null at the end of the object. Any other unmatched index
            // is skipped, so unknown keys don't fail parsing.
            when (findNextFieldIndex()) {
                STACKARN_DESCRIPTOR.index -> builder.stackArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
