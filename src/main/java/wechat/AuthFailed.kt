package wechat

/** Emitted to the WeChat auth events when no auth request could be sent, with the reason shown. */
class AuthFailed(@JvmField val message: String)
