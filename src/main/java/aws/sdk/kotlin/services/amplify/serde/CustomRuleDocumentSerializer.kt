/*
 * Writes a CustomRule as a JSON object with up to four string keys: source, target, status and
 * condition. These are the same JSON names the CustomRule deserializer reads, so a rule written
 * here can be read back under the same keys.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.CustomRule
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCustomRuleDocument(serializer: Serializer, input: CustomRule) {
    val SOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("source"))
    val TARGET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("target"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val CONDITION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("condition"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SOURCE_DESCRIPTOR)
        field(TARGET_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(CONDITION_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Each null property is omitted. For example, a rule with only source and target set
        // writes a two-key object.
        input.source?.let { field(SOURCE_DESCRIPTOR, it) }
        input.target?.let { field(TARGET_DESCRIPTOR, it) }
        input.status?.let { field(STATUS_DESCRIPTOR, it) }
        input.condition?.let { field(CONDITION_DESCRIPTOR, it) }
    }
}
