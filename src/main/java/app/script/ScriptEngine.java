/*
 * Evaluates a script string in a given context and exposes the default context.
 */
package app.script;

public interface ScriptEngine {

    Object eval(String s, ScriptContext sc);

    /**
     * 获取脚本上下文
     */
    ScriptContext getContext();
}
