/*
 * Writes an AutoBranchCreationConfig as a JSON object through the given Serializer. Ten field
 * descriptors pair each property with its JSON key and kind and are registered in one object
 * descriptor. Each non-null property is then written under its key, and null properties are left
 * out of the output entirely.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.AutoBranchCreationConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAutoBranchCreationConfigDocument(serializer: Serializer, input: AutoBranchCreationConfig) {
    // Descriptors are rebuilt on every call. The JSON names here are the wire keys, so renaming
    // one changes what the service receives.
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
    // The object descriptor lists the fields the struct may contain, so a field written below
    // should also be registered here.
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

    // The order of these calls sets the order of keys in the output, not which keys appear.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Enum properties are written as their value string rather than as the Kotlin constant.
        input.stage?.let { field(STAGE_DESCRIPTOR, it.value) }
        input.framework?.let { field(FRAMEWORK_DESCRIPTOR, it) }
        input.enableAutoBuild?.let { field(ENABLEAUTOBUILD_DESCRIPTOR, it) }
        // A non-null map is written even when it is empty, which produces an empty JSON object.
        // Each key and value pair becomes one entry, in the map's iteration order.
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
        input.enablePullRequestPreview?.let { field(ENABLEPULLREQUESTPREVIEW_DESCRIPTOR, it) }
        input.pullRequestEnvironmentName?.let { field(PULLREQUESTENVIRONMENTNAME_DESCRIPTOR, it) }
    }
}
