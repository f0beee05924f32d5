package ad.repository

suspend fun AdConfigProvider.queryEmptyMap(): CommonResult<Map<String, String>?> {
    return repository.query(HashMap<String, String>().apply { })
}
