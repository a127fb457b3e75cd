/*
 * Declares scoped storage for script runs. Each Bindings and each attribute is addressed by a
 * scope id, ENGINE_SCOPE (100) or GLOBAL_SCOPE (200), beside its reader and writers.
 */
package app.script;

import java.io.Reader;
import java.io.Writer;
import java.util.List;

public interface ScriptContext {

  void setAttribute(String k, Object v, int sc);

  Writer getErrorWriter();

  Reader getReader();

  Writer getWriter();

  void setBindings(Bindings n, int sc);

  Bindings getBindings(int sc);
  List<Integer> getScopes();
  Object getAttribute(String k, int sc);
  int getAttributesScope(String n);
  Object removeAttribute(String n, int sc);
  int ENGINE_SCOPE = 100;
  int GLOBAL_SCOPE = 200;
}
