/*
 * Builds a Step from one JSON object read from the given Deserializer. A descriptor is declared
 * for each known JSON key, and all of them are registered in one object descriptor. The struct
 * reader is then walked field by field, and each value is copied into a Step.Builder. Keys with no
 * descriptor are skipped, and the builder is finished once the object has no more fields.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.JobStatus
import aws.sdk.kotlin.services.amplify.model.Step
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeStepDocument(deserializer: Deserializer): Step {
    val builder = Step.Builder()
    // The descriptors are rebuilt on every call. Each one pairs a JSON key with its wire kind, and
    // that kind decides which reader call its branch below makes.
    val ARTIFACTSURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("artifactsUrl"))
    val CONTEXT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("context"))
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("endTime"))
    val LOGURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("logUrl"))
    val SCREENSHOTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("screenshots"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startTime"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val STATUSREASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("statusReason"))
    val STEPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stepName"))
    val TESTARTIFACTSURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("testArtifactsUrl"))
    val TESTCONFIGURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("testConfigUrl"))
    // findNextFieldIndex only reports keys registered here, so a new field needs both a descriptor
    // and a field() call, or its value falls to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARTIFACTSURL_DESCRIPTOR)
        field(CONTEXT_DESCRIPTOR)
        field(ENDTIME_DESCRIPTOR)
        field(LOGURL_DESCRIPTOR)
        field(SCREENSHOTS_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STATUSREASON_DESCRIPTOR)
        field(STEPNAME_DESCRIPTOR)
        field(TESTARTIFACTSURL_DESCRIPTOR)
        field(TESTCONFIGURL_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Fields may arrive in any order. The loop keeps running until findNextFieldIndex returns
        // null, which marks the end of the object.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARTIFACTSURL_DESCRIPTOR.index -> builder.artifactsUrl = deserializeString()
                CONTEXT_DESCRIPTOR.index -> builder.context = deserializeString()
                // Both timestamps are read as numeric epoch seconds. For example, 90.5 becomes an
                // instant 90.5 seconds after the epoch.
                ENDTIME_DESCRIPTOR.index -> builder.endTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                LOGURL_DESCRIPTOR.index -> builder.logUrl = deserializeString()
                // The screenshots map is read in full here and assigned as one fresh map, so it
                // replaces any earlier screenshots value.
                SCREENSHOTS_DESCRIPTOR.index -> builder.screenshots = deserializer.deserializeMap(SCREENSHOTS_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key1 = key()
                        // A JSON null as a map value fails the whole Step, not just the entry.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'screenshots'.")
                        val value2 = deserializeString()
                        // If a key repeats, the later value overwrites the earlier one.
                        col0[key1] = value2
                    }
                    col0
                }
                STARTTIME_DESCRIPTOR.index -> builder.startTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                STATUS_DESCRIPTOR.index -> builder.status = JobStatus.fromValue(deserializeString())
                STATUSREASON_DESCRIPTOR.index -> builder.statusReason = deserializeString()
                STEPNAME_DESCRIPTOR.index -> builder.stepName = deserializeString()
                TESTARTIFACTSURL_DESCRIPTOR.index -> builder.testArtifactsUrl = deserializeString()
                TESTCONFIGURL_DESCRIPTOR.index -> builder.testConfigUrl = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Any field that was absent from the JSON is still unset on the builder when correctErrors and
    // build run.
    return builder.correctErrors().build()
}
