/*
 * Reads one JSON object into a Webhook by filling a Webhook.Builder field by field and then
 * building it. Each field descriptor pairs a JSON member name with its kind and is registered in
 * OBJ_DESCRIPTOR. The read loop then matches each incoming member to a descriptor's index and
 * stores the value in the builder.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.Webhook
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeWebhookDocument(deserializer: Deserializer): Webhook {
    val builder = Webhook.Builder()
    // These descriptors are local, so they are rebuilt on every call; the when below compares
    // against each one's index inside OBJ_DESCRIPTOR.
    val APPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("appId"))
    val BRANCHNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("branchName"))
    // Timestamp fields are read as epoch seconds, so a createTime of 1700000000 becomes the
    // instant that many seconds after the Unix epoch.
    val CREATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createTime"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val UPDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updateTime"))
    val WEBHOOKARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("webhookArn"))
    val WEBHOOKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("webhookId"))
    val WEBHOOKURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("webhookUrl"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPID_DESCRIPTOR)
        field(BRANCHNAME_DESCRIPTOR)
        field(CREATETIME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(UPDATETIME_DESCRIPTOR)
        field(WEBHOOKARN_DESCRIPTOR)
        field(WEBHOOKID_DESCRIPTOR)
        field(WEBHOOKURL_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // Members may come in any order, and a repeated key overwrites the earlier builder
            // value. A null index ends the object, and unmatched members are skipped rather than
            // failing.
            when (findNextFieldIndex()) {
                APPID_DESCRIPTOR.index -> builder.appId = deserializeString()
                BRANCHNAME_DESCRIPTOR.index -> builder.branchName = deserializeString()
                CREATETIME_DESCRIPTOR.index -> builder.createTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                UPDATETIME_DESCRIPTOR.index -> builder.updateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                WEBHOOKARN_DESCRIPTOR.index -> builder.webhookArn = deserializeString()
                WEBHOOKID_DESCRIPTOR.index -> builder.webhookId = deserializeString()
                WEBHOOKURL_DESCRIPTOR.index -> builder.webhookUrl = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // This runs after every member has been read and before build, so it sees all fields set
    // above.
    builder.correctErrors()

    return builder.build()
}
