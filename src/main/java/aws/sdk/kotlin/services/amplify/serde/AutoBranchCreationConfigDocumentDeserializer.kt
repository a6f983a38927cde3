/*
 * Reads one JSON object into an AutoBranchCreationConfig by matching each key against ten field
 * descriptors and storing the decoded value on a builder. The descriptors are built on each call
 * and registered in OBJ_DESCRIPTOR, whose field indexes the when branches compare against. Keys
 * not listed are skipped, and absent keys leave their builder field null. After the object ends,
 * correctErrors runs on the builder before build returns the result.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.AutoBranchCreationConfig
import aws.sdk.kotlin.services.amplify.model.Stage
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAutoBranchCreationConfigDocument(deserializer: Deserializer): AutoBranchCreationConfig {
    val builder = AutoBranchCreationConfig.Builder()
    // Each descriptor pairs a JSON key with the kind of value expected; stage is marked as an enum
    // that arrives in string form.
    val STAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("stage"))
    val FRAMEWORK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("framework"))
    val ENABLEAUTOBUILD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableAutoBuild"))
    val ENVIRONMENTVARIABLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("environmentVariables"))
    val BASICAUTHCREDENTIALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("basicAuthCredentials"))
    val ENABLEBASICAUTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableBasicAuth"))
    val ENABLEPERFORMANCEMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enablePerformanceMode"))
    val BUILDSPEC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("buildSpec"))
    val ENABLEPULLREQUESTPREVIEW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enablePullRequestPreview"))
    val PULLREQUESTENVIRONMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("pullRequestEnvironmentName"))
    // Registering the descriptors here gives each one the index that findNextFieldIndex reports
    // for its key.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STAGE_DESCRIPTOR)
        field(FRAMEWORK_DESCRIPTOR)
        field(ENABLEAUTOBUILD_DESCRIPTOR)
        field(ENVIRONMENTVARIABLES_DESCRIPTOR)
        field(BASICAUTHCREDENTIALS_DESCRIPTOR)
        field(ENABLEBASICAUTH_DESCRIPTOR)
        field(ENABLEPERFORMANCEMODE_DESCRIPTOR)
        field(BUILDSPEC_DESCRIPTOR)
        field(ENABLEPULLREQUESTPREVIEW_DESCRIPTOR)
        field(PULLREQUESTENVIRONMENTNAME_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Runs until findNextFieldIndex returns null at the end of the object; a key seen twice is
        // decoded twice and the later value replaces the earlier one.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The raw string goes through Stage.fromValue before it is stored.
                STAGE_DESCRIPTOR.index -> builder.stage = Stage.fromValue(deserializeString())
                FRAMEWORK_DESCRIPTOR.index -> builder.framework = deserializeString()
                ENABLEAUTOBUILD_DESCRIPTOR.index -> builder.enableAutoBuild = deserializeBoolean()
                ENVIRONMENTVARIABLES_DESCRIPTOR.index -> builder.environmentVariables = deserializer.deserializeMap(ENVIRONMENTVARIABLES_DESCRIPTOR) {
                    // Builds the map entry by entry; for {"A":"1","A":"2"} the second put replaces
                    // the first, leaving A = 2, and an empty JSON object yields an empty map
                    // rather than null.
                    val col0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key1 = key()
                        // An entry with no value aborts the whole read with
                        // DeserializationException instead of storing a null.
                        val value1 = if (nextHasValue()) {
                            deserializeString()
                        } else throw DeserializationException("Invalid server response, missing required field from 'environmentVariables'.")
                        col0[key1] = value1
                    }
                    col0
                }
                BASICAUTHCREDENTIALS_DESCRIPTOR.index -> builder.basicAuthCredentials = deserializeString()
                ENABLEBASICAUTH_DESCRIPTOR.index -> builder.enableBasicAuth = deserializeBoolean()
                ENABLEPERFORMANCEMODE_DESCRIPTOR.index -> builder.enablePerformanceMode = deserializeBoolean()
                BUILDSPEC_DESCRIPTOR.index -> builder.buildSpec = deserializeString()
                ENABLEPULLREQUESTPREVIEW_DESCRIPTOR.index -> builder.enablePullRequestPreview = deserializeBoolean()
                PULLREQUESTENVIRONMENTNAME_DESCRIPTOR.index -> builder.pullRequestEnvironmentName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Runs only after every field has been read, just before build.
    builder.correctErrors()
    return builder.build()
}
