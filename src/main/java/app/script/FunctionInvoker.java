/*
 * Declares calls into script code by function name, by method name on an object, or through a Java
 * interface.
 */
package app.script;

public interface FunctionInvoker {

    Object invokeFunction(String name, Object... args);

    Object invokeMethod(Object o, String name, Object... args);

    <T> T getInterface(Object thiz, Class<T> clasz);
}
