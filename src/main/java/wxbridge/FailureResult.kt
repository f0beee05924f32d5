package wxbridge

/** A WeChat response that failed, with the message to show. */
class FailureResult(@JvmField val message: String)
