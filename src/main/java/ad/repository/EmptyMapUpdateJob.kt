package ad.repository

suspend fun AdConfigProvider.updateEmptyMap(): CommonResult<Boolean?> {
    return repository.update(HashMap<String, String>().apply { })
}
