package wxbridge

/** A WeChat response that succeeded: for sign-in, the auth code to log in with. */
class SuccessResult(@JvmField val code: String)
