/*
 * Runs the client end to end over HTTP against a StandIn instance loaded from a seed file, one
 * test per operation, and asserts the decoded model values. A few tests change server state and
 * read it back. Two drive list operations page by page through the local pages flow into the
 * paginator collectors. The last test checks that service errors come back as modeled exceptions
 * with their metadata.
 */
package aws.sdk.kotlin.services.amplify

import aws.sdk.kotlin.services.amplify.model.*
import aws.sdk.kotlin.services.amplify.paginators.DomainAssociationsCollector
import aws.sdk.kotlin.services.amplify.paginators.JobSummariesCollector
import aws.smithy.kotlin.runtime.time.Instant
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import standin.StandIn
import java.nio.file.Path

class OperationsTest {
    /**
     * By default JUnit 5 makes a new instance of this class for each test. Every test therefore
     * gets its own StandIn loaded from the seed, and changes made by one test are not seen by
     * another.
     */
    private val standIn = StandIn(Path.of("stubs/standin/seed.json"))
    /**
     * The value returned by start(0) is used as the port in the endpoint URL. The client is built
     * during field initialisation, so the server is started before the test body runs.
     */
    private val client = AmplifyClient { endpointUrl = "http://127.0.0.1:${standIn.start(0)}" }

    @AfterEach
    fun stop() = standIn.stop()

    /**
     * Takes a decimal seconds string, so fractions such as "1700600000.25" are kept.
     */
    private fun seconds(text: String) = Instant.fromEpochSeconds(text)

    @Test
    fun getArtifactUrl() = runBlocking {
        val response = client.getArtifactUrl(GetArtifactUrlRequest { artifactId = "art1" })
        assertEquals("art1", response.artifactId)
        assertEquals("https://standin.example/files/app1/main/1.zip", response.artifactUrl)
    }

    @Test
    fun getBackendEnvironment() = runBlocking {
        // The !! makes a missing backendEnvironment fail here with a NullPointerException rather
        // than at a later assertion.
        val env = client.getBackendEnvironment(GetBackendEnvironmentRequest { appId = "app1"; environmentName = "staging" }).backendEnvironment!!
        assertEquals("app1-staging", env.stackName)
        assertEquals(seconds("1700100000"), env.updateTime)
    }

    @Test
    fun getBranch() = runBlocking {
        val branch = client.getBranch(GetBranchRequest { appId = "app1"; branchName = "main" }).branch!!
        assertEquals(Stage.PRODUCTION, branch.stage)
        assertEquals(listOf("example.com", "www.example.com"), branch.customDomains)
        assertEquals("arn:standin:stacks/app1-main", branch.backend?.stackArn)
        assertEquals("3", branch.totalNumberOfJobs)
    }

    @Test
    fun getDomainAssociation() = runBlocking {
        val domain = client.getDomainAssociation(GetDomainAssociationRequest { appId = "app1"; domainName = "example.org" }).domainAssociation!!
        assertEquals(DomainStatus.PENDING_VERIFICATION, domain.domainStatus)
        assertEquals(listOf("feature/*"), domain.autoSubDomainCreationPatterns)
        assertEquals("www", domain.subDomains?.single()?.subDomainSetting?.prefix)
        assertEquals(CertificateType.CUSTOM, domain.certificate?.type)
    }

    @Test
    fun getJob() = runBlocking {
        val job = client.getJob(GetJobRequest { appId = "app1"; branchName = "main"; jobId = "1" }).job!!
        assertEquals(JobStatus.SUCCEED, job.summary?.status)
        assertEquals(JobType.RELEASE, job.summary?.jobType)
        assertEquals(listOf("BUILD", "DEPLOY", "VERIFY"), job.steps?.map { it.stepName })
        assertEquals(mapOf("home" to "https://standin.example/thumbs/app1/main/1/home.png"), job.steps?.last()?.screenshots)
    }

