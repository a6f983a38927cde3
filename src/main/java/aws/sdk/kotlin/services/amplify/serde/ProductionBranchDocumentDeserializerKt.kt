/*
 * Reads one ProductionBranch JSON object from a deserializer the caller supplies, so it can parse
 * a value nested inside a larger document. Each known key is copied to the builder as it appears,
 * unknown keys are skipped, and correctErrors runs on the builder before build.
 */
@file:JvmName("ProductionBranchDocumentDeserializerKt")

package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.ProductionBranch
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeProductionBranchDocument(deserializer: Deserializer): ProductionBranch {
    val builder = ProductionBranch.Builder()
    val BRANCHNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("branchName"))
    val LASTDEPLOYTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastDeployTime"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
    val THUMBNAILURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("thumbnailUrl"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BRANCHNAME_DESCRIPTOR)
        field(LASTDEPLOYTIME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(THUMBNAILURL_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                BRANCHNAME_DESCRIPTOR.index -> builder.branchName = deserializeString()
                // lastDeployTime is read as epoch seconds, so a JSON number 60 becomes the instant
                // one minute after the Unix epoch.
                LASTDEPLOYTIME_DESCRIPTOR.index -> builder.lastDeployTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()
                THUMBNAILURL_DESCRIPTOR.index -> builder.thumbnailUrl = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // This runs only after the whole object has been consumed, so it sees every field the body
    // supplied.
    builder.correctErrors()
    return builder.build()
}
