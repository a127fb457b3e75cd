/*
 * Builds each module listed in ModuleConfig by reflection and hands it the Application. A holder
 * class keeps one shared ModuleManager, created when the holder is first used.
 */
package app.modules;

import android.app.Application;

import androidx.annotation.Nullable;

import app.library.base.core.init.ModuleInit;

public class ModuleManager {
    public ModuleManager() {}

    public static ModuleManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void initModules(@Nullable Application application) {
        // Entries run in array order. A class that can't be found or built is logged and the loop
        // moves on. Any other exception, such as a failed cast or one thrown by init, leaves the
        // loop.
        for (String path : ModuleConfig.moduleClasses) {
            Class<?> clazz = null;
            ModuleInit moduleInit = null;
            try {
                clazz = Class.forName(path);
                moduleInit = (ModuleInit) clazz.newInstance();
                moduleInit.init(application);
            } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static class InstanceHolder {
        public static ModuleManager instance = new ModuleManager();

        public static ModuleManager getInstance() {
            return InstanceHolder.instance;
        }
    }
}
