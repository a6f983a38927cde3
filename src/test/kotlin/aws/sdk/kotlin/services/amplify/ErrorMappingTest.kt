/*
 * Checks how operation deserializers turn a failed response into an exception. Every case goes
 * through fail, which builds a 400 call and hands the body text over as the payload, so the error
 * path runs. The assertions cover modeled codes, codes read from the body, unknown or unmapped
 * codes, and bodies that are not JSON.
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
import com.fasterxml.jackson.core.JsonParseException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ErrorMappingTest {
    /**
     * The response body itself is Empty and only the payload argument carries the text, so any
     * body on the exception's protocolResponse comes from withPayload.
     */
    private fun fail(deserializer: HttpDeserializer.NonStreaming<*>, body: String, errorType: String? = null): AmplifyException {
        // With no errorType the header is absent, and the code must come from the body.
        val headers = Headers().apply { errorType?.let { set("X-Amzn-ErrorType", it) } }
        val call = HttpCall(HttpResponse(HttpStatusCode(400), headers, HttpBody.Empty))
        return assertThrows<AmplifyException> { deserializer.deserialize(ExecutionContext(), call, body.toByteArray()) }
    }

    @Test
    fun eachModeledCodeBecomesItsException() {
        val cases = listOf(
            Triple(GetBranchOperationDeserializer(), "BadRequestException", BadRequestException::class),
            Triple(ListDomainAssociationsOperationDeserializer(), "UnauthorizedException", UnauthorizedException::class),
            Triple(StopJobOperationDeserializer(), "NotFoundException", NotFoundException::class),
            Triple(ListJobsOperationDeserializer(), "InternalFailureException", InternalFailureException::class),
            Triple(ListWebhooksOperationDeserializer(), "LimitExceededException", LimitExceededException::class),
            Triple(UpdateBranchOperationDeserializer(), "DependentServiceFailureException", DependentServiceFailureException::class),
            Triple(UpdateDomainAssociationOperationDeserializer(), "DependentServiceFailureException", DependentServiceFailureException::class),
            Triple(UntagResourceOperationDeserializer(), "ResourceNotFoundException", ResourceNotFoundException::class),
        )
        for ((deserializer, code, type) in cases) {
            // The header value has a ':' suffix, which the error reader cuts off, so errorCode is
            // the bare code.
            val e = fail(deserializer, """{"message":"went wrong"}""", "$code:http://internal/")
            assertEquals(type, e::class, "$code from ${deserializer::class.simpleName}")
            assertEquals("went wrong", e.message)
            assertEquals(code, e.errorCode)
        }
    }

    @Test
    fun codeIsReadFromTheBodyWhenNoHeaderNamesIt() {
        // There is no header here. '__type' gives 'service#LimitExceededException', and the part
        // after '#' becomes the code. The capitalised 'Message' key fills errorMessage.
        val e = fail(GetJobOperationDeserializer(), """{"__type":"service#LimitExceededException","Message":"slow down"}""")
        assertInstanceOf(LimitExceededException::class.java, e)
        assertEquals("slow down", e.errorMessage)
        val rnf = fail(UntagResourceOperationDeserializer(), """{"code":"ResourceNotFoundException","message":"gone"}""") as ResourceNotFoundException
        assertEquals("ResourceNotFoundException", rnf.code)
    }

    @Test
    fun unknownOrUnmappedCodeBecomesPlainAmplifyException() {
        // An unknown code still ends up in errorCode even though the class is plain
        // AmplifyException.
        val unknown = fail(StartDeploymentOperationDeserializer(), """{"message":"odd"}""", "SomethingNewException")
        assertEquals(AmplifyException::class, unknown::class)
        assertEquals("odd", unknown.message)
        assertEquals("SomethingNewException", unknown.errorCode)
        // LimitExceededException is mapped by ListWebhooks above but not by this operation, so
        // here it becomes the plain class.
        val unmapped = fail(GetBackendEnvironmentOperationDeserializer(), """{"message":"slow"}""", "LimitExceededException")
        assertEquals(AmplifyException::class, unmapped::class)
    }

    @Test
    fun bodyThatIsNotJsonFailsToParse() {
        for (deserializer in listOf(GetArtifactUrlOperationDeserializer(), StopJobOperationDeserializer(), UpdateAppOperationDeserializer())) {
            // With no header and a non-JSON body the parser throws. The exception therefore has
            // the fixed message, the parser error as its cause and no code.
            val e = fail(deserializer, "<html>Bad Gateway</html>")
            assertEquals(AmplifyException::class, e::class)
            assertEquals("Failed to parse response as 'restJson1' error", e.message)
            assertInstanceOf(JsonParseException::class.java, e.cause)
            assertNull(e.errorCode)
            assertInstanceOf(HttpBody.Bytes::class.java, e.protocolResponse?.body)
        }
    }
}
