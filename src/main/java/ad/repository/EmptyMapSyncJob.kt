package ad.repository

suspend fun AdConfigProvider.syncEmptyMap(): CommonResult<Boolean?> {
    return repository.sync(HashMap<String, String>().apply { })
}
