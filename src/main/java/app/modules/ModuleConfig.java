/*
 * Holds the fully qualified class names that ModuleManager loads at startup.
 */
package app.modules;

public class ModuleConfig {
    public static String[] moduleClasses = {
            "com.solbeno.library.base.module.CommonModuleInit"
    };
}
