/*
 * Keeps one Bindings per scope and routes every attribute call through scope(). The two scope
 * constants are therefore the only valid values, and any other value throws
 * IllegalArgumentException. A scope whose Bindings were never set reads as empty: get and remove
 * return null and set does nothing.
 */
package app.script;

import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Arrays;
import java.util.List;

/**
 * A script context of two scopes, engine and global, reading from stdin and writing to stdout and
 * stderr until other streams are set.
 */
public class SimpleScriptContext implements ScriptContext {
   private Bindings engineScope;
   private Bindings globalScope;
   private Reader reader = new InputStreamReader(System.in);
   /**
    * The writers flush automatically, so each println reaches stdout or stderr at once.
    */
   private Writer writer = new PrintWriter(System.out, true);
   private Writer errorWriter = new PrintWriter(System.err, true);

   private Bindings scope(int sc) {
      if (sc == ENGINE_SCOPE) return engineScope;
      if (sc == GLOBAL_SCOPE) return globalScope;
      throw new IllegalArgumentException("Invalid scope value.");
   }

   @Override
   public void setBindings(Bindings n, int sc) {
      // Validates first, so a bad scope throws before either field changes.
      scope(sc);
      if (sc == ENGINE_SCOPE) engineScope = n; else globalScope = n;
   }

   @Override
   public Bindings getBindings(int sc) {
      return scope(sc);
   }

   @Override
   public void setAttribute(String k, Object v, int sc) {
      Bindings b = scope(sc);
      if (b != null) b.put(k, v);
   }

   @Override
   public Object getAttribute(String k, int sc) {
      Bindings b = scope(sc);
      return b == null ? null : b.get(k);
   }

   @Override
   public Object removeAttribute(String n, int sc) {
      Bindings b = scope(sc);
      return b == null ? null : b.remove(n);
   }

   @Override
   public int getAttributesScope(String n) {
      // Engine scope is checked before global, so a name held in both reports ENGINE_SCOPE; -1
      // means neither holds it.
      for (int sc : getScopes()) {
         Bindings b = scope(sc);
         if (b != null && b.containsKey(n)) return sc;
      }
      return -1;
   }

   @Override
   public List<Integer> getScopes() {
      return Arrays.asList(ENGINE_SCOPE, GLOBAL_SCOPE);
   }

   @Override
   public Reader getReader() {
      return reader;
   }

   public void setReader(Reader reader) {
      this.reader = reader;
   }

   @Override
   public Writer getWriter() {
      return writer;
   }

   public void setWriter(Writer writer) {
      this.writer = writer;
   }

   @Override
   public Writer getErrorWriter() {
      return errorWriter;
   }

   public void setErrorWriter(Writer writer) {
      this.errorWriter = writer;
   }
}
