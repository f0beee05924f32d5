package wechat

/** The WeChat auth request was sent; the answer comes back through WXEntryActivity. */
object AuthRequested
