/*
 * Subclasses Jetty's ee9 ServletHandler so that each public method it overrides can be swapped at
 * run time for a Clojure function kept in one shared map. Every override looks up the map under
 * its own method name as a String key. If a function is found, it is called with this instance
 * followed by the method's arguments, and its result is cast back to the declared return type.
 * Otherwise the inherited ServletHandler behaviour runs. The map is installed by
 * __initClojureFnMappings, extended by __updateClojureFnMappings and read again on every call, so
 * a change affects the next call of any method. Overloads share a single key, so one function may
 * be called with several arities, and some overrides pass any Throwable through rethrow without
 * declaring it.
 */
package ring.adapter.jetty.proxy$org.eclipse.jetty.ee9.servlet;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletContext;
import jakarta.servlet.ServletRegistration;
import jakarta.servlet.ServletSecurityElement;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.util.Collection;
import java.util.EnumSet;
import java.util.EventListener;
import java.util.List;
import java.util.Set;

import org.eclipse.jetty.ee9.nested.Handler;
import org.eclipse.jetty.ee9.nested.HandlerWrapper;
import org.eclipse.jetty.ee9.nested.Request;
import org.eclipse.jetty.ee9.servlet.FilterHolder;
import org.eclipse.jetty.ee9.servlet.FilterMapping;
import org.eclipse.jetty.ee9.servlet.ListenerHolder;
import org.eclipse.jetty.ee9.servlet.ServletContextHandler;
import org.eclipse.jetty.ee9.servlet.ServletHandler;
import org.eclipse.jetty.ee9.servlet.ServletHolder;
import org.eclipse.jetty.ee9.servlet.ServletMapping;
import org.eclipse.jetty.ee9.servlet.Source;
import org.eclipse.jetty.http.pathmap.MappedResource;
import org.eclipse.jetty.http.pathmap.MatchedResource;
import org.eclipse.jetty.http.pathmap.PathSpec;
import org.eclipse.jetty.security.IdentityService;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.util.component.LifeCycle;

/**
 * Being a ServletHandler subclass, an instance can be used wherever Jetty expects a servlet
 * handler. Because every override here is virtual, inherited code that calls these methods
 * internally also goes through the map lookup rather than straight to the base implementation.
 */
public class ServletHandler$ff19274a extends ServletHandler implements IProxy {

    /**
     * Maps method names as Strings to Clojure functions. The field is volatile, so a map published
     * from one thread is seen by request threads on their next lookup. Each method reads the field
     * once per call, so a single call never mixes two maps. Keys must be Strings: a keyword such
     * as :doStart is not equal to "doStart" and would fall through to super.
     */
    private volatile IPersistentMap __clojureFnMap;

    /**
     * Replaces the whole map and drops all earlier entries. It must run before
     * __updateClojureFnMappings, which calls cons on the current field and would throw
     * NullPointerException while the field is still null.
     */
    public void __initClojureFnMappings(IPersistentMap m) {
        __clojureFnMap = m;
    }

    /**
     * cons with a map argument adds all of that map's entries, so keys in m replace same-named
     * ones and other keys stay. For example, {"doStart" f1, "toString" f2} updated with {"doStart"
     * f3} becomes {"doStart" f3, "toString" f2}. The new persistent map is then stored back in the
     * field.
     */
    public void __updateClojureFnMappings(IPersistentMap m) {
        __clojureFnMap = (IPersistentMap) __clojureFnMap.cons(m);
    }

    /**
     * Returns the current persistent map, which cannot be changed in place; entries change only by
     * passing a new map to the init or update method.
     */
    public IPersistentMap __getClojureFnMappings() {
        return __clojureFnMap;
    }

