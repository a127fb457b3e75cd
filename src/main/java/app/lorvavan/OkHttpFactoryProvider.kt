package app.lorvavan

import com.solbeno.network.ServiceCreator

object OkHttpFactoryProvider : () -> e.j.a.a.v3.a.a.b {

    /**
     * Builds a new client each call; MediaSourceFactory calls it once through lazy.
     */
    override fun invoke(): e.j.a.a.v3.a.a.b = e.j.a.a.v3.a.a.b(ServiceCreator.httpClient.build())

}
