package ad.repository

suspend fun AdConfigProvider.fetchEmptyMap(): CommonResult<Map<String, String>?> {
    return repository.fetch(HashMap<String, String>().apply { })
}
