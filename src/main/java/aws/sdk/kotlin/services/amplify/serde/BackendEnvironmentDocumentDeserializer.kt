/*
 * Reads a BackendEnvironment from a JSON object, matching each key to one of six descriptors and
 * storing the decoded value on a builder. Four keys hold strings and two hold timestamps. Keys not
 * listed are skipped, missing keys leave their builder property unset, and the loop stops when the
 * object has no more keys.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.BackendEnvironment
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeBackendEnvironmentDocument(deserializer: Deserializer): BackendEnvironment {
    val builder = BackendEnvironment.Builder()
    val BACKENDENVIRONMENTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("backendEnvironmentArn"))
    val ENVIRONMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("environmentName"))
    val STACKNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stackName"))
    val DEPLOYMENTARTIFACTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("deploymentArtifacts"))
    val CREATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createTime"))
    val UPDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updateTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BACKENDENVIRONMENTARN_DESCRIPTOR)
        field(ENVIRONMENTNAME_DESCRIPTOR)
        field(STACKNAME_DESCRIPTOR)
        field(DEPLOYMENTARTIFACTS_DESCRIPTOR)
        field(CREATETIME_DESCRIPTOR)
        field(UPDATETIME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // If a key repeats, the later value overwrites the earlier one, because each match simply
        // assigns the builder property.
        loop@while (true) {
            when (findNextFieldIndex()) {
                BACKENDENVIRONMENTARN_DESCRIPTOR.index -> builder.backendEnvironmentArn = deserializeString()
                ENVIRONMENTNAME_DESCRIPTOR.index -> builder.environmentName = deserializeString()
                STACKNAME_DESCRIPTOR.index -> builder.stackName = deserializeString()
                DEPLOYMENTARTIFACTS_DESCRIPTOR.index -> builder.deploymentArtifacts = deserializeString()
                // Timestamps are read as epoch seconds, so a JSON number 1.5 becomes an instant
                // 1500 ms after the epoch. Both time fields use this format.
                CREATETIME_DESCRIPTOR.index -> builder.createTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                UPDATETIME_DESCRIPTOR.index -> builder.updateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // The builder is finalized only after the whole object has been consumed.
    builder.correctErrors()
    return builder.build()
}
