/*
 * A map from String names to values that serves as one scope's variable store.
 */
package app.script;

import java.util.Map;

public interface Bindings extends Map<String, Object> {

    Object put(String k, Object n);

    @Override
    boolean containsKey(Object k);

    @Override
    Object get(Object k);

    @Override
    Object remove(Object k);

}
