package app.script;

import java.util.Objects;

/**
 * Base engine holding a default context. eval with Bindings builds a new context per call, so the
 * default context's engine bindings are not replaced.
 */
public abstract class AbstractScriptEngine implements ScriptEngine {
   /** The default context for this engine. */
   public ScriptContext context;
   public AbstractScriptEngine() {
      this.context = new SimpleScriptContext();
   }
   /**
    * Evaluates the script in a context built from the given engine scope <code>Bindings</code>.
    * @param script The script.
    * @param bindings The engine scope <code>Bindings</code>.
    * @exception NullPointerException if bindings is null.
    */
   public Object eval(String script, Bindings bindings) {
      ScriptContext ctxt = this.createScriptContext(bindings);
      return this.eval(script,  ctxt);
   }

   /**
    * Looks the key up in the engine scope <code>Bindings</code>.
    */
   public Object getVariable(String key) {
      // Returns null when the default context has no engine bindings.
      Bindings bs = this.getScopeBindings(ScriptContext.ENGINE_SCOPE);
      if(bs != null) {
         return bs.get(key);
      }
      return null;
   }

   /**
    * Gets the <code>Bindings</code> of the designated scope.
    * @param scope An identifier for the <code>Bindings</code> to be returned.
    * @return The <code>Bindings</code> associated with the scope, as held by the default context.
    * @throws IllegalArgumentException if the scope is invalid
    */
   public Bindings getScopeBindings(int scope) {
      // Only ENGINE_SCOPE and GLOBAL_SCOPE are accepted. The public context field is read at call
      // time, so reassigning it changes what is returned.
      if (scope == ScriptContext.ENGINE_SCOPE) {
         return context.getBindings(ScriptContext.ENGINE_SCOPE);
      } else if (scope == ScriptContext.GLOBAL_SCOPE) {
         return this.context.getBindings(ScriptContext.GLOBAL_SCOPE);
      } else {
         throw new IllegalArgumentException("Invalid scope value.");
      }
   }

   /**
    * Returns the default <code>ScriptContext</code> of this engine.
    * @return The default <code>ScriptContext</code>
    */
   public ScriptContext getContext() {
      return this.context;
   }

   /**
    * Returns a <code>ScriptContext</code> with a specified <code>Bindings</code> of attributes to use for the
    * execution of a script, and with the default <code>Writer</code>, <code>Reader</code> and <code>Bindings</code>.
    * The specified <code>Bindings</code> replaces the default <code>Bindings</code> of the "engine scope".
    * The default <code>Bindings</code> of "global scope" remains unchanged.
    * @param n the <code>Bindings</code> of attributes to be used.
    * @return The <code>ScriptContext</code>
    * @throws NullPointerException if <code>n</code> is <code>null</code>
    */
   public ScriptContext createScriptContext(Bindings n) {
      SimpleScriptContext c = new SimpleScriptContext();
      // Global bindings come from the default context and engine bindings from n. Reader and
      // writers are taken from the default context too, so output goes to the same place as
      // non-Bindings evals.
      Bindings gs = this.getScopeBindings(ScriptContext.GLOBAL_SCOPE);
      if (gs != null) {
         c.setBindings(gs, ScriptContext.GLOBAL_SCOPE);
      }

      // Null n throws NullPointerException, and the eval(String, Bindings) overload relies on this
      // for its contract.
      Objects.requireNonNull(n, "Engine scope Bindings may not be null.");
      c.setBindings(n, ScriptContext.ENGINE_SCOPE);
      c.setReader(this.context.getReader());
      c.setErrorWriter(this.context.getErrorWriter());
      c.setWriter(this.context.getWriter());
      return c;
   }
}
