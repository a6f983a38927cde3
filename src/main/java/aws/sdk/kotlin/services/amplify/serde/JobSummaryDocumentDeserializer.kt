/*
 * Reads a JobSummary object from a shared JSON deserializer and returns it built. Eleven keys are
 * registered. Strings are copied as read. The three time keys are read as epoch-seconds numbers.
 * The three enum keys are read as strings and then converted with the matching fromValue.
 * deserializeJobDocument and deserializeStartJobOperationBody both use it for their nested summary
 * objects.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.JobStatus
import aws.sdk.kotlin.services.amplify.model.JobSummary
import aws.sdk.kotlin.services.amplify.model.JobType
import aws.sdk.kotlin.services.amplify.model.SourceUrlType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeJobSummaryDocument(deserializer: Deserializer): JobSummary {
    val builder = JobSummary.Builder()
    val JOBARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("jobArn"))
    val JOBID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("jobId"))
    val COMMITID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("commitId"))
    val COMMITMESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("commitMessage"))
    // commitTime, startTime and endTime all use EPOCH_SECONDS, so each is read as a number of
    // seconds since the epoch, not as a formatted date string.
    val COMMITTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("commitTime"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startTime"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("endTime"))
    val JOBTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("jobType"))
    val SOURCEURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceUrl"))
    val SOURCEURLTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("sourceUrlType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(JOBARN_DESCRIPTOR)
        field(JOBID_DESCRIPTOR)
        field(COMMITID_DESCRIPTOR)
        field(COMMITMESSAGE_DESCRIPTOR)
        field(COMMITTIME_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(ENDTIME_DESCRIPTOR)
        field(JOBTYPE_DESCRIPTOR)
        field(SOURCEURL_DESCRIPTOR)
        field(SOURCEURLTYPE_DESCRIPTOR)
    }

    // Keys may come in any order and any subset. Absent keys stay unset, keys outside the eleven
    // are skipped, and a repeated key keeps its last value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                JOBARN_DESCRIPTOR.index -> builder.jobArn = deserializeString()
                JOBID_DESCRIPTOR.index -> builder.jobId = deserializeString()
                COMMITID_DESCRIPTOR.index -> builder.commitId = deserializeString()
                COMMITMESSAGE_DESCRIPTOR.index -> builder.commitMessage = deserializeString()
                COMMITTIME_DESCRIPTOR.index -> builder.commitTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                STARTTIME_DESCRIPTOR.index -> builder.startTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The enum is read as a plain string first and only then mapped with
                // JobStatus.fromValue; jobType and sourceUrlType follow the same two steps with
                // their own types.
                STATUS_DESCRIPTOR.index -> builder.status = JobStatus.fromValue(deserializeString())
                ENDTIME_DESCRIPTOR.index -> builder.endTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                JOBTYPE_DESCRIPTOR.index -> builder.jobType = JobType.fromValue(deserializeString())
                SOURCEURL_DESCRIPTOR.index -> builder.sourceUrl = deserializeString()
                SOURCEURLTYPE_DESCRIPTOR.index -> builder.sourceUrlType = SourceUrlType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs on the builder only after the whole object has been read, and before
    // build.
    builder.correctErrors()
    return builder.build()
}
