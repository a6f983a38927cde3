/*
 * Reads one JSON object into an App by walking its keys and matching each one to a field
 * descriptor. Each value is decoded by its kind: strings and booleans are read directly,
 * timestamps are parsed from strings, enums go through fromValue, nested objects go to their own
 * document readers, and lists and maps are read element by element. Values collect on an
 * App.Builder, and build() runs only after the struct loop ends. Nested readers receive the same
 * Deserializer, so they consume the nested value in place and the outer loop resumes at the next
 * key.
 */
package aws.sdk.kotlin.services.amplify.serde

import aws.sdk.kotlin.services.amplify.model.App
import aws.sdk.kotlin.services.amplify.model.CustomRule
import aws.sdk.kotlin.services.amplify.model.Platform
import aws.sdk.kotlin.services.amplify.model.RepositoryCloneMethod
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

/**
 * The deserializer must be positioned at an App object. A key that appears twice is assigned
 * twice, so its last value wins.
 */
public fun deserializeAppDocument(deserializer: Deserializer): App {

        // Keys missing from the input never touch their builder property, so they keep whatever
        // the builder starts with.
        val builder = App.Builder()
        // Each descriptor pairs a JSON key with the kind of value expected there. A key is
        // recognised only if it equals a JsonSerialName string exactly; any other key falls
        // through to skipValue below.
        val APPARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("appArn"))
        
        val APPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("appId"))
        
        val AUTOBRANCHCREATIONCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("autoBranchCreationConfig"))
        
        val AUTOBRANCHCREATIONPATTERNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("autoBranchCreationPatterns"))
        
        val BASICAUTHCREDENTIALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("basicAuthCredentials"))
        
        val BUILDSPEC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("buildSpec"))
        
        val CREATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createTime"))
        
        // customHeaders is declared as a String, so its value is read as one string rather than as
        // a structure.
        val CUSTOMHEADERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("customHeaders"))
        
        val CUSTOMRULES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("customRules"))
        
        val DEFAULTDOMAIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("defaultDomain"))
        
        val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
        
        val ENABLEAUTOBRANCHCREATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableAutoBranchCreation"))
        
        val ENABLEBASICAUTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableBasicAuth"))
        
        val ENABLEBRANCHAUTOBUILD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableBranchAutoBuild"))
        
        val ENABLEBRANCHAUTODELETION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableBranchAutoDeletion"))
        
        // environmentVariables and tags are Map kind, and both are decoded below into
        // string-to-string maps.
        val ENVIRONMENTVARIABLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("environmentVariables"))
        
        val IAMSERVICEROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("iamServiceRoleArn"))
        
        val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
        
        val PLATFORM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("platform"))
        
        val PRODUCTIONBRANCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("productionBranch"))
        
        val REPOSITORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("repository"))
        
        val REPOSITORYCLONEMETHOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("repositoryCloneMethod"))
        
        val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
        
        val UPDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updateTime"))
        // The when below dispatches on each descriptor's index, so every descriptor it tests is
        // registered in this object descriptor.
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(APPARN_DESCRIPTOR)
        field(APPID_DESCRIPTOR)
        field(AUTOBRANCHCREATIONCONFIG_DESCRIPTOR)
        field(AUTOBRANCHCREATIONPATTERNS_DESCRIPTOR)
        field(BASICAUTHCREDENTIALS_DESCRIPTOR)
        field(BUILDSPEC_DESCRIPTOR)
        field(CREATETIME_DESCRIPTOR)
        field(CUSTOMHEADERS_DESCRIPTOR)
        field(CUSTOMRULES_DESCRIPTOR)
        field(DEFAULTDOMAIN_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ENABLEAUTOBRANCHCREATION_DESCRIPTOR)
        field(ENABLEBASICAUTH_DESCRIPTOR)
        field(ENABLEBRANCHAUTOBUILD_DESCRIPTOR)
        field(ENABLEBRANCHAUTODELETION_DESCRIPTOR)
        field(ENVIRONMENTVARIABLES_DESCRIPTOR)
        field(IAMSERVICEROLEARN_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PLATFORM_DESCRIPTOR)
        field(PRODUCTIONBRANCH_DESCRIPTOR)
        field(REPOSITORY_DESCRIPTOR)
        field(REPOSITORYCLONEMETHOD_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(UPDATETIME_DESCRIPTOR)
        }
        
        
        
        // findNextFieldIndex yields the index of the next recognised key, or null when the object
        // has no more keys. Because unrecognised keys are skipped, extra fields in the input do
        // not cause a failure.
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@ while(true) {
                when(findNextFieldIndex()) {
                    APPARN_DESCRIPTOR.index -> builder.appArn = deserializeString()
                    APPID_DESCRIPTOR.index -> builder.appId = deserializeString()
                    // The nested object is read by its own document function on the same
                    // deserializer, which leaves the stream just past that object.
                    AUTOBRANCHCREATIONCONFIG_DESCRIPTOR.index -> builder.autoBranchCreationConfig = deserializeAutoBranchCreationConfigDocument(deserializer)
                    AUTOBRANCHCREATIONPATTERNS_DESCRIPTOR.index -> builder.autoBranchCreationPatterns = deserializer.deserializeList(AUTOBRANCHCREATIONPATTERNS_DESCRIPTOR) {
        val col0 = mutableListOf<kotlin.String>()
        while (hasNextElement()) {
            // null elements are consumed but not kept
            if (nextHasValue()) {
                val el0 = deserializeString()
                col0.add(el0)
            } else deserializeNull()
        }
        col0
    }
                    BASICAUTHCREDENTIALS_DESCRIPTOR.index -> builder.basicAuthCredentials = deserializeString()
                    BUILDSPEC_DESCRIPTOR.index -> builder.buildSpec = deserializeString()
                    // The timestamp arrives as a string and is handed straight to
                    // Instant.fromEpochSeconds, so it is parsed from text rather than read as a
                    // number token.
                    CREATETIME_DESCRIPTOR.index -> builder.createTime = Instant.fromEpochSeconds(deserializeString())
                    CUSTOMHEADERS_DESCRIPTOR.index -> builder.customHeaders = deserializeString()
                    CUSTOMRULES_DESCRIPTOR.index -> builder.customRules = deserializer.deserializeList(CUSTOMRULES_DESCRIPTOR) {
        // Each non-null element is a full CustomRule object read by deserializeCustomRuleDocument.
        // Null elements are dropped, as in the string list above.
        val col0 = mutableListOf<CustomRule>()
        while (hasNextElement()) {
            if (nextHasValue()) {
                val el0 = deserializeCustomRuleDocument(deserializer)
                col0.add(el0)
            } else deserializeNull()
        }
        col0
    }
                    DEFAULTDOMAIN_DESCRIPTOR.index -> builder.defaultDomain = deserializeString()
                    DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                    ENABLEAUTOBRANCHCREATION_DESCRIPTOR.index -> builder.enableAutoBranchCreation = deserializeBoolean()
                    ENABLEBASICAUTH_DESCRIPTOR.index -> builder.enableBasicAuth = deserializeBoolean()
                    ENABLEBRANCHAUTOBUILD_DESCRIPTOR.index -> builder.enableBranchAutoBuild = deserializeBoolean()
                    ENABLEBRANCHAUTODELETION_DESCRIPTOR.index -> builder.enableBranchAutoDeletion = deserializeBoolean()
                    ENVIRONMENTVARIABLES_DESCRIPTOR.index -> builder.environmentVariables = deserializer.deserializeMap(ENVIRONMENTVARIABLES_DESCRIPTOR) {
        // A later entry with the same key overwrites an earlier one. For example,
        // {"A":"1","B":null,"A":"2"} gives {A=2}: the null value is dropped and the repeated key
        // keeps its last value.
        val map0 = mutableMapOf<kotlin.String, kotlin.String>()
        while (hasNextEntry()) {
            val k0 = key()
            // entries with null values are consumed but not kept
            if (nextHasValue()) {
                val v0 = deserializeString()
                map0[k0] = v0
            } else deserializeNull()
        }
        map0
    }
                    IAMSERVICEROLEARN_DESCRIPTOR.index -> builder.iamServiceRoleArn = deserializeString()
                    NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                    // The raw string is passed to Platform.fromValue, and whatever that returns is
                    // stored as is.
                    PLATFORM_DESCRIPTOR.index -> builder.platform = deserializeString().let { Platform.fromValue(it) }
                    PRODUCTIONBRANCH_DESCRIPTOR.index -> builder.productionBranch = deserializeProductionBranchDocument(deserializer)
                    REPOSITORY_DESCRIPTOR.index -> builder.repository = deserializeString()
                    REPOSITORYCLONEMETHOD_DESCRIPTOR.index -> builder.repositoryCloneMethod = deserializeString().let { RepositoryCloneMethod.fromValue(it) }
                    // This is read the same way as environmentVariables: null values are dropped
                    // and the last value for a repeated key wins.
                    TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR) {
        val map0 = mutableMapOf<kotlin.String, kotlin.String>()
        while (hasNextEntry()) {
            val k0 = key()
            if (nextHasValue()) {
                val v0 = deserializeString()
                map0[k0] = v0
            } else deserializeNull()
        }
        map0
    }
                    // This is parsed the same way as createTime, from a string of epoch seconds.
                    UPDATETIME_DESCRIPTOR.index -> builder.updateTime = Instant.fromEpochSeconds(deserializeString())
                    // A null index means the object is exhausted; breaking the labelled loop lets
                    // deserializeStruct finish.
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
        // build() runs only after every key of the object has been consumed or skipped.
        return builder.build()
}
