/*
 * Exercises the generated serializers and deserializers directly; the only network-facing client
 * built here is never reached. read drives the success path of an operation deserializer. The
 * tests cover how each reader handles null elements and values, and how the UpdateApp body treats
 * null and empty fields. They also check how path labels and query values are escaped, and that a
 * missing path label stops a call early.
 */
package aws.sdk.kotlin.services.amplify

import aws.sdk.kotlin.services.amplify.model.*
import aws.sdk.kotlin.services.amplify.serde.*
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class SerdeTest {
    private val context = ExecutionContext()

    /**
     * Status 200 selects the success path. The body text is passed as the payload while the
     * response body stays Empty.
     */
    private fun <T> read(deserializer: HttpDeserializer.NonStreaming<T>, body: String): T =
        deserializer.deserialize(context, HttpCall(HttpResponse(HttpStatusCode(200), Headers(), HttpBody.Empty)), body.toByteArray())

    @Test
    fun appReaderDropsNullElementsAndValues() {
        // The unknown field with a nested value is skipped, and createTime is a number with a
        // fraction.
        val app = read(UpdateAppOperationDeserializer(), """{"app":{"appId":"a","autoBranchCreationPatterns":["x",null,"y"],
            "environmentVariables":{"A":"1","B":null},"tags":{"t":null},"customRules":[null,{"source":"/s"}],
            "createTime":1700000000.5,"unknown":{"nested":[1,2]},"repositoryCloneMethod":"SSH"}}""").app!!
        // This reader drops a null list element, so ["x",null,"y"] gives ["x","y"].
        assertEquals(listOf("x", "y"), app.autoBranchCreationPatterns)
        assertEquals(mapOf("A" to "1"), app.environmentVariables)
        // A map whose only value is null becomes an empty map, not null.
        assertEquals(emptyMap<String, String>(), app.tags)
        assertEquals(listOf(CustomRule { source = "/s" }), app.customRules)
        assertEquals(Instant.fromEpochSeconds("1700000000.5"), app.createTime)
        assertEquals(RepositoryCloneMethod.SSH, app.repositoryCloneMethod)
    }

    @Test
    fun otherReadersRejectNullElementsAndValues() {
        // Unlike the app reader, these readers throw DeserializationException on a null element or
        // map value.
        assertThrows<DeserializationException> { read(GetBranchOperationDeserializer(), """{"branch":{"customDomains":["a",null]}}""") }
        assertThrows<DeserializationException> { read(UpdateBranchOperationDeserializer(), """{"branch":{"tags":{"a":null}}}""") }
        assertThrows<DeserializationException> { read(GetJobOperationDeserializer(), """{"job":{"steps":[{"screenshots":{"a":null}}]}}""") }
        assertThrows<DeserializationException> { read(ListJobsOperationDeserializer(), """{"jobSummaries":[null]}""") }
        assertThrows<DeserializationException> { read(ListDomainAssociationsOperationDeserializer(), """{"domainAssociations":[null]}""") }
        assertThrows<DeserializationException> { read(ListWebhooksOperationDeserializer(), """{"webhooks":[null]}""") }
        // An unknown enum string is expected to fail with IllegalArgumentException instead.
        assertThrows<IllegalArgumentException> { read(GetBranchOperationDeserializer(), """{"branch":{"stage":"NOT_A_STAGE"}}""") }
    }

    @Test
    fun updateAppBodyLeavesNullsOutAndKeepsEmptyCollections() {
        // appId is left out of the body because it belongs to the path. Empty collections and
        // false are still written.
        val body = serializeUpdateAppOperationBody(context, UpdateAppRequest {
            appId = "a"
            autoBranchCreationPatterns = emptyList()
            customRules = emptyList()
            environmentVariables = emptyMap()
            enableBasicAuth = false
            cacheConfig = CacheConfig { type = CacheConfigType.AMPLIFY_MANAGED_NO_COOKIES }
            jobConfig = JobConfig { buildComputeType = BuildComputeType.LARGE_16GB }
            autoBranchCreationConfig = AutoBranchCreationConfig { stage = Stage.BETA }
        }).decodeToString()
        // Keys appear in the order the body function writes them, and a field left null gets no
        // key.
        assertEquals("""{"autoBranchCreationConfig":{"stage":"BETA"},"autoBranchCreationPatterns":[],"cacheConfig":{"type":"AMPLIFY_MANAGED_NO_COOKIES"},""" +
            """"customRules":[],"enableBasicAuth":false,"environmentVariables":{},"jobConfig":{"buildComputeType":"LARGE_16GB"}}""", body)
    }

    @Test
    fun labelsAreEncodedAsOneSegment() {
        val branch = GetBranchOperationSerializer().serialize(context, GetBranchRequest { appId = "a b"; branchName = "feature/x" })
        // The space becomes %20 and the '/' in the label becomes %2F, so the branch name stays one
        // path segment.
        assertEquals("/apps/a%20b/branches/feature%2Fx", branch.url.encodedPathAndQuery)
        val untag = UntagResourceOperationSerializer().serialize(context, UntagResourceRequest { resourceArn = "arn:x/y"; tagKeys = listOf("k&1", "k2") })
        // The ':' and '/' in the ARN are escaped as well. Each tag key is its own repeated query
        // parameter, with '&' escaped as %26.
        assertEquals("/tags/arn%3Ax%2Fy?tagKeys=k%261&tagKeys=k2", untag.url.encodedPathAndQuery)
    }

    @Test
    fun nullUriLabelFailsBeforeAnyRequest() = runBlocking {
        // The .invalid host can never resolve, so an IllegalArgumentException here shows the label
        // check fired before any network use.
        val client = AmplifyClient { endpointUrl = "http://unreachable.invalid" }
        assertThrows<IllegalArgumentException> { runBlocking { client.getBranch(GetBranchRequest { branchName = "main" }) } }
        assertThrows<IllegalArgumentException> { runBlocking { client.updateApp(UpdateAppRequest { name = "n" }) } }
        assertThrows<IllegalArgumentException> { runBlocking { client.listDomainAssociations(ListDomainAssociationsRequest { }) } }
        val e = assertThrows<IllegalArgumentException> { runBlocking { client.stopJob(StopJobRequest { appId = "a"; branchName = "b" }) } }
        // The message comes from the require for the missing jobId label.
        assertEquals("jobId is bound to the URI and must not be null", e.message)
    }
}
