/*
 * Reads a CustomRule from a JSON object, copying the four string keys source, target, status and
 * condition onto a builder and skipping any other key. It uses the same four JSON names as the
 * CustomRule serializer.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.CustomRule
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCustomRuleDocument(deserializer: Deserializer): CustomRule {
    val builder = CustomRule.Builder()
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

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys may arrive in any order, because the index match rather than position picks the
            // builder property. A missing key leaves its property unset.
            when (findNextFieldIndex()) {
                SOURCE_DESCRIPTOR.index -> builder.source = deserializeString()
                TARGET_DESCRIPTOR.index -> builder.target = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()
                CONDITION_DESCRIPTOR.index -> builder.condition = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // The builder is finalized after the end of the object is reached, so every present key has
    // been applied.
    builder.correctErrors()
    return builder.build()
}
