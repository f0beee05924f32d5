package wechat

/** Emitted to the WeChat auth events when the auth request is sent to the WeChat app. */
object AuthRequested
