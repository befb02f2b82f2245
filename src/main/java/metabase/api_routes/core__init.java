/*
 * Loads a namespace when the class is first initialised: __init0 fills the static fields with the
 * in-ns var and two symbols, then load switches to the namespace and runs its generated functions
 * in order, using a transaction step only when the namespace differs from clojure.core.
 */
package metabase.api_routes;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

@SuppressWarnings("unchecked")
public class core__init {

public static Var const__0;
public static AFn const__1;
public static AFn const__2;

	/**
	 * Throws any throwable unchecked; the RuntimeException return type only lets callers write
	 * throw rethrow(th).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
		throw (T) th;
	}

	static {
		__init0();
		clojure.lang.Compiler.pushNSandLoader(RT.classForName("metabase.api_routes.core__init").getClassLoader());
		try {
			load();
		}
		finally {
			// Pops the namespace and loader bindings pushed above, even when load throws.
			Var.popThreadBindings();
		}
	}

	public static void load() {
		try {
			((IFn) const__0.getRawRoot()).invoke(const__1);
			new core$loading__6814__auto____142196().invoke();
			// The transactional step is skipped for clojure.core itself.
			if (!const__1.equals(const__2))
				LockingTransaction.runInTransaction(new core$fn__142198());
			new core$fn__142200().invoke();
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	public static void __init0() {
		const__0 = RT.var("clojure.core", "in-ns");
		const__1 = Symbol.intern(null, "metabase.api-routes.core");
		const__2 = Symbol.intern(null, "clojure.core");
	}
}
