// Local stand-in for the hosted app-hosting service, which builds and deploys apps on other machines and is not rebuilt here.
// It serves the client's routes from the state in a seed file, kept in memory.
package standin

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Path
import java.time.Instant
import java.util.Base64

/**
 * Serves part of the app-hosting API from the seed JSON held in memory, so every change a request
 * makes is lost when the process ends. Unlike the hosted service, nothing is ever built, deployed
 * or verified.
 */
class ApiError(val status: Int, val code: String, message: String) : Exception(message)

class StandIn(seed: Path) {
    private val mapper = ObjectMapper()
    private val state = mapper.readTree(seed.toFile()) as ObjectNode
    private var server: HttpServer? = null

    fun start(port: Int): Int {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    @Synchronized
    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map(::decode)
            val query = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
                .map { it.substringBefore('=') to it.substringAfter('=', "") }
                .groupBy({ decode(it.first) }, { decode(it.second) })
            val raw = ex.requestBody.readBytes()
            send(ex, 200, dispatch(ex.requestMethod, path, query) { body(raw) }, null)
        } catch (e: ApiError) {
            send(ex, e.status, mapper.createObjectNode().put("message", e.message), e.code)
        } catch (e: Exception) {
            send(ex, 500, mapper.createObjectNode().put("message", e.toString()), "InternalFailureException")
        }
    }

    private fun send(ex: HttpExchange, status: Int, node: JsonNode, code: String?) {
        val bytes = mapper.writeValueAsBytes(node)
        ex.responseHeaders.set("Content-Type", "application/json")
        if (code != null) ex.responseHeaders.set("X-Amzn-ErrorType", code)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun body(raw: ByteArray): ObjectNode {
        if (raw.isEmpty()) return mapper.createObjectNode()
        val node = try {
            mapper.readTree(raw)
        } catch (e: Exception) {
            badRequest("Request body is not valid JSON")
        }
        return node as? ObjectNode ?: badRequest("Request body must be a JSON object")
    }

    private fun dispatch(method: String, p: List<String>, q: Map<String, List<String>>, body: () -> ObjectNode): JsonNode {
        fun on(verb: String, pattern: String): List<String>? {
            val parts = pattern.split('/')
            if (verb != method || parts.size != p.size) return null
            if (parts.indices.any { parts[it] != "*" && parts[it] != p[it] }) return null
            return parts.indices.filter { parts[it] == "*" }.map { p[it] }
        }
        on("GET", "artifacts/*")?.let { (id) ->
            return list(state, "artifacts").find("artifactId", id) ?: notFound("Artifact $id not found")
        }
        on("GET", "apps/*/backendenvironments/*")?.let { (a, e) ->
            val env = list(app(a), "backendEnvironments").find("environmentName", e)
                ?: notFound("Backend environment $e not found")
            return wrap("backendEnvironment", env)
        }
        on("GET", "apps/*/branches/*")?.let { (a, b) -> return wrap("branch", branchView(branch(a, b))) }
        on("GET", "apps/*/domains/*")?.let { (a, d) -> return wrap("domainAssociation", domain(a, d)) }
        on("GET", "apps/*/branches/*/jobs/*")?.let { (a, b, j) -> return wrap("job", job(branch(a, b), j)) }
        on("GET", "apps/*/domains")?.let { (a) -> return page(list(app(a), "domainAssociations").toList(), q, "domainAssociations") }
        on("GET", "apps/*/webhooks")?.let { (a) -> return page(list(app(a), "webhooks").toList(), q, "webhooks") }
        on("GET", "apps/*/branches/*/jobs")?.let { (a, b) ->
            val jobs = list(branch(a, b), "jobs").sortedByDescending { it["summary"]["jobId"].asText().toLongOrNull() ?: 0 }
            return page(jobs.map { it["summary"] }, q, "jobSummaries")
        }
        on("POST", "apps/*/branches/*/deployments/start")?.let { (a, b) -> return startDeployment(branch(a, b), body()) }
        on("POST", "apps/*/branches/*/jobs")?.let { (a, b) -> return startJob(branch(a, b), body()) }
        on("DELETE", "apps/*/branches/*/jobs/*/stop")?.let { (a, b, j) ->
            val summary = job(branch(a, b), j)["summary"] as ObjectNode
            summary.put("status", "CANCELLED").put("endTime", now())
            return wrap("jobSummary", summary)
        }
        on("POST", "apps/*")?.let { (a) ->
            val app = app(a)
            copy(body(), app, *APP_SETTINGS)
            app.put("updateTime", now())
            return wrap("app", appView(app))
        }
        on("POST", "apps/*/branches/*")?.let { (a, b) ->
            val branch = branch(a, b)
            copy(body(), branch, *BRANCH_SETTINGS)
            branch.put("updateTime", now())
            return wrap("branch", branchView(branch))
        }
        on("POST", "apps/*/domains/*")?.let { (a, d) -> return updateDomain(app(a), domain(a, d), body()) }
        if (method == "DELETE" && p.size >= 2 && p[0] == "tags") return untag(p.drop(1).joinToString("/"), q["tagKeys"].orEmpty())
        // Any route not matched above answers 404 NotFoundException, while the hosted service has
        // many more operations, such as creating or deleting apps and branches.
        notFound("No route for $method /${p.joinToString("/")}")
    }

    private fun startDeployment(branch: ObjectNode, body: ObjectNode): JsonNode {
        val jobId = body["jobId"]?.takeUnless { it.isNull }?.asText()
        val summary = if (jobId != null) {
            job(branch, jobId)["summary"] as ObjectNode
        } else {
            addJob(branch).put("jobType", "MANUAL")
        }
        summary.put("status", "PENDING")
        copy(body, summary, "sourceUrl", "sourceUrlType")
        return wrap("jobSummary", summary)
    }

    private fun startJob(branch: ObjectNode, body: ObjectNode): JsonNode {
        val jobType = body["jobType"]?.takeIf { it.isTextual && it.asText().isNotEmpty() }
            ?: badRequest("jobType is required")
        val summary = addJob(branch).put("jobType", jobType.asText()).put("status", "PENDING")
        copy(body, summary, "commitId", "commitMessage", "commitTime")
        return wrap("jobSummary", summary)
    }

    private fun addJob(branch: ObjectNode): ObjectNode {
        val jobs = list(branch, "jobs")
        val id = ((jobs.maxOfOrNull { it["summary"]["jobId"].asText().toLongOrNull() ?: 0 } ?: 0) + 1).toString()
        val job = mapper.createObjectNode()
        val summary = job.putObject("summary")
            .put("jobArn", "${branch["branchArn"].asText()}/jobs/$id")
            .put("jobId", id)
            .put("startTime", now())
        job.putArray("steps")
        jobs.insert(0, job)
        branch.put("activeJobId", id).put("totalNumberOfJobs", jobs.size().toString())
        return summary
    }

    private fun updateDomain(app: ObjectNode, domain: ObjectNode, body: ObjectNode): JsonNode {
        copy(body, domain, "enableAutoSubDomain", "autoSubDomainCreationPatterns", "autoSubDomainIamRole")
        body["subDomainSettings"]?.takeIf { it.isArray }?.let { settings ->
            val subs = domain.putArray("subDomains")
            for (s in settings) {
                val prefix = s["prefix"]?.asText() ?: ""
                val target = "${s["branchName"]?.asText() ?: ""}.${app["defaultDomain"]?.asText() ?: "standin.example"}"
                val sub = subs.addObject()
                copy(s, sub.putObject("subDomainSetting"), "prefix", "branchName")
                // Subdomains stay unverified and the domain stays UPDATING, since no DNS check is
                // ever run here, unlike in the hosted service.
                sub.put("verified", false).put("dnsRecord", "$prefix CNAME $target")
            }
        }
        body["certificateSettings"]?.takeIf { it.isObject }?.let {
            copy(it, domain.putObject("certificate"), "type", "customCertificateArn")
        }
        domain.put("domainStatus", "UPDATING")
        return wrap("domainAssociation", domain)
    }

    private fun untag(arn: String, keys: List<String>): JsonNode {
        val owner = list(state, "apps").flatMap { listOf(it) + list(it as ObjectNode, "branches") }
            .find { (it["appArn"] ?: it["branchArn"])?.asText() == arn }
            ?: throw ApiError(404, "ResourceNotFoundException", "Resource $arn not found")
        (owner["tags"] as? ObjectNode)?.remove(keys)
        return mapper.createObjectNode()
    }

    private fun page(items: List<JsonNode>, q: Map<String, List<String>>, field: String): JsonNode {
        // Tokens here are the URL-safe Base64 of a list offset, not the hosted service's opaque
        // tokens, so a token that does not decode to a non-negative number gives 400.
        val max = q["maxResults"]?.first()?.let { it.toIntOrNull()?.takeIf { n -> n > 0 } ?: badRequest("Invalid maxResults $it") } ?: 50
        val from = q["nextToken"]?.first()?.let { token ->
            runCatching { String(Base64.getUrlDecoder().decode(token)).toInt() }.getOrNull()?.takeIf { it >= 0 }
                ?: badRequest("Invalid nextToken $token")
        } ?: 0
        val out = mapper.createObjectNode()
        out.putArray(field).addAll(items.drop(from).take(max))
        if (from + max < items.size) {
            out.put("nextToken", Base64.getUrlEncoder().withoutPadding().encodeToString("${from + max}".toByteArray()))
        }
        return out
    }

    private fun app(id: String): ObjectNode = list(state, "apps").find("appId", id) ?: notFound("App $id not found")

    private fun branch(appId: String, name: String): ObjectNode =
        list(app(appId), "branches").find("branchName", name) ?: notFound("Branch $name not found")

    private fun domain(appId: String, name: String): ObjectNode =
        list(app(appId), "domainAssociations").find("domainName", name) ?: notFound("Domain $name not found")

    private fun job(branch: ObjectNode, id: String): ObjectNode =
        list(branch, "jobs").firstOrNull { it["summary"]["jobId"].asText() == id } as ObjectNode?
            ?: notFound("Job $id not found")

    private fun appView(app: ObjectNode) =
        app.deepCopy().apply { remove(listOf("branches", "domainAssociations", "webhooks", "backendEnvironments")) }

    private fun branchView(branch: ObjectNode) = branch.deepCopy().apply { remove("jobs") }

    private fun list(node: ObjectNode, field: String): ArrayNode = node.withArrayProperty(field)

    private fun ArrayNode.find(key: String, value: String) = firstOrNull { it[key]?.asText() == value } as ObjectNode?

    private fun wrap(field: String, node: JsonNode) = mapper.createObjectNode().set<JsonNode>(field, node)

    private fun copy(from: JsonNode, to: ObjectNode, vararg fields: String) {
        for (f in fields) from[f]?.takeUnless { it.isNull }?.let { to.set<JsonNode>(f, it.deepCopy()) }
    }

    private fun now() = Instant.now().epochSecond

    private fun notFound(message: String): Nothing = throw ApiError(404, "NotFoundException", message)

    private fun badRequest(message: String): Nothing = throw ApiError(400, "BadRequestException", message)

    private fun decode(s: String): String = URLDecoder.decode(s.replace("+", "%2B"), Charsets.UTF_8)

    private companion object {
        val APP_SETTINGS = arrayOf(
            "name", "description", "platform", "iamServiceRoleArn", "environmentVariables", "enableBranchAutoBuild",
            "enableBranchAutoDeletion", "enableBasicAuth", "basicAuthCredentials", "customRules", "buildSpec",
            "customHeaders", "enableAutoBranchCreation", "autoBranchCreationPatterns", "autoBranchCreationConfig",
            "repository", "cacheConfig", "jobConfig", "computeRoleArn",
        )
        val BRANCH_SETTINGS = arrayOf(
            "description", "framework", "stage", "enableNotification", "enableAutoBuild", "enableSkewProtection",
            "environmentVariables", "basicAuthCredentials", "enableBasicAuth", "enablePerformanceMode", "buildSpec",
            "ttl", "displayName", "enablePullRequestPreview", "pullRequestEnvironmentName", "backendEnvironmentArn",
            "backend", "computeRoleArn",
        )
    }
}

fun main(args: Array<String>) {
    require(args.size == 2) { "usage: <port> <seedPath>" }
    val port = StandIn(Path.of(args[1])).start(args[0].toInt())
    println("listening on http://127.0.0.1:$port")
}
