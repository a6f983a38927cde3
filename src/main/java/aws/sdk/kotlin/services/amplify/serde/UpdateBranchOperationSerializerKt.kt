/*
 * Produces the JSON body for UpdateBranch from an UpdateBranchRequest. Eighteen descriptors name
 * the body keys. The serializeStruct block then writes each non-null request member under its key,
 * in statement order. stage is written as the enum's string value, environmentVariables as a
 * nested map, and backend through serializeBackendDocument. Members left null are not sent at all.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.UpdateBranchRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Returns the bytes of one JSON object; with every member null, that object has no members.
 */
internal fun serializeUpdateBranchOperationBody(context: ExecutionContext, input: UpdateBranchRequest): ByteArray {
    val serializer = JsonSerializer()
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val FRAMEWORK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("framework"))
    val STAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("stage"))
    val ENABLENOTIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableNotification"))
    val ENABLEAUTOBUILD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableAutoBuild"))
    val ENABLESKEWPROTECTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableSkewProtection"))
    val ENVIRONMENTVARIABLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("environmentVariables"))
    val BASICAUTHCREDENTIALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("basicAuthCredentials"))
    val ENABLEBASICAUTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableBasicAuth"))
    val ENABLEPERFORMANCEMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enablePerformanceMode"))
    val BUILDSPEC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("buildSpec"))
    val TTL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ttl"))
    val DISPLAYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("displayName"))
    val ENABLEPULLREQUESTPREVIEW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enablePullRequestPreview"))
    val PULLREQUESTENVIRONMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("pullRequestEnvironmentName"))
    val BACKENDENVIRONMENTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("backendEnvironmentArn"))
    val BACKEND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("backend"))
    val COMPUTEROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("computeRoleArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DESCRIPTION_DESCRIPTOR)
        field(FRAMEWORK_DESCRIPTOR)
        field(STAGE_DESCRIPTOR)
        field(ENABLENOTIFICATION_DESCRIPTOR)
        field(ENABLEAUTOBUILD_DESCRIPTOR)
        field(ENABLESKEWPROTECTION_DESCRIPTOR)
        field(ENVIRONMENTVARIABLES_DESCRIPTOR)
        field(BASICAUTHCREDENTIALS_DESCRIPTOR)
        field(ENABLEBASICAUTH_DESCRIPTOR)
        field(ENABLEPERFORMANCEMODE_DESCRIPTOR)
        field(BUILDSPEC_DESCRIPTOR)
        field(TTL_DESCRIPTOR)
        field(DISPLAYNAME_DESCRIPTOR)
        field(ENABLEPULLREQUESTPREVIEW_DESCRIPTOR)
        field(PULLREQUESTENVIRONMENTNAME_DESCRIPTOR)
        field(BACKENDENVIRONMENTARN_DESCRIPTOR)
        field(BACKEND_DESCRIPTOR)
        field(COMPUTEROLEARN_DESCRIPTOR)
    }

    // Only null skips a key, so false booleans are still written. For example, description "x"
    // with enableAutoBuild = false gives {"description":"x","enableAutoBuild":false}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.framework?.let { field(FRAMEWORK_DESCRIPTOR, it) }
        // stage is sent as its value string, not its Kotlin name.
        input.stage?.let { field(STAGE_DESCRIPTOR, it.value) }
        input.enableNotification?.let { field(ENABLENOTIFICATION_DESCRIPTOR, it) }
        input.enableAutoBuild?.let { field(ENABLEAUTOBUILD_DESCRIPTOR, it) }
        input.enableSkewProtection?.let { field(ENABLESKEWPROTECTION_DESCRIPTOR, it) }
        // A non-null but empty map is still written, as an empty JSON object. Entries follow the
        // map's own iteration order, and each value is written as given.
        if (input.environmentVariables != null) {
            mapField(ENVIRONMENTVARIABLES_DESCRIPTOR) {
                for ((key0, value) in input.environmentVariables) {
                    entry(key0, value)
                }
            }
        }
        input.basicAuthCredentials?.let { field(BASICAUTHCREDENTIALS_DESCRIPTOR, it) }
        input.enableBasicAuth?.let { field(ENABLEBASICAUTH_DESCRIPTOR, it) }
        input.enablePerformanceMode?.let { field(ENABLEPERFORMANCEMODE_DESCRIPTOR, it) }
        input.buildSpec?.let { field(BUILDSPEC_DESCRIPTOR, it) }
        // ttl is a string field here, so a numeric-looking value is sent quoted, for example "5"
        // rather than 5.
        input.ttl?.let { field(TTL_DESCRIPTOR, it) }
        input.displayName?.let { field(DISPLAYNAME_DESCRIPTOR, it) }
        input.enablePullRequestPreview?.let { field(ENABLEPULLREQUESTPREVIEW_DESCRIPTOR, it) }
        input.pullRequestEnvironmentName?.let { field(PULLREQUESTENVIRONMENTNAME_DESCRIPTOR, it) }
        input.backendEnvironmentArn?.let { field(BACKENDENVIRONMENTARN_DESCRIPTOR, it) }
        // backend is written as a nested object: the imported field helper takes
        // serializeBackendDocument as the writer for this member's contents.
        input.backend?.let { field(BACKEND_DESCRIPTOR, it, ::serializeBackendDocument) }
        input.computeRoleArn?.let { field(COMPUTEROLEARN_DESCRIPTOR, it) }
    }
    // toByteArray is called only after the struct block has closed the object, so the returned
    // bytes hold the complete JSON.
    return serializer.toByteArray()
}
