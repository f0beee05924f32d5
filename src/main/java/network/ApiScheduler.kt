package network

import extrainfo.api.ExtraInfoApi
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Where the extra-info requests go: [ExtraInfoApi] over the app's backend host (the Koin property
 * "host"), its answers read by Gson; built on first use.
 */
object ApiScheduler {
    /**
     * Built on first access. If "host" is missing, !! throws, and the next access tries again.
     */
    val api: ExtraInfoApi by lazy {
        Retrofit.Builder()
            .baseUrl(GlobalContext.get().getProperty<String>("host")!!)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ExtraInfoApi::class.java)
    }
}
