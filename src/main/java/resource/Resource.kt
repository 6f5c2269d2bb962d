package resource

enum class ResourceStatus { LOADING, SUCCESS, FAILED }

/** Status of one repository call; [data] is the request that was sent. */
data class Resource<out T>(val status: ResourceStatus, val data: T?, val error: Throwable? = null)
