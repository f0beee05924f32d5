package ad.repository

suspend fun AdConfigProvider.reportEmptyMap(): CommonResult<Boolean?> {
    return repository.submit(HashMap<String, String>().apply { })
}
