package com.solbeno.library.base.module;

import android.app.Application;

import app.library.base.core.init.ModuleInit;
import app.utils.common.VersionUtils;

/**
 * Starts the common module: its helpers read the application from VersionUtils.
 */
public class CommonModuleInit implements ModuleInit {
    @Override
    public void init(Application application) {
        // Helpers that read VersionUtils.application see the application only after this has run.
        VersionUtils.application = application;
    }
}
