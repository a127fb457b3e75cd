/*
 * Lazy initializer that builds an ExoPlayer OkHttp data source factory from the app's shared
 * client builder.
 */
package app.lorvavan

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.solbeno.network.ServiceCreator

object OkHttpFactoryProvider : () -> OkHttpDataSource.Factory {

    override fun invoke(): OkHttpDataSource.Factory = OkHttpDataSource.Factory(ServiceCreator.httpClient.build())

}
