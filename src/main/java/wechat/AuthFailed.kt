package wechat

/** The WeChat auth request could not be sent, with the message to show. */
class AuthFailed(@JvmField val message: String)
