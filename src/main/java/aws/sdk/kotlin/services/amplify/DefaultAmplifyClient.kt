/*
 * Implements each AmplifyClient operation by pairing its request with that operation's serializer
 * and deserializer and passing all three to execute. execute turns the serialized smithy request
 * into a java.net.http request against the configured endpoint and sends it on the one HttpClient
 * the instance holds. It then rebuilds the reply as a smithy HttpCall for the deserializer. The
 * endpoint is fixed at construction, so an instance sends every request to one base URL for its
 * whole life.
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
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse.BodyHandlers

internal class DefaultAmplifyClient(config: AmplifyClient.Config) : AmplifyClient {
    /**
     * Throws IllegalArgumentException right away when endpointUrl is null. Every trailing slash is
     * stripped before the request path is appended, so a base ending in "//" loses both slashes.
     */
    private val endpointUrl = requireNotNull(config.endpointUrl) { "endpointUrl must be set" }.trimEnd('/')
    /**
     * Created once per client instance and reused by every call made through it.
     */
    private val httpClient = HttpClient.newHttpClient()

    override suspend fun getArtifactUrl(input: GetArtifactUrlRequest): GetArtifactUrlResponse =
        execute(input, GetArtifactUrlOperationSerializer(), GetArtifactUrlOperationDeserializer())

    override suspend fun getBackendEnvironment(input: GetBackendEnvironmentRequest): GetBackendEnvironmentResponse =
        execute(input, GetBackendEnvironmentOperationSerializer(), GetBackendEnvironmentOperationDeserializer())

    override suspend fun getBranch(input: GetBranchRequest): GetBranchResponse =
        execute(input, GetBranchOperationSerializer(), GetBranchOperationDeserializer())

    override suspend fun getDomainAssociation(input: GetDomainAssociationRequest): GetDomainAssociationResponse =
        execute(input, GetDomainAssociationOperationSerializer(), GetDomainAssociationOperationDeserializer())

    override suspend fun getJob(input: GetJobRequest): GetJobResponse =
        execute(input, GetJobOperationSerializer(), GetJobOperationDeserializer())

    override suspend fun listDomainAssociations(input: ListDomainAssociationsRequest): ListDomainAssociationsResponse =
        execute(input, ListDomainAssociationsOperationSerializer(), ListDomainAssociationsOperationDeserializer())

    override suspend fun listJobs(input: ListJobsRequest): ListJobsResponse =
        execute(input, ListJobsOperationSerializer(), ListJobsOperationDeserializer())

    override suspend fun listWebhooks(input: ListWebhooksRequest): ListWebhooksResponse =
        execute(input, ListWebhooksOperationSerializer(), ListWebhooksOperationDeserializer())

    override suspend fun startDeployment(input: StartDeploymentRequest): StartDeploymentResponse =
        execute(input, StartDeploymentOperationSerializer(), StartDeploymentOperationDeserializer())

    override suspend fun startJob(input: StartJobRequest): StartJobResponse =
        execute(input, StartJobOperationSerializer(), StartJobOperationDeserializer())

    override suspend fun stopJob(input: StopJobRequest): StopJobResponse =
        execute(input, StopJobOperationSerializer(), StopJobOperationDeserializer())

    override suspend fun untagResource(input: UntagResourceRequest): UntagResourceResponse =
        execute(input, UntagResourceOperationSerializer(), UntagResourceOperationDeserializer())

    override suspend fun updateApp(input: UpdateAppRequest): UpdateAppResponse =
        execute(input, UpdateAppOperationSerializer(), UpdateAppOperationDeserializer())

    override suspend fun updateBranch(input: UpdateBranchRequest): UpdateBranchResponse =
        execute(input, UpdateBranchOperationSerializer(), UpdateBranchOperationDeserializer())

    override suspend fun updateDomainAssociation(input: UpdateDomainAssociationRequest): UpdateDomainAssociationResponse =
        execute(input, UpdateDomainAssociationOperationSerializer(), UpdateDomainAssociationOperationDeserializer())

    /**
     * The same ExecutionContext goes to the serializer and the deserializer, so anything the
     * serializer records in it is still there when the response is read.
     */
    private suspend fun <I, O> execute(input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        val context = ExecutionContext()
        val request = serializer.serialize(context, input)
        // Only an in-memory HttpBody.Bytes body is forwarded; any other body type gives null here,
        // and the request then goes out with no body.
        val body = (request.body as? HttpBody.Bytes)?.bytes
        // The URI is the trimmed endpoint followed by the serializer's already encoded path and
        // query, and a malformed result makes URI.create throw IllegalArgumentException. The
        // method name and every serializer header are copied as they are, and java.net.http
        // rejects restricted header names such as Host with IllegalArgumentException.
        val httpRequest = HttpRequest.newBuilder(URI.create(endpointUrl + request.url.encodedPathAndQuery))
            .method(request.method.name, if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofByteArray(body))
            .apply { request.headers.entries.forEach { header(it.key, it.value) } }
            .build()
        // sendAsync followed by await suspends the coroutine instead of blocking a thread, and a
        // failed exchange is rethrown here as the exception that completed the future.
        val httpResponse = httpClient.sendAsync(httpRequest, BodyHandlers.ofByteArray()).await()
        // Only the first value of each response header is kept, so a header that arrives twice,
        // such as two Set-Cookie lines, reaches the deserializer with just its first value.
        val headers = Headers().apply { httpResponse.headers().map().forEach { (name, values) -> set(name, values.first()) } }
        // A zero-length body becomes null, so the deserializer gets null rather than an empty
        // array.
        val payload = httpResponse.body().takeIf { it.isNotEmpty() }
        // The status is wrapped but not checked here; a 404 reaches the deserializer by the same
        // path as a 200.
        val call = HttpCall(HttpResponse(HttpStatusCode(httpResponse.statusCode()), headers, HttpBody.fromBytes(payload)))
        return deserializer.deserialize(context, call, payload)
    }
}