    /**
     * Generic pager. The first fetch uses a null token, and each page is emitted before the next
     * token is read. The loop ends when next returns null. The do-while ensures at least one
     * request is sent even before any token exists.
     */
    private fun <T> pages(fetch: suspend (String?) -> T, next: (T) -> String?) = flow {
        var token: String? = null
        do {
            val page = fetch(token)
            emit(page)
            token = next(page)
        } while (token != null)
    }

    @Test
    fun listDomainAssociationsThroughCollector() = runBlocking {
        val domains = mutableListOf<DomainAssociation>()
        // The collector is expected to pass every DomainAssociation of each emitted page to the
        // FlowCollector, so domains gathers them across pages.
        pages({ client.listDomainAssociations(ListDomainAssociationsRequest { appId = "app1"; maxResults = 2; nextToken = it }) }, { it.nextToken })
            .collect(DomainAssociationsCollector<ListDomainAssociationsResponse>(FlowCollector { domains.add(it) }))
        // With maxResults 2 the three names cannot fit in one page, so this checks that order
        // survives the page break.
        assertEquals(listOf("example.com", "example.org", "example.net"), domains.map { it.domainName })
    }

    @Test
    fun listJobsThroughCollector() = runBlocking {
        val jobs = mutableListOf<JobSummary>()
        pages({ client.listJobs(ListJobsRequest { appId = "app1"; branchName = "main"; maxResults = 2; nextToken = it }) }, { it.nextToken })
            .collect(JobSummariesCollector<ListJobsResponse>(FlowCollector { jobs.add(it) }))
        // Jobs are expected newest first, so jobs[1] is job "2", and its endTime is the one
        // checked.
        assertEquals(listOf("3", "2", "1"), jobs.map { it.jobId })
        assertEquals(seconds("1700300200"), jobs[1].endTime)
    }

    @Test
    fun listWebhooks() = runBlocking {
        val first = client.listWebhooks(ListWebhooksRequest { appId = "app1"; maxResults = 2 })
        assertEquals(listOf("wh1", "wh2"), first.webhooks?.map { it.webhookId })
        // The token from the first page asks for the rest, and a null nextToken on the second page
        // marks the end.
        val second = client.listWebhooks(ListWebhooksRequest { appId = "app1"; maxResults = 2; nextToken = first.nextToken })
        assertEquals("feature/x", second.webhooks?.single()?.branchName)
        assertNull(second.nextToken)
    }

    @Test
    fun startDeployment() = runBlocking {
        val summary = client.startDeployment(StartDeploymentRequest {
            appId = "app1"; branchName = "dev"; sourceUrl = "https://uploads.example/site.zip"; sourceUrlType = SourceUrlType.ZIP
        }).jobSummary!!
        assertEquals("2", summary.jobId)
        assertEquals(JobType.MANUAL, summary.jobType)
        assertEquals(JobStatus.PENDING, summary.status)
        assertEquals(SourceUrlType.ZIP, summary.sourceUrlType)
        assertEquals("https://uploads.example/site.zip", summary.sourceUrl)
    }

    @Test
    fun startJob() = runBlocking {
        val summary = client.startJob(StartJobRequest {
            // A commit time with a fractional second is sent and expected back unchanged.
            appId = "app1"; branchName = "main"; jobType = JobType.RETRY; commitId = "e5e5e5"; commitTime = seconds("1700600000.25")
        }).jobSummary!!
        // main is expected to hold jobs 1 to 3, as listJobsThroughCollector shows, so the new job
        // is 4.
        assertEquals("4", summary.jobId)
        assertEquals(JobStatus.PENDING, summary.status)
        assertEquals(JobType.RETRY, summary.jobType)
        assertEquals("e5e5e5", summary.commitId)
        assertEquals(seconds("1700600000.25"), summary.commitTime)
    }

    @Test
    fun stopJob() = runBlocking {
        val summary = client.stopJob(StopJobRequest { appId = "app1"; branchName = "main"; jobId = "3" }).jobSummary!!
        assertEquals("3", summary.jobId)
        assertEquals(JobStatus.CANCELLED, summary.status)
    }

