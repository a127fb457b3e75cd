package app.lorvavan

import e.j.a.a.f4.r0.q
import e.j.a.a.f4.r0.s
import java.io.File

object SimpleCacheFactory : () -> s {

    override fun invoke(): s {

        val source = e.j.a.a.s3.c(m.a.a.b())

        // 1024 * 1024 * 100 = 104,857,600 bytes, that is 100 MiB.
        val evictor = q(1024L * 1024 * 100)

        // Stored in an "exoplayer" folder under the external cache directory.
        return s(File(m.a.a.b().externalCacheDir, "exoplayer"), evictor, source)

    }

}
