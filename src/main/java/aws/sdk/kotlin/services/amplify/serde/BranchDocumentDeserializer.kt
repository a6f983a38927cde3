/*
 * Reads one JSON object that describes a branch and builds an immutable Branch model from it.
 * Field descriptors made on each call tie each JSON key to a wire kind and an index, and the
 * object descriptor groups them for the struct reader. A loop inside deserializeStruct gets the
 * index of each next key and sends it to the matching builder setter. Lists and maps are read one
 * element at a time, and any null element or value aborts the whole read. The nested backend
 * object is handed to deserializeBackendDocument. After the object closes, the builder goes
 * through correctErrors and then build.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.Branch
import aws.sdk.kotlin.services.amplify.model.Stage
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Expects the deserializer to be at the start of a JSON object and consumes that object. It throws
 * DeserializationException when a list element or map value is null, so a partly read Branch is
 * never returned.
 */
internal fun deserializeBranchDocument(deserializer: Deserializer): Branch {
    // Every setter writes into this builder. If a key appears twice, the later assignment
    // overwrites the earlier one, so the last occurrence wins.
    val builder = Branch.Builder()
    // The JSON names must match the wire keys exactly, including case. A key spelled differently
    // is treated as unknown and skipped, and its builder field stays unset.
    val ACTIVEJOBID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("activeJobId"))
    val ASSOCIATEDRESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("associatedResources"))
    val BACKEND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("backend"))
    val BACKENDENVIRONMENTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("backendEnvironmentArn"))
    val BASICAUTHCREDENTIALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("basicAuthCredentials"))
    val BRANCHARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("branchArn"))
    val BRANCHNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("branchName"))
    val BUILDSPEC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("buildSpec"))
    val COMPUTEROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("computeRoleArn"))
    // Both timestamp fields are declared as Timestamp but are read with deserializeInstant using
    // EPOCH_SECONDS. A wire value of 90 therefore means ninety seconds after the Unix epoch.
    val CREATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createTime"))
    val CUSTOMDOMAINS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("customDomains"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val DESTINATIONBRANCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destinationBranch"))
    val DISPLAYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("displayName"))
    val ENABLEAUTOBUILD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableAutoBuild"))
    val ENABLEBASICAUTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableBasicAuth"))
    val ENABLENOTIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableNotification"))
    val ENABLEPERFORMANCEMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enablePerformanceMode"))
    val ENABLEPULLREQUESTPREVIEW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enablePullRequestPreview"))
    val ENABLESKEWPROTECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableSkewProtection"))
    val ENVIRONMENTVARIABLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("environmentVariables"))
    val FRAMEWORK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("framework"))
    val PULLREQUESTENVIRONMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("pullRequestEnvironmentName"))
    val SOURCEBRANCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceBranch"))
    // Declared with the Enum kind, but the value is read as a plain string and turned into a Stage
    // by Stage.fromValue in the dispatch below.
    val STAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("stage"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val THUMBNAILURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("thumbnailUrl"))
    // totalNumberOfJobs and ttl are declared as String and read with deserializeString. They reach
    // the builder as text and are not parsed as numbers here.
    val TOTALNUMBEROFJOBS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("totalNumberOfJobs"))
    val TTL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ttl"))
    val UPDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updateTime"))
    // The dispatch below compares each found index with these descriptors' indices. A descriptor
    // used there must therefore also be registered here, or its key cannot be matched.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIVEJOBID_DESCRIPTOR)
        field(ASSOCIATEDRESOURCES_DESCRIPTOR)
        field(BACKEND_DESCRIPTOR)
        field(BACKENDENVIRONMENTARN_DESCRIPTOR)
        field(BASICAUTHCREDENTIALS_DESCRIPTOR)
        field(BRANCHARN_DESCRIPTOR)
        field(BRANCHNAME_DESCRIPTOR)
        field(BUILDSPEC_DESCRIPTOR)
        field(COMPUTEROLEARN_DESCRIPTOR)
        field(CREATETIME_DESCRIPTOR)
        field(CUSTOMDOMAINS_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DESTINATIONBRANCH_DESCRIPTOR)
        field(DISPLAYNAME_DESCRIPTOR)
        field(ENABLEAUTOBUILD_DESCRIPTOR)
        field(ENABLEBASICAUTH_DESCRIPTOR)
        field(ENABLENOTIFICATION_DESCRIPTOR)
        field(ENABLEPERFORMANCEMODE_DESCRIPTOR)
        field(ENABLEPULLREQUESTPREVIEW_DESCRIPTOR)
        field(ENABLESKEWPROTECTION_DESCRIPTOR)
        field(ENVIRONMENTVARIABLES_DESCRIPTOR)
        field(FRAMEWORK_DESCRIPTOR)
        field(PULLREQUESTENVIRONMENTNAME_DESCRIPTOR)
        field(SOURCEBRANCH_DESCRIPTOR)
        field(STAGE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(THUMBNAILURL_DESCRIPTOR)
        field(TOTALNUMBEROFJOBS_DESCRIPTOR)
        field(TTL_DESCRIPTOR)
        field(UPDATETIME_DESCRIPTOR)
    }
    // findNextFieldIndex returns a registered descriptor's index for a known key and null when the
    // object ends. Keys that are not registered go to the else branch, where skipValue consumes
    // and discards their values so reading can continue at the next key.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACTIVEJOBID_DESCRIPTOR.index -> builder.activeJobId = deserializeString()
                // An empty JSON array produces an empty list, not null. An array such as ["a",
                // null] throws on the second element, because nextHasValue is false for a JSON
                // null.
                ASSOCIATEDRESOURCES_DESCRIPTOR.index -> builder.associatedResources = deserializer.deserializeList(ASSOCIATEDRESOURCES_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            deserializeString()
                        } else throw DeserializationException("Invalid server response, missing required field from 'associatedResources'.")
                        col0.add(el0)
                    }
                    col0
                }
                // The nested object is read from the same deserializer, so it advances the shared
                // stream position before the loop looks for the next key.
                BACKEND_DESCRIPTOR.index -> builder.backend = deserializeBackendDocument(deserializer)
                BACKENDENVIRONMENTARN_DESCRIPTOR.index -> builder.backendEnvironmentArn = deserializeString()
                BASICAUTHCREDENTIALS_DESCRIPTOR.index -> builder.basicAuthCredentials = deserializeString()
                BRANCHARN_DESCRIPTOR.index -> builder.branchArn = deserializeString()
                BRANCHNAME_DESCRIPTOR.index -> builder.branchName = deserializeString()
                BUILDSPEC_DESCRIPTOR.index -> builder.buildSpec = deserializeString()
                COMPUTEROLEARN_DESCRIPTOR.index -> builder.computeRoleArn = deserializeString()
                CREATETIME_DESCRIPTOR.index -> builder.createTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // Reads customDomains the same way as associatedResources: element by element,
                // with a JSON null element making the call throw.
                CUSTOMDOMAINS_DESCRIPTOR.index -> builder.customDomains = deserializer.deserializeList(CUSTOMDOMAINS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            deserializeString()
                        } else throw DeserializationException("Invalid server response, missing required field from 'customDomains'.")
                        col0.add(el0)
                    }
                    col0
                }
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                DESTINATIONBRANCH_DESCRIPTOR.index -> builder.destinationBranch = deserializeString()
                DISPLAYNAME_DESCRIPTOR.index -> builder.displayName = deserializeString()
                // The six enable flags are read as JSON booleans directly into nullable builder
                // properties. A flag that is absent from the object is never assigned.
                ENABLEAUTOBUILD_DESCRIPTOR.index -> builder.enableAutoBuild = deserializeBoolean()
                ENABLEBASICAUTH_DESCRIPTOR.index -> builder.enableBasicAuth = deserializeBoolean()
                ENABLENOTIFICATION_DESCRIPTOR.index -> builder.enableNotification = deserializeBoolean()
                ENABLEPERFORMANCEMODE_DESCRIPTOR.index -> builder.enablePerformanceMode = deserializeBoolean()
                ENABLEPULLREQUESTPREVIEW_DESCRIPTOR.index -> builder.enablePullRequestPreview = deserializeBoolean()
                ENABLESKEWPROTECTION_DESCRIPTOR.index -> builder.enableSkewProtection = deserializeBoolean()
                // Each entry's key is read before its value. If a value is null, the exception
                // names environmentVariables. Assigning with col0[key1] means a repeated key keeps
                // the last value, so {"A":"1","A":"2"} yields A=2.
                ENVIRONMENTVARIABLES_DESCRIPTOR.index -> builder.environmentVariables = deserializer.deserializeMap(ENVIRONMENTVARIABLES_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key1 = key()
                        val value1 = if (nextHasValue()) {
                            deserializeString()
                        } else throw DeserializationException("Invalid server response, missing required field from 'environmentVariables'.")
                        col0[key1] = value1
                    }
                    col0
                }
                FRAMEWORK_DESCRIPTOR.index -> builder.framework = deserializeString()
                PULLREQUESTENVIRONMENTNAME_DESCRIPTOR.index -> builder.pullRequestEnvironmentName = deserializeString()
                SOURCEBRANCH_DESCRIPTOR.index -> builder.sourceBranch = deserializeString()
                // The raw string is passed to Stage.fromValue, so how an unfamiliar stage value is
                // handled is decided there and not in this loop.
                STAGE_DESCRIPTOR.index -> builder.stage = Stage.fromValue(deserializeString())
                // Uses the same entry-by-entry map reading as environmentVariables. A null tag
                // value throws with 'tags' in the message.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key1 = key()
                        val value1 = if (nextHasValue()) {
                            deserializeString()
                        } else throw DeserializationException("Invalid server response, missing required field from 'tags'.")
                        col0[key1] = value1
                    }
                    col0
                }
                THUMBNAILURL_DESCRIPTOR.index -> builder.thumbnailUrl = deserializeString()
                TOTALNUMBEROFJOBS_DESCRIPTOR.index -> builder.totalNumberOfJobs = deserializeString()
                TTL_DESCRIPTOR.index -> builder.ttl = deserializeString()
                UPDATETIME_DESCRIPTOR.index -> builder.updateTime = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // A null index marks the end of the object. The labeled break leaves the while
                // loop, which otherwise has no way to stop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after every key has been consumed, so it sees the complete set of
    // values read. Fields that never appeared keep the builder's defaults when build is called.
    return builder.apply { correctErrors() }.build()
}
