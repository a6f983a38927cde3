// Replacement written for this project: the per-call context handed to serializers and deserializers.
package aws.smithy.kotlin.runtime.operation

/**
 * Holds nothing here, unlike the runtime's ExecutionContext, which carries per-call attributes.
 */
public class ExecutionContext
