package wechat

/**
 * Emitted to the WeChat auth events (wxbridge.AdLoader's events) when the auth request is sent to
 * the WeChat app.
 */
object AuthRequested