    @Test
    fun untagResource() = runBlocking {
        // "absent" is not a tag on the branch. The call is expected to succeed anyway, and the
        // branch read afterwards shows only the untouched tag.
        client.untagResource(UntagResourceRequest { resourceArn = "arn:standin:apps/app1/branches/main"; tagKeys = listOf("tier", "absent") })
        val branch = client.getBranch(GetBranchRequest { appId = "app1"; branchName = "main" }).branch!!
        assertEquals(mapOf("owner" to "web"), branch.tags)
    }

    @Test
    fun updateApp() = runBlocking {
        val app = client.updateApp(UpdateAppRequest {
            appId = "app1"
            description = "New"
            platform = Platform.WEB
            customRules = listOf(CustomRule { source = "/a"; target = "/b"; status = "302" })
            autoBranchCreationConfig = AutoBranchCreationConfig { stage = Stage.BETA; environmentVariables = mapOf("K" to "V") }
        }).app!!
        assertEquals("New", app.description)
        // name was not in the request, so the stored value is expected to survive the update.
        assertEquals("storefront", app.name)
        assertEquals(Platform.WEB, app.platform)
        assertEquals(listOf(CustomRule { source = "/a"; target = "/b"; status = "302" }), app.customRules)
        assertEquals(mapOf("K" to "V"), app.autoBranchCreationConfig?.environmentVariables)
        assertEquals("main", app.productionBranch?.branchName)
        // The update time is compared against a bound rather than an exact value.
        assertTrue(app.updateTime!!.value.epochSecond > 1700500000)
    }

    @Test
    fun updateBranch() = runBlocking {
        val branch = client.updateBranch(UpdateBranchRequest {
            appId = "app1"; branchName = "dev"; stage = Stage.BETA; ttl = "10"; backend = Backend { stackArn = "arn:standin:stacks/dev" }
        }).branch!!
        assertEquals(Stage.BETA, branch.stage)
        assertEquals("10", branch.ttl)
        assertEquals("arn:standin:stacks/dev", branch.backend?.stackArn)
        // enableBasicAuth was not sent, so this checks that the update keeps the stored value.
        assertEquals(true, branch.enableBasicAuth)
    }

    @Test
    fun updateDomainAssociation() = runBlocking {
        val domain = client.updateDomainAssociation(UpdateDomainAssociationRequest {
            appId = "app1"; domainName = "example.net"
            subDomainSettings = listOf(SubDomainSetting { prefix = "beta"; branchName = "dev" })
            // The builder-lambda form of certificateSettings sets the nested object in place.
            certificateSettings { type = CertificateType.CUSTOM; customCertificateArn = "arn:standin:certificates/new" }
        }).domainAssociation!!
        assertEquals(DomainStatus.UPDATING, domain.domainStatus)
        // The comparison relies on value equality of the model classes.
        assertEquals(SubDomainSetting { prefix = "beta"; branchName = "dev" }, domain.subDomains?.single()?.subDomainSetting)
        assertEquals("arn:standin:certificates/new", domain.certificate?.customCertificateArn)
    }

    @Test
    fun serviceErrorsBecomeModeledExceptions() = runBlocking {
        // assertThrows takes a plain lambda, so each suspending call needs its own runBlocking
        // inside it.
        val notFound = assertThrows<NotFoundException> { runBlocking { client.getBranch(GetBranchRequest { appId = "app9"; branchName = "main" }) } }
        assertEquals("App app9 not found", notFound.message)
        assertEquals("NotFoundException", notFound.errorCode)
        assertEquals(404, notFound.protocolResponse?.status?.value)
        // An unknown resource ARN on untagResource gives ResourceNotFoundException, not the
        // NotFoundException that getBranch gives.
        assertThrows<ResourceNotFoundException> { runBlocking { client.untagResource(UntagResourceRequest { resourceArn = "arn:standin:apps/app9"; tagKeys = listOf("a") }) } }
        // jobType is not a path label, so the client sends the request and the server rejects it
        // as a BadRequestException.
        val badRequest = assertThrows<BadRequestException> { runBlocking { client.startJob(StartJobRequest { appId = "app1"; branchName = "main" }) } }
        assertEquals("jobType is required", badRequest.message)
    }
}
