package app.account

suspend fun ApiResponseHandler(apiProvider: ApiProvider) {
    // Clears local user info, no matter how the server replied.
    apiProvider.userStore.clearUserInfo()
}