    /**
     * The function receives only this, and its return value is handed back uncast because clone is
     * declared to return Object. The try block lets any exception from super.clone or the function
     * escape unchanged through rethrow.
     */
    public Object clone() {
        try {
            Object f = RT.get(__clojureFnMap, "clone");
            if (f != null) return ((IFn) f).invoke(this); else return super.clone();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Unlike the lifecycle methods below, this has no try block, so whatever the function or
     * super.destroy throws propagates directly without passing through rethrow.
     */
    public void destroy() {
        Object f = RT.get(__clojureFnMap, "destroy");
        if (f != null) ((IFn) f).invoke(this); else super.destroy();
    }

    /**
     * A function mapped to "doStart" replaces the entire start routine, so super.doStart does not
     * run unless that function arranges it. Calling the doStart method on this from inside the
     * function would re-enter this override, find the same function and recurse without end. The
     * same holds for every key in the map.
     */
    public void doStart() {
        try {
            Object f = RT.get(__clojureFnMap, "doStart");
            if (f != null) ((IFn) f).invoke(this); else super.doStart();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Any Throwable from stopping is rethrown as the same object rather than wrapped, so callers
     * see the original exception type and stack trace.
     */
    public void doStop() {
        try {
            Object f = RT.get(__clojureFnMap, "doStop");
            if (f != null) ((IFn) f).invoke(this); else super.doStop();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Shares the "dump" key with dump(Appendable) and dump(Appendable, String). One function
     * stored there is called with one, two or three arguments and must handle each arity. For this
     * zero-argument form it must return a String, or the cast fails.
     */
    public String dump() {
        Object f = RT.get(__clojureFnMap, "dump");
        if (f != null) return (String) ((IFn) f).invoke(this); else return super.dump();
    }

    /**
     * The result is cast to String, so a nil result passes through as null instead of failing.
     */
    public String dumpSelf() {
        Object f = RT.get(__clojureFnMap, "dumpSelf");
        if (f != null) return (String) ((IFn) f).invoke(this); else return super.dumpSelf();
    }

    /**
     * The function's return value, whatever it is, is discarded because this method is void.
     */
    public void dumpStdErr() {
        Object f = RT.get(__clojureFnMap, "dumpStdErr");
        if (f != null) ((IFn) f).invoke(this); else super.dumpStdErr();
    }

    /**
     * Shares "getBeans" with getBeans(Class). The function tells the two apart by arity: one
     * argument (this) here, two there. Any java.util.Collection is accepted as the result,
     * including a Clojure vector.
     */
    public Collection getBeans() {
        Object f = RT.get(__clojureFnMap, "getBeans");
        if (f != null) return (Collection) ((IFn) f).invoke(this); else return super.getBeans();
    }

    /**
     * Array-typed results need a real Handler[] array, for example one built with into-array. A
     * Clojure vector of handlers fails the cast with ClassCastException, and the same applies to
     * every array getter below.
     */
    public Handler[] getChildHandlers() {
        Object f = RT.get(__clojureFnMap, "getChildHandlers");
        if (f != null) return (Handler[]) ((IFn) f).invoke(this); else return super.getChildHandlers();
    }

    /**
     * The result is cast only to the raw List type, so element types are not checked here; a wrong
     * element shows up only where the list is later used.
     */
    public List getEventListeners() {
        Object f = RT.get(__clojureFnMap, "getEventListeners");
        if (f != null) return (List) ((IFn) f).invoke(this); else return super.getEventListeners();
    }

    /**
     * An Object[] that holds FilterMapping instances still fails this cast, because an array cast
     * checks the array's own component type, not its elements.
     */
    public FilterMapping[] getFilterMappings() {
        Object f = RT.get(__clojureFnMap, "getFilterMappings");
        if (f != null) return (FilterMapping[]) ((IFn) f).invoke(this); else return super.getFilterMappings();
    }

    public FilterHolder[] getFilters() {
        Object f = RT.get(__clojureFnMap, "getFilters");
        if (f != null) return (FilterHolder[]) ((IFn) f).invoke(this); else return super.getFilters();
    }

    /**
     * A nil from the function becomes a null Handler for the caller.
     */
    public Handler getHandler() {
        Object f = RT.get(__clojureFnMap, "getHandler");
        if (f != null) return (Handler) ((IFn) f).invoke(this); else return super.getHandler();
    }

    public Handler[] getHandlers() {
        Object f = RT.get(__clojureFnMap, "getHandlers");
        if (f != null) return (Handler[]) ((IFn) f).invoke(this); else return super.getHandlers();
    }

    public IdentityService getIdentityService() {
        Object f = RT.get(__clojureFnMap, "getIdentityService");
        if (f != null) return (IdentityService) ((IFn) f).invoke(this); else return super.getIdentityService();
    }

    public ListenerHolder[] getListeners() {
        Object f = RT.get(__clojureFnMap, "getListeners");
        if (f != null) return (ListenerHolder[]) ((IFn) f).invoke(this); else return super.getListeners();
    }

    /**
     * The result may be any Number and is narrowed with intValue, so a Clojure Long is accepted. A
     * value beyond int range keeps only its low 32 bits; for example, 4294967297 (2^32 + 1)
     * becomes 1. A nil result throws NullPointerException on unboxing.
     */
    public int getMaxFilterChainsCacheSize() {
        Object f = RT.get(__clojureFnMap, "getMaxFilterChainsCacheSize");
        if (f != null) return ((Number) ((IFn) f).invoke(this)).intValue(); else return super.getMaxFilterChainsCacheSize();
    }

    public Server getServer() {
        Object f = RT.get(__clojureFnMap, "getServer");
        if (f != null) return (Server) ((IFn) f).invoke(this); else return super.getServer();
    }

    public ServletContext getServletContext() {
        Object f = RT.get(__clojureFnMap, "getServletContext");
        if (f != null) return (ServletContext) ((IFn) f).invoke(this); else return super.getServletContext();
    }

    public ServletContextHandler getServletContextHandler() {
        Object f = RT.get(__clojureFnMap, "getServletContextHandler");
        if (f != null) return (ServletContextHandler) ((IFn) f).invoke(this); else return super.getServletContextHandler();
    }

    public ServletMapping[] getServletMappings() {
        Object f = RT.get(__clojureFnMap, "getServletMappings");
        if (f != null) return (ServletMapping[]) ((IFn) f).invoke(this); else return super.getServletMappings();
    }

    public ServletHolder[] getServlets() {
        Object f = RT.get(__clojureFnMap, "getServlets");
        if (f != null) return (ServletHolder[]) ((IFn) f).invoke(this); else return super.getServlets();
    }

    /**
     * Each state method has its own key, so mapping "getState" alone leaves isStarted, isRunning
     * and the other state predicates reporting the inherited state.
     */
    public String getState() {
        Object f = RT.get(__clojureFnMap, "getState");
        if (f != null) return (String) ((IFn) f).invoke(this); else return super.getState();
    }

    public HandlerWrapper getTail() {
        Object f = RT.get(__clojureFnMap, "getTail");
        if (f != null) return (HandlerWrapper) ((IFn) f).invoke(this); else return super.getTail();
    }

    /**
     * The result is narrowed to int in the same way as getMaxFilterChainsCacheSize. Hash-based
     * collections require equal objects to have equal hash codes, so a mapped "hashCode" needs to
     * agree with whatever "equals" does.
     */
    public int hashCode() {
        Object f = RT.get(__clojureFnMap, "hashCode");
        if (f != null) return ((Number) ((IFn) f).invoke(this)).intValue(); else return super.hashCode();
    }

    /**
     * The try wrapper lets checked exceptions from initialising the holders escape unchanged, even
     * though this method declares none.
     */
    public void initialize() {
        try {
            Object f = RT.get(__clojureFnMap, "initialize");
            if (f != null) ((IFn) f).invoke(this); else super.initialize();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void invalidateChainsCache() {
        Object f = RT.get(__clojureFnMap, "invalidateChainsCache");
        if (f != null) ((IFn) f).invoke(this); else super.invalidateChainsCache();
    }

    /**
     * The function must return a java.lang.Boolean. A nil result throws NullPointerException, and
     * any other truthy Clojure value, such as a keyword, throws ClassCastException, regardless of
     * Clojure's own truthiness rules. This applies to every boolean-returning override below.
     */
    public boolean isAllowDuplicateMappings() {
        Object f = RT.get(__clojureFnMap, "isAllowDuplicateMappings");
        if (f != null) return ((Boolean) ((IFn) f).invoke(this)).booleanValue(); else return super.isAllowDuplicateMappings();
    }

    public boolean isAvailable() {
        Object f = RT.get(__clojureFnMap, "isAvailable");
        if (f != null) return ((Boolean) ((IFn) f).invoke(this)).booleanValue(); else return super.isAvailable();
    }

    public boolean isEnsureDefaultServlet() {
        Object f = RT.get(__clojureFnMap, "isEnsureDefaultServlet");
        if (f != null) return ((Boolean) ((IFn) f).invoke(this)).booleanValue(); else return super.isEnsureDefaultServlet();
    }

    public boolean isFailed() {
        Object f = RT.get(__clojureFnMap, "isFailed");
        if (f != null) return ((Boolean) ((IFn) f).invoke(this)).booleanValue(); else return super.isFailed();
    }

    public boolean isFilterChainsCached() {
        Object f = RT.get(__clojureFnMap, "isFilterChainsCached");
        if (f != null) return ((Boolean) ((IFn) f).invoke(this)).booleanValue(); else return super.isFilterChainsCached();
    }

    public boolean isInitialized() {
        Object f = RT.get(__clojureFnMap, "isInitialized");
        if (f != null) return ((Boolean) ((IFn) f).invoke(this)).booleanValue(); else return super.isInitialized();
    }

    public boolean isRunning() {
        Object f = RT.get(__clojureFnMap, "isRunning");
        if (f != null) return ((Boolean) ((IFn) f).invoke(this)).booleanValue(); else return super.isRunning();
    }

    public boolean isStartWithUnavailable() {
        Object f = RT.get(__clojureFnMap, "isStartWithUnavailable");
        if (f != null) return ((Boolean) ((IFn) f).invoke(this)).booleanValue(); else return super.isStartWithUnavailable();
    }

    public boolean isStarted() {
        Object f = RT.get(__clojureFnMap, "isStarted");
        if (f != null) return ((Boolean) ((IFn) f).invoke(this)).booleanValue(); else return super.isStarted();
    }

    public boolean isStarting() {
        Object f = RT.get(__clojureFnMap, "isStarting");
        if (f != null) return ((Boolean) ((IFn) f).invoke(this)).booleanValue(); else return super.isStarting();
    }

    public boolean isStopped() {
        Object f = RT.get(__clojureFnMap, "isStopped");
        if (f != null) return ((Boolean) ((IFn) f).invoke(this)).booleanValue(); else return super.isStopped();
    }

    public boolean isStopping() {
        Object f = RT.get(__clojureFnMap, "isStopping");
        if (f != null) return ((Boolean) ((IFn) f).invoke(this)).booleanValue(); else return super.isStopping();
    }

    public void removeBeans() {
        Object f = RT.get(__clojureFnMap, "removeBeans");
        if (f != null) ((IFn) f).invoke(this); else super.removeBeans();
    }

    /**
     * toString feeds string concatenation and logging of this handler; a mapped function that
     * returns nil makes toString return null.
     */
    public String toString() {
        Object f = RT.get(__clojureFnMap, "toString");
        if (f != null) return (String) ((IFn) f).invoke(this); else return super.toString();
    }

    public void updateMappings() {
        Object f = RT.get(__clojureFnMap, "updateMappings");
        if (f != null) ((IFn) f).invoke(this); else super.updateMappings();
    }

    public void updateNameMappings() {
        Object f = RT.get(__clojureFnMap, "updateNameMappings");
        if (f != null) ((IFn) f).invoke(this); else super.updateNameMappings();
    }

    /**
     * Shares "addBean" with addBean(Object, boolean): this form calls the function with two
     * arguments, the other with three.
     */
    public boolean addBean(Object bean) {
        Object f = RT.get(__clojureFnMap, "addBean");
        if (f != null) return ((Boolean) ((IFn) f).invoke(this, bean)).booleanValue(); else return super.addBean(bean);
    }

    public boolean addEventListener(EventListener listener) {
        Object f = RT.get(__clojureFnMap, "addEventListener");
        if (f != null) return ((Boolean) ((IFn) f).invoke(this, listener)).booleanValue(); else return super.addEventListener(listener);
    }

    /**
     * Shares "addFilter" with addFilter(FilterHolder, FilterMapping), so the function receives
     * (this holder) here and (this holder mapping) there.
     */
    public void addFilter(FilterHolder holder) {
        Object f = RT.get(__clojureFnMap, "addFilter");
        if (f != null) ((IFn) f).invoke(this, holder); else super.addFilter(holder);
    }

    public void addFilterMapping(FilterMapping mapping) {
        Object f = RT.get(__clojureFnMap, "addFilterMapping");
        if (f != null) ((IFn) f).invoke(this, mapping); else super.addFilterMapping(mapping);
    }

    public void addListener(ListenerHolder holder) {
        Object f = RT.get(__clojureFnMap, "addListener");
        if (f != null) ((IFn) f).invoke(this, holder); else super.addListener(holder);
    }

    public void addManaged(LifeCycle bean) {
        Object f = RT.get(__clojureFnMap, "addManaged");
        if (f != null) ((IFn) f).invoke(this, bean); else super.addManaged(bean);
    }

    public void addServlet(ServletHolder holder) {
        Object f = RT.get(__clojureFnMap, "addServlet");
        if (f != null) ((IFn) f).invoke(this, holder); else super.addServlet(holder);
    }

    public void addServletMapping(ServletMapping mapping) {
        Object f = RT.get(__clojureFnMap, "addServletMapping");
        if (f != null) ((IFn) f).invoke(this, mapping); else super.addServletMapping(mapping);
    }

    /**
     * The raw spec string is passed on exactly as given; the function must return a PathSpec or
     * nil.
     */
    public PathSpec asPathSpec(String rawSpec) {
        Object f = RT.get(__clojureFnMap, "asPathSpec");
        if (f != null) return (PathSpec) ((IFn) f).invoke(this, rawSpec); else return super.asPathSpec(rawSpec);
    }

    public boolean contains(Object bean) {
        Object f = RT.get(__clojureFnMap, "contains");
        if (f != null) return ((Boolean) ((IFn) f).invoke(this, bean)).booleanValue(); else return super.contains(bean);
    }

    public boolean containsFilterHolder(FilterHolder filterHolder) {
        Object f = RT.get(__clojureFnMap, "containsFilterHolder");
        if (f != null) return ((Boolean) ((IFn) f).invoke(this, filterHolder)).booleanValue(); else return super.containsFilterHolder(filterHolder);
    }

    public boolean containsServletHolder(ServletHolder servletHolder) {
        Object f = RT.get(__clojureFnMap, "containsServletHolder");
        if (f != null) return ((Boolean) ((IFn) f).invoke(this, servletHolder)).booleanValue(); else return super.containsServletHolder(servletHolder);
    }

    /**
     * Appendable.append declares IOException, so this second "dump" arity is wrapped, letting any
     * Throwable escape through rethrow although the method declares none.
     */
    public void dump(Appendable out) {
        try {
            Object f = RT.get(__clojureFnMap, "dump");
            if (f != null) ((IFn) f).invoke(this, out); else super.dump(out);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The argument may be null and then reaches the function as nil, so a mapped "equals" must
     * handle that case itself.
     */
    public boolean equals(Object o) {
        Object f = RT.get(__clojureFnMap, "equals");
        if (f != null) return ((Boolean) ((IFn) f).invoke(this, o)).booleanValue(); else return super.equals(o);
    }

    /**
     * The result is returned as a plain Object without a cast, so the function may return a value
     * of any type.
     */
    public Object getBean(Class clazz) {
        Object f = RT.get(__clojureFnMap, "getBean");
        if (f != null) return ((IFn) f).invoke(this, clazz); else return super.getBean(clazz);
    }

    /**
     * This is the two-argument call under "getBeans"; the one-argument call comes from getBeans().
     */
    public Collection getBeans(Class clazz) {
        Object f = RT.get(__clojureFnMap, "getBeans");
        if (f != null) return (Collection) ((IFn) f).invoke(this, clazz); else return super.getBeans(clazz);
    }

    /**
     * A raw Collection is expected back; nil passes through as null.
     */
    public Collection getCachedBeans(Class clazz) {
        Object f = RT.get(__clojureFnMap, "getCachedBeans");
        if (f != null) return (Collection) ((IFn) f).invoke(this, clazz); else return super.getCachedBeans(clazz);
    }

    public Handler getChildHandlerByClass(Class byclass) {
        Object f = RT.get(__clojureFnMap, "getChildHandlerByClass");
        if (f != null) return (Handler) ((IFn) f).invoke(this, byclass); else return super.getChildHandlerByClass(byclass);
    }

    public Handler[] getChildHandlersByClass(Class byclass) {
        Object f = RT.get(__clojureFnMap, "getChildHandlersByClass");
        if (f != null) return (Handler[]) ((IFn) f).invoke(this, byclass); else return super.getChildHandlersByClass(byclass);
    }

    public Collection getContainedBeans(Class clazz) {
        Object f = RT.get(__clojureFnMap, "getContainedBeans");
        if (f != null) return (Collection) ((IFn) f).invoke(this, clazz); else return super.getContainedBeans(clazz);
    }

    public FilterHolder getFilter(String name) {
        Object f = RT.get(__clojureFnMap, "getFilter");
        if (f != null) return (FilterHolder) ((IFn) f).invoke(this, name); else return super.getFilter(name);
    }

    public MappedResource getHolderEntry(String target) {
        Object f = RT.get(__clojureFnMap, "getHolderEntry");
        if (f != null) return (MappedResource) ((IFn) f).invoke(this, target); else return super.getHolderEntry(target);
    }

    /**
     * The result must be an instance of ServletHandler's nested MappedServlet type, or nil.
     */
    public ServletHandler.MappedServlet getMappedServlet(String pathInContext) {
        Object f = RT.get(__clojureFnMap, "getMappedServlet");
        if (f != null) return (ServletHandler.MappedServlet) ((IFn) f).invoke(this, pathInContext); else return super.getMappedServlet(pathInContext);
    }

    public MatchedResource getMatchedServlet(String pathInContext) {
        Object f = RT.get(__clojureFnMap, "getMatchedServlet");
        if (f != null) return (MatchedResource) ((IFn) f).invoke(this, pathInContext); else return super.getMatchedServlet(pathInContext);
    }

    public ServletHolder getServlet(String name) {
        Object f = RT.get(__clojureFnMap, "getServlet");
        if (f != null) return (ServletHolder) ((IFn) f).invoke(this, name); else return super.getServlet(name);
    }

    public ServletMapping getServletMapping(String pathSpec) {
        Object f = RT.get(__clojureFnMap, "getServletMapping");
        if (f != null) return (ServletMapping) ((IFn) f).invoke(this, pathSpec); else return super.getServletMapping(pathSpec);
    }

    /**
     * Shares "getServlets" with the no-argument getServlets, which casts to ServletHolder[] while
     * this form casts to List. A single function under that key must therefore return an array for
     * one argument and a List for two.
     */
    public List getServlets(Class byclass) {
        Object f = RT.get(__clojureFnMap, "getServlets");
        if (f != null) return (List) ((IFn) f).invoke(this, byclass); else return super.getServlets(byclass);
    }

    /**
     * The holders collection is passed through uncopied, so the function sees the caller's own
     * collection object.
     */
    public void initializeHolders(Collection holders) {
        Object f = RT.get(__clojureFnMap, "initializeHolders");
        if (f != null) ((IFn) f).invoke(this, holders); else super.initializeHolders(holders);
    }

    public void insertHandler(HandlerWrapper wrapper) {
        Object f = RT.get(__clojureFnMap, "insertHandler");
        if (f != null) ((IFn) f).invoke(this, wrapper); else super.insertHandler(wrapper);
    }

    public boolean isAuto(Object o) {
        Object f = RT.get(__clojureFnMap, "isAuto");
        if (f != null) return ((Boolean) ((IFn) f).invoke(this, o)).booleanValue(); else return super.isAuto(o);
    }

    public boolean isDumpable(Object o) {
        Object f = RT.get(__clojureFnMap, "isDumpable");
        if (f != null) return ((Boolean) ((IFn) f).invoke(this, o)).booleanValue(); else return super.isDumpable(o);
    }

    public boolean isManaged(Object bean) {
        Object f = RT.get(__clojureFnMap, "isManaged");
        if (f != null) return ((Boolean) ((IFn) f).invoke(this, bean)).booleanValue(); else return super.isManaged(bean);
    }

    public boolean isUnmanaged(Object bean) {
        Object f = RT.get(__clojureFnMap, "isUnmanaged");
        if (f != null) return ((Boolean) ((IFn) f).invoke(this, bean)).booleanValue(); else return super.isUnmanaged(bean);
    }

    public void manage(Object bean) {
        Object f = RT.get(__clojureFnMap, "manage");
        if (f != null) ((IFn) f).invoke(this, bean); else super.manage(bean);
    }

    /**
     * The Source argument is passed unchanged, and a nil result reaches the caller as a null
     * holder; the same applies to the other two holder factories below.
     */
    public FilterHolder newFilterHolder(Source source) {
        Object f = RT.get(__clojureFnMap, "newFilterHolder");
        if (f != null) return (FilterHolder) ((IFn) f).invoke(this, source); else return super.newFilterHolder(source);
    }

    public ListenerHolder newListenerHolder(Source source) {
        Object f = RT.get(__clojureFnMap, "newListenerHolder");
        if (f != null) return (ListenerHolder) ((IFn) f).invoke(this, source); else return super.newListenerHolder(source);
    }

    public ServletHolder newServletHolder(Source source) {
        Object f = RT.get(__clojureFnMap, "newServletHolder");
        if (f != null) return (ServletHolder) ((IFn) f).invoke(this, source); else return super.newServletHolder(source);
    }

    public void prependFilter(FilterHolder holder) {
        Object f = RT.get(__clojureFnMap, "prependFilter");
        if (f != null) ((IFn) f).invoke(this, holder); else super.prependFilter(holder);
    }

    public void prependFilterMapping(FilterMapping mapping) {
        Object f = RT.get(__clojureFnMap, "prependFilterMapping");
        if (f != null) ((IFn) f).invoke(this, mapping); else super.prependFilterMapping(mapping);
    }

    public boolean removeBean(Object bean) {
        Object f = RT.get(__clojureFnMap, "removeBean");
        if (f != null) return ((Boolean) ((IFn) f).invoke(this, bean)).booleanValue(); else return super.removeBean(bean);
    }

    public boolean removeEventListener(EventListener listener) {
        Object f = RT.get(__clojureFnMap, "removeEventListener");
        if (f != null) return ((Boolean) ((IFn) f).invoke(this, listener)).booleanValue(); else return super.removeEventListener(listener);
    }

    public void removeFilterHolder(FilterHolder filterHolder) {
        Object f = RT.get(__clojureFnMap, "removeFilterHolder");
        if (f != null) ((IFn) f).invoke(this, filterHolder); else super.removeFilterHolder(filterHolder);
    }

    public void removeFilterMapping(FilterMapping mapping) {
        Object f = RT.get(__clojureFnMap, "removeFilterMapping");
        if (f != null) ((IFn) f).invoke(this, mapping); else super.removeFilterMapping(mapping);
    }

    /**
     * The primitive is boxed to the canonical Boolean.TRUE or Boolean.FALSE, so the function
     * receives a java.lang.Boolean that Clojure treats as true or false directly.
     */
    public void setAllowDuplicateMappings(boolean allowDuplicateMappings) {
        Object f = RT.get(__clojureFnMap, "setAllowDuplicateMappings");
        if (f != null) ((IFn) f).invoke(this, allowDuplicateMappings ? Boolean.TRUE : Boolean.FALSE); else super.setAllowDuplicateMappings(allowDuplicateMappings);
    }

    public void setBeans(Collection beans) {
        Object f = RT.get(__clojureFnMap, "setBeans");
        if (f != null) ((IFn) f).invoke(this, beans); else super.setBeans(beans);
    }

    public void setEnsureDefaultServlet(boolean ensureDefaultServlet) {
        Object f = RT.get(__clojureFnMap, "setEnsureDefaultServlet");
        if (f != null) ((IFn) f).invoke(this, ensureDefaultServlet ? Boolean.TRUE : Boolean.FALSE); else super.setEnsureDefaultServlet(ensureDefaultServlet);
    }

    public void setEventListeners(Collection listeners) {
        Object f = RT.get(__clojureFnMap, "setEventListeners");
        if (f != null) ((IFn) f).invoke(this, listeners); else super.setEventListeners(listeners);
    }

    public void setFilterChainsCached(boolean filterChainsCached) {
        Object f = RT.get(__clojureFnMap, "setFilterChainsCached");
        if (f != null) ((IFn) f).invoke(this, filterChainsCached ? Boolean.TRUE : Boolean.FALSE); else super.setFilterChainsCached(filterChainsCached);
    }

    /**
     * The array reference itself is handed to the function; nothing here copies it or checks its
     * contents.
     */
    public void setFilterMappings(FilterMapping[] filterMappings) {
        Object f = RT.get(__clojureFnMap, "setFilterMappings");
        if (f != null) ((IFn) f).invoke(this, filterMappings); else super.setFilterMappings(filterMappings);
    }

    public void setFilters(FilterHolder[] holders) {
        Object f = RT.get(__clojureFnMap, "setFilters");
        if (f != null) ((IFn) f).invoke(this, holders); else super.setFilters(holders);
    }

    public void setHandler(Handler handler) {
        Object f = RT.get(__clojureFnMap, "setHandler");
        if (f != null) ((IFn) f).invoke(this, handler); else super.setHandler(handler);
    }

    public void setListeners(ListenerHolder[] listeners) {
        Object f = RT.get(__clojureFnMap, "setListeners");
        if (f != null) ((IFn) f).invoke(this, listeners); else super.setListeners(listeners);
    }

    /**
     * The value is boxed with Integer.valueOf, so the function receives an Integer rather than the
     * Long that Clojure integer literals produce.
     */
    public void setMaxFilterChainsCacheSize(int maxFilterChainsCacheSize) {
        Object f = RT.get(__clojureFnMap, "setMaxFilterChainsCacheSize");
        if (f != null) ((IFn) f).invoke(this, Integer.valueOf(maxFilterChainsCacheSize)); else super.setMaxFilterChainsCacheSize(maxFilterChainsCacheSize);
    }

    public void setServer(Server server) {
        Object f = RT.get(__clojureFnMap, "setServer");
        if (f != null) ((IFn) f).invoke(this, server); else super.setServer(server);
    }

    public void setServletMappings(ServletMapping[] servletMappings) {
        Object f = RT.get(__clojureFnMap, "setServletMappings");
        if (f != null) ((IFn) f).invoke(this, servletMappings); else super.setServletMappings(servletMappings);
    }

    public void setServlets(ServletHolder[] holders) {
        Object f = RT.get(__clojureFnMap, "setServlets");
        if (f != null) ((IFn) f).invoke(this, holders); else super.setServlets(holders);
    }

    public void setStartWithUnavailable(boolean start) {
        Object f = RT.get(__clojureFnMap, "setStartWithUnavailable");
        if (f != null) ((IFn) f).invoke(this, start ? Boolean.TRUE : Boolean.FALSE); else super.setStartWithUnavailable(start);
    }

    /**
     * Only this one-argument form uses the "start" key. The function receives the LifeCycle to act
     * on, and failures escape through rethrow.
     */
    public void start(LifeCycle l) {
        try {
            Object f = RT.get(__clojureFnMap, "start");
            if (f != null) ((IFn) f).invoke(this, l); else super.start(l);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Mirrors start(LifeCycle): the function receives the LifeCycle, and any Throwable escapes
     * through rethrow unchanged.
     */
    public void stop(LifeCycle l) {
        try {
            Object f = RT.get(__clojureFnMap, "stop");
            if (f != null) ((IFn) f).invoke(this, l); else super.stop(l);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void unmanage(Object bean) {
        Object f = RT.get(__clojureFnMap, "unmanage");
        if (f != null) ((IFn) f).invoke(this, bean); else super.unmanage(bean);
    }

    /**
     * This is the three-argument call under "addBean", with the managed flag boxed to Boolean.TRUE
     * or Boolean.FALSE.
     */
    public boolean addBean(Object o, boolean managed) {
        Object f = RT.get(__clojureFnMap, "addBean");
        if (f != null) return ((Boolean) ((IFn) f).invoke(this, o, managed ? Boolean.TRUE : Boolean.FALSE)).booleanValue(); else return super.addBean(o, managed);
    }

    /**
     * This is the three-argument call under "addFilter"; the function can tell it from
     * addFilter(FilterHolder) by arity alone.
     */
    public void addFilter(FilterHolder holder, FilterMapping mapping) {
        Object f = RT.get(__clojureFnMap, "addFilter");
        if (f != null) ((IFn) f).invoke(this, holder, mapping); else super.addFilter(holder, mapping);
    }

    /**
     * Three overloads share "addServletWithMapping" and all call the function with three
     * arguments, so it must tell them apart by the first argument's type: Class, String or
     * ServletHolder.
     */
    public ServletHolder addServletWithMapping(Class servlet, String pathSpec) {
        Object f = RT.get(__clojureFnMap, "addServletWithMapping");
        if (f != null) return (ServletHolder) ((IFn) f).invoke(this, servlet, pathSpec); else return super.addServletWithMapping(servlet, pathSpec);
    }

    public ServletHolder addServletWithMapping(String servlet, String pathSpec) {
        Object f = RT.get(__clojureFnMap, "addServletWithMapping");
        if (f != null) return (ServletHolder) ((IFn) f).invoke(this, servlet, pathSpec); else return super.addServletWithMapping(servlet, pathSpec);
    }

    /**
     * This is the ServletHolder form of the shared key. Its result is ignored, while the Class and
     * String forms must return a ServletHolder.
     */
    public void addServletWithMapping(ServletHolder holder, String pathSpec) {
        Object f = RT.get(__clojureFnMap, "addServletWithMapping");
        if (f != null) ((IFn) f).invoke(this, holder, pathSpec); else super.addServletWithMapping(holder, pathSpec);
    }

    /**
     * This is the three-argument arity of the shared "dump" key, with the indent string passed
     * after the Appendable.
     */
    public void dump(Appendable out, String indent) {
        try {
            Object f = RT.get(__clojureFnMap, "dump");
            if (f != null) ((IFn) f).invoke(this, out, indent); else super.dump(out, indent);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void expandChildren(List list, Class byClass) {
        Object f = RT.get(__clojureFnMap, "expandChildren");
        if (f != null) ((IFn) f).invoke(this, list, byClass); else super.expandChildren(list, byClass);
    }

    /**
     * Shares "getContainedBeans" with the one-argument form, which casts its result to Collection;
     * this void form discards whatever the function returns.
     */
    public void getContainedBeans(Class clazz, Collection beans) {
        Object f = RT.get(__clojureFnMap, "getContainedBeans");
        if (f != null) ((IFn) f).invoke(this, clazz, beans); else super.getContainedBeans(clazz, beans);
    }

    /**
     * The holder and chain are passed in order after this, and the result must be a FilterChain or
     * nil.
     */
    public FilterChain newFilterChain(FilterHolder holder, FilterChain chain) {
        Object f = RT.get(__clojureFnMap, "newFilterChain");
        if (f != null) return (FilterChain) ((IFn) f).invoke(this, holder, chain); else return super.newFilterChain(holder, chain);
    }

    /**
     * The result is cast to a raw Set, so its element type is not checked here.
     */
    public Set setServletSecurity(ServletRegistration.Dynamic registration, ServletSecurityElement servletSecurityElement) {
        Object f = RT.get(__clojureFnMap, "setServletSecurity");
        if (f != null) return (Set) ((IFn) f).invoke(this, registration, servletSecurityElement); else return super.setServletSecurity(registration, servletSecurityElement);
    }

    /**
     * Shares "updateBean" with the three-argument form, which adds the boxed managed flag as a
     * fourth argument.
     */
    public void updateBean(Object oldBean, Object newBean) {
        Object f = RT.get(__clojureFnMap, "updateBean");
        if (f != null) ((IFn) f).invoke(this, oldBean, newBean); else super.updateBean(oldBean, newBean);
    }

    /**
     * Both updateBeans overloads call the function with the same arity, so it must check whether
     * it received arrays or Collections.
     */
    public void updateBeans(Object[] oldBeans, Object[] newBeans) {
        Object f = RT.get(__clojureFnMap, "updateBeans");
        if (f != null) ((IFn) f).invoke(this, oldBeans, newBeans); else super.updateBeans(oldBeans, newBeans);
    }

    public void updateBeans(Collection oldBeans, Collection newBeans) {
        Object f = RT.get(__clojureFnMap, "updateBeans");
        if (f != null) ((IFn) f).invoke(this, oldBeans, newBeans); else super.updateBeans(oldBeans, newBeans);
    }

    public FilterHolder addFilterWithMapping(Class filter, String pathSpec, int dispatches) {
        Object f = RT.get(__clojureFnMap, "addFilterWithMapping");
        if (f != null) return (FilterHolder) ((IFn) f).invoke(this, filter, pathSpec, Integer.valueOf(dispatches)); else return super.addFilterWithMapping(filter, pathSpec, dispatches);
    }

    public FilterHolder addFilterWithMapping(Class filter, String pathSpec, EnumSet dispatches) {
        Object f = RT.get(__clojureFnMap, "addFilterWithMapping");
        if (f != null) return (FilterHolder) ((IFn) f).invoke(this, filter, pathSpec, dispatches); else return super.addFilterWithMapping(filter, pathSpec, dispatches);
    }

    public FilterHolder addFilterWithMapping(String filter, String pathSpec, int dispatches) {
        Object f = RT.get(__clojureFnMap, "addFilterWithMapping");
        if (f != null) return (FilterHolder) ((IFn) f).invoke(this, filter, pathSpec, Integer.valueOf(dispatches)); else return super.addFilterWithMapping(filter, pathSpec, dispatches);
    }

    public FilterHolder addFilterWithMapping(String filter, String pathSpec, EnumSet dispatches) {
        Object f = RT.get(__clojureFnMap, "addFilterWithMapping");
        if (f != null) return (FilterHolder) ((IFn) f).invoke(this, filter, pathSpec, dispatches); else return super.addFilterWithMapping(filter, pathSpec, dispatches);
    }

    /**
     * Only this FilterHolder form and the EnumSet one below are void; the Class and String forms
     * must return a FilterHolder.
     */
    public void addFilterWithMapping(FilterHolder holder, String pathSpec, int dispatches) {
        Object f = RT.get(__clojureFnMap, "addFilterWithMapping");
        if (f != null) ((IFn) f).invoke(this, holder, pathSpec, Integer.valueOf(dispatches)); else super.addFilterWithMapping(holder, pathSpec, dispatches);
    }

    public void addFilterWithMapping(FilterHolder holder, String pathSpec, EnumSet dispatches) {
        Object f = RT.get(__clojureFnMap, "addFilterWithMapping");
        if (f != null) ((IFn) f).invoke(this, holder, pathSpec, dispatches); else super.addFilterWithMapping(holder, pathSpec, dispatches);
    }

    /**
     * The try wrapper exists because writing to the Appendable may throw IOException; the objects
     * array is passed through uncopied.
     */
    public void dumpObjects(Appendable out, String indent, Object[] objects) {
        try {
            Object f = RT.get(__clojureFnMap, "dumpObjects");
            if (f != null) ((IFn) f).invoke(this, out, indent, objects); else super.dumpObjects(out, indent, objects);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void expandHandler(Handler handler, List list, Class byClass) {
        Object f = RT.get(__clojureFnMap, "expandHandler");
        if (f != null) ((IFn) f).invoke(this, handler, list, byClass); else super.expandHandler(handler, list, byClass);
    }

    /**
     * This runs on the request path, so a mapped function is called for every lookup made through
     * it. Its result must be a FilterChain or nil.
     */
    public FilterChain getFilterChain(Request baseRequest, String pathInContext, ServletHolder servletHolder) {
        Object f = RT.get(__clojureFnMap, "getFilterChain");
        if (f != null) return (FilterChain) ((IFn) f).invoke(this, baseRequest, pathInContext, servletHolder); else return super.getFilterChain(baseRequest, pathInContext, servletHolder);
    }

    /**
     * Request, response and the base Request are passed in declaration order after this; I/O
     * failures escape through rethrow.
     */
    public void notFound(Request baseRequest, HttpServletRequest request, HttpServletResponse response) {
        try {
            Object f = RT.get(__clojureFnMap, "notFound");
            if (f != null) ((IFn) f).invoke(this, baseRequest, request, response); else super.notFound(baseRequest, request, response);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void updateBean(Object oldBean, Object newBean, boolean managed) {
        Object f = RT.get(__clojureFnMap, "updateBean");
        if (f != null) ((IFn) f).invoke(this, oldBean, newBean, managed ? Boolean.TRUE : Boolean.FALSE); else super.updateBean(oldBean, newBean, managed);
    }

    /**
     * The function receives this, the target string, the base Request, the servlet request and the
     * response in that order.
     */
    public void doError(String target, Request baseRequest, HttpServletRequest request, HttpServletResponse response) {
        try {
            Object f = RT.get(__clojureFnMap, "doError");
            if (f != null) ((IFn) f).invoke(this, target, baseRequest, request, response); else super.doError(target, baseRequest, request, response);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * This runs for each handled request; checked exceptions such as IOException from the function
     * or super.doHandle escape unchanged through rethrow.
     */
    public void doHandle(String target, Request baseRequest, HttpServletRequest request, HttpServletResponse response) {
        try {
            Object f = RT.get(__clojureFnMap, "doHandle");
            if (f != null) ((IFn) f).invoke(this, target, baseRequest, request, response); else super.doHandle(target, baseRequest, request, response);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * A function mapped to "doScope" replaces this whole step, including everything super.doScope
     * would do, so it must reproduce any of that behaviour it still needs.
     */
    public void doScope(String target, Request baseRequest, HttpServletRequest request, HttpServletResponse response) {
        try {
            Object f = RT.get(__clojureFnMap, "doScope");
            if (f != null) ((IFn) f).invoke(this, target, baseRequest, request, response); else super.doScope(target, baseRequest, request, response);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Throws any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and x itself is
        // thrown. At call sites T is inferred as RuntimeException, so no checked exception needs
        // declaring. Callers write "throw rethrow(t)" only so the compiler sees that the statement
        // ends the method; no value is ever returned.
        throw (T) x;
    }
}
