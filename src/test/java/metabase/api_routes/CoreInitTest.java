/*
 * Checks that requiring metabase.api-routes.core creates the namespace, records it in loaded-libs
 * and refers clojure.core into it.
 */
package metabase.api_routes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.IPersistentSet;
import org.junit.jupiter.api.Test;

class CoreInitTest {

    @Test
    void requireLoadsTheNamespaceFromItsInitClass() {
        Object nsName = Clojure.read("metabase.api-routes.core");
        Clojure.var("clojure.core", "require").invoke(nsName);

        assertNotNull(Clojure.var("clojure.core", "find-ns").invoke(nsName));
        // loaded-libs returns a set of symbols, so membership is checked with the symbol read
        // above.
        IPersistentSet loaded = (IPersistentSet) Clojure.var("clojure.core", "loaded-libs").invoke();
        assertTrue(loaded.contains(nsName));
        IFn nsResolve = Clojure.var("clojure.core", "ns-resolve");
        // An unqualified map resolving to the clojure.core var shows clojure.core was referred
        // into the namespace.
        assertEquals(Clojure.var("clojure.core", "map"), nsResolve.invoke(nsName, Clojure.read("map")));
    }
}
