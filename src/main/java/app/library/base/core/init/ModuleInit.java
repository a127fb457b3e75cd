package app.library.base.core.init;

import android.app.Application;

/**
 * A library module's start, run by ModuleManager for each class that ModuleConfig names.
 */
public interface ModuleInit {
    /**
     * Receives the Application, so only app-wide setup can be done here.
     */
    void init(Application application);
}
