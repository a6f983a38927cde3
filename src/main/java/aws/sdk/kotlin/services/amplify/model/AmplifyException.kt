/*
 * Open base exception for Amplify errors whose three constructors pass a message and a cause, or
 * nulls, to ServiceException.
 */
package aws.sdk.kotlin.services.amplify.model

  import aws.smithy.kotlin.runtime.ServiceException

  public open class AmplifyException : ServiceException {
      public constructor() : super(null, null)
      public constructor(message: String?) : super(message, null)
      public constructor(message: String?, cause: Throwable?) : super(message, cause)
  }
  
