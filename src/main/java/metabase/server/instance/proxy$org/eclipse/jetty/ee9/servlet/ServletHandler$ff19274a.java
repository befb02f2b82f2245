/*
 * Subclasses Jetty's ee9 ServletHandler so that each of its overridden methods can be replaced at
 * run time by a Clojure function kept in one shared map keyed by method name. Each override looks
 * up its own name in that map. When a function is found, it is invoked with this instance followed
 * by the call's arguments, and its result is cast to the declared return type; otherwise the call
 * goes to the ServletHandler implementation. The map is installed and merged through the three
 * IProxy methods. Overloads that share a name also share one function, so that function must
 * accept every arity it can receive.
 */
package metabase.server.instance.proxy$org.eclipse.jetty.ee9.servlet;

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
 * Implements IProxy so Clojure code can install and swap the function map after construction. No
 * constructor is declared, so instances are built through the implicit no-argument constructor,
 * which calls ServletHandler's.
 */
public class ServletHandler$ff19274a extends ServletHandler implements IProxy {

    /**
     * Holds method-name strings mapped to IFn values. It is volatile so a map installed by one
     * thread is seen by threads later calling into the handler. Each method reads the field once
     * per call through RT.get, so a swap during a call only affects later calls.
     */
    private volatile IPersistentMap __clojureFnMap;

    /**
     * Replaces the whole map. A method whose name is absent from m goes back to the ServletHandler
     * behaviour on its next call, even if an earlier map had an entry for it.
     */
    @Override
    public void __initClojureFnMappings(IPersistentMap m) {
        __clojureFnMap = m;
    }

    /**
     * Requires that __initClojureFnMappings has run first, because calling cons on a null field
     * throws NullPointerException.
     */
    @Override
    public void __updateClojureFnMappings(IPersistentMap m) {
        // On a persistent map, cons with another map adds each of its entries and replaces keys
        // already present. For example, {"doStart" g} over {"doStart" f, "dump" d} leaves g and d.
        __clojureFnMap = (IPersistentMap) __clojureFnMap.cons(m);
    }

    /**
     * Returns the map that the dispatching methods read; because it is persistent, a caller cannot
     * alter dispatch through this reference, only through the init or update methods.
     */
    @Override
    public IPersistentMap __getClojureFnMappings() {
        return __clojureFnMap;
    }

    /**
     * The function's result is returned uncast, so any object it yields becomes the clone. Both
     * paths sit in the try block so that a checked exception from either one leaves through
     * rethrow with its original type.
     */
    @Override
    public Object clone() {
        try {
            Object f = RT.get(__clojureFnMap, "clone");
            return (f != null)
                    ? ((IFn) f).invoke(this)
                    : super.clone();
        } catch (Throwable t) {
            // rethrow never returns normally; the throw keyword in front lets Java accept this
            // catch block as ending the method without a return value.
            throw rethrow(t);
        }
    }

    /**
     * A function under "destroy" runs instead of the superclass teardown, not in addition to it,
     * so anything ServletHandler would release here stays held unless the function releases it.
     */
    @Override
    public void destroy() {
        Object f = RT.get(__clojureFnMap, "destroy");
        if (f != null) {
            ((IFn) f).invoke(this);
        } else {
            super.destroy();
        }
    }

    /**
     * A function under "doStart" takes over the whole start step of this handler. The superclass
     * start logic is skipped unless the function performs that work itself.
     */
    @Override
    public void doStart() {
        try {
            Object f = RT.get(__clojureFnMap, "doStart");
            if (f != null) {
                ((IFn) f).invoke(this);
            } else {
                super.doStart();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Mirrors doStart for shutdown. Replacing only one of the pair leaves the other on the
     * superclass, so start and stop logic can fall out of step.
     */
    @Override
    public void doStop() {
        try {
            Object f = RT.get(__clojureFnMap, "doStop");
            if (f != null) {
                ((IFn) f).invoke(this);
            } else {
                super.doStop();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Shares the "dump" key with dump(Appendable) and dump(Appendable, String). Here the function
     * is called with one argument and its result is cast to String, so a "dump" function must also
     * handle the one-argument call and return a String in that case.
     */
    @Override
    public String dump() {
        Object f = RT.get(__clojureFnMap, "dump");
        return (f != null)
                ? (String) ((IFn) f).invoke(this)
                : super.dump();
    }

    /**
     * A non-String return fails at this cast with ClassCastException. A nil return passes through
     * as null.
     */
    @Override
    public String dumpSelf() {
        Object f = RT.get(__clojureFnMap, "dumpSelf");
        return (f != null)
                ? (String) ((IFn) f).invoke(this)
                : super.dumpSelf();
    }

    @Override
    public void dumpStdErr() {
        Object f = RT.get(__clojureFnMap, "dumpStdErr");
        if (f != null) {
            ((IFn) f).invoke(this);
        } else {
            super.dumpStdErr();
        }
    }

    /**
     * Shares "getBeans" with getBeans(Class). That function is called with one argument here and
     * with two there, and both results are cast to Collection.
     */
    @Override
    public Collection getBeans() {
        Object f = RT.get(__clojureFnMap, "getBeans");
        return (f != null)
                ? (Collection) ((IFn) f).invoke(this)
                : super.getBeans();
    }

    /**
     * The cast is to Handler[], so the function must return a Java array; a Clojure vector would
     * throw ClassCastException here.
     */
    @Override
    public Handler[] getChildHandlers() {
        Object f = RT.get(__clojureFnMap, "getChildHandlers");
        return (f != null)
                ? (Handler[]) ((IFn) f).invoke(this)
                : super.getChildHandlers();
    }

    /**
     * Cast to the raw List interface. A Clojure vector implements java.util.List, so it can be
     * returned directly.
     */
    @Override
    public List getEventListeners() {
        Object f = RT.get(__clojureFnMap, "getEventListeners");
        return (f != null)
                ? (List) ((IFn) f).invoke(this)
                : super.getEventListeners();
    }

    /**
     * As with getChildHandlers, the result must be an actual FilterMapping[] array for the cast to
     * succeed.
     */
    @Override
    public FilterMapping[] getFilterMappings() {
        Object f = RT.get(__clojureFnMap, "getFilterMappings");
        return (f != null)
                ? (FilterMapping[]) ((IFn) f).invoke(this)
                : super.getFilterMappings();
    }

    @Override
    public FilterHolder[] getFilters() {
        Object f = RT.get(__clojureFnMap, "getFilters");
        return (f != null)
                ? (FilterHolder[]) ((IFn) f).invoke(this)
                : super.getFilters();
    }

    @Override
    public Handler getHandler() {
        Object f = RT.get(__clojureFnMap, "getHandler");
        return (f != null)
                ? (Handler) ((IFn) f).invoke(this)
                : super.getHandler();
    }

    @Override
    public Handler[] getHandlers() {
        Object f = RT.get(__clojureFnMap, "getHandlers");
        return (f != null)
                ? (Handler[]) ((IFn) f).invoke(this)
                : super.getHandlers();
    }

    @Override
    public IdentityService getIdentityService() {
        Object f = RT.get(__clojureFnMap, "getIdentityService");
        return (f != null)
                ? (IdentityService) ((IFn) f).invoke(this)
                : super.getIdentityService();
    }

    @Override
    public ListenerHolder[] getListeners() {
        Object f = RT.get(__clojureFnMap, "getListeners");
        return (f != null)
                ? (ListenerHolder[]) ((IFn) f).invoke(this)
                : super.getListeners();
    }

    /**
     * Clojure numbers usually arrive as Long, so the result is taken through Number.intValue. For
     * example, 512 stays 512, but 4294967297 truncates to its low 32 bits and gives 1.
     */
    @Override
    public int getMaxFilterChainsCacheSize() {
        Object f = RT.get(__clojureFnMap, "getMaxFilterChainsCacheSize");
        return (f != null)
                ? ((Number) ((IFn) f).invoke(this)).intValue()
                : super.getMaxFilterChainsCacheSize();
    }

    @Override
    public Server getServer() {
        Object f = RT.get(__clojureFnMap, "getServer");
        return (f != null)
                ? (Server) ((IFn) f).invoke(this)
                : super.getServer();
    }

    @Override
    public ServletContext getServletContext() {
        Object f = RT.get(__clojureFnMap, "getServletContext");
        return (f != null)
                ? (ServletContext) ((IFn) f).invoke(this)
                : super.getServletContext();
    }

    @Override
    public ServletContextHandler getServletContextHandler() {
        Object f = RT.get(__clojureFnMap, "getServletContextHandler");
        return (f != null)
                ? (ServletContextHandler) ((IFn) f).invoke(this)
                : super.getServletContextHandler();
    }

    @Override
    public ServletMapping[] getServletMappings() {
        Object f = RT.get(__clojureFnMap, "getServletMappings");
        return (f != null)
                ? (ServletMapping[]) ((IFn) f).invoke(this)
                : super.getServletMappings();
    }

    /**
     * Shares "getServlets" with getServlets(Class). Here one argument is passed and the result is
     * cast to ServletHolder[], while the other overload passes two and casts to List. One function
     * therefore has to return different types depending on arity.
     */
    @Override
    public ServletHolder[] getServlets() {
        Object f = RT.get(__clojureFnMap, "getServlets");
        return (f != null)
                ? (ServletHolder[]) ((IFn) f).invoke(this)
                : super.getServlets();
    }

    @Override
    public String getState() {
        Object f = RT.get(__clojureFnMap, "getState");
        return (f != null)
                ? (String) ((IFn) f).invoke(this)
                : super.getState();
    }

    /**
     * The result is cast to HandlerWrapper, so any other Handler type returned by the function
     * fails at the cast.
     */
    @Override
    public HandlerWrapper getTail() {
        Object f = RT.get(__clojureFnMap, "getTail");
        return (f != null)
                ? (HandlerWrapper) ((IFn) f).invoke(this)
                : super.getTail();
    }

    /**
     * hashCode and equals are looked up under separate keys. Supplying only one of them leaves the
     * other on the superclass, and the two can then disagree about which instances are equal.
     */
    @Override
    public int hashCode() {
        Object f = RT.get(__clojureFnMap, "hashCode");
        return (f != null)
                ? ((Number) ((IFn) f).invoke(this)).intValue()
                : super.hashCode();
    }

    /**
     * Runs inside try like the lifecycle methods, so a checked exception from the superclass or
     * the function propagates unchanged through rethrow.
     */
    @Override
    public void initialize() {
        try {
            Object f = RT.get(__clojureFnMap, "initialize");
            if (f != null) {
                ((IFn) f).invoke(this);
            } else {
                super.initialize();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * A function stored here runs in place of the superclass cache invalidation. Any filter chains
     * the superclass has cached stay as they are unless the function clears them.
     */
    @Override
    public void invalidateChainsCache() {
        Object f = RT.get(__clojureFnMap, "invalidateChainsCache");
        if (f != null) {
            ((IFn) f).invoke(this);
        } else {
            super.invalidateChainsCache();
        }
    }

    /**
     * The function must return a java.lang.Boolean. Returning nil fails on unboxing with
     * NullPointerException, and Clojure truthiness is not applied, so returning 1 throws
     * ClassCastException.
     */
    @Override
    public boolean isAllowDuplicateMappings() {
        Object f = RT.get(__clojureFnMap, "isAllowDuplicateMappings");
        return (f != null)
                ? (Boolean) ((IFn) f).invoke(this)
                : super.isAllowDuplicateMappings();
    }

    @Override
    public boolean isAvailable() {
        Object f = RT.get(__clojureFnMap, "isAvailable");
        return (f != null)
                ? (Boolean) ((IFn) f).invoke(this)
                : super.isAvailable();
    }

    @Override
    public boolean isEnsureDefaultServlet() {
        Object f = RT.get(__clojureFnMap, "isEnsureDefaultServlet");
        return (f != null)
                ? (Boolean) ((IFn) f).invoke(this)
                : super.isEnsureDefaultServlet();
    }

    @Override
    public boolean isFailed() {
        Object f = RT.get(__clojureFnMap, "isFailed");
        return (f != null)
                ? (Boolean) ((IFn) f).invoke(this)
                : super.isFailed();
    }

    @Override
    public boolean isFilterChainsCached() {
        Object f = RT.get(__clojureFnMap, "isFilterChainsCached");
        return (f != null)
                ? (Boolean) ((IFn) f).invoke(this)
                : super.isFilterChainsCached();
    }

    @Override
    public boolean isInitialized() {
        Object f = RT.get(__clojureFnMap, "isInitialized");
        return (f != null)
                ? (Boolean) ((IFn) f).invoke(this)
                : super.isInitialized();
    }

    /**
     * Lifecycle queries such as this one are redirected independently of doStart and doStop. A
     * function here can report a state that differs from the one the superclass tracks.
     */
    @Override
    public boolean isRunning() {
        Object f = RT.get(__clojureFnMap, "isRunning");
        return (f != null)
                ? (Boolean) ((IFn) f).invoke(this)
                : super.isRunning();
    }

    @Override
    public boolean isStartWithUnavailable() {
        Object f = RT.get(__clojureFnMap, "isStartWithUnavailable");
        return (f != null)
                ? (Boolean) ((IFn) f).invoke(this)
                : super.isStartWithUnavailable();
    }

    @Override
    public boolean isStarted() {
        Object f = RT.get(__clojureFnMap, "isStarted");
        return (f != null)
                ? (Boolean) ((IFn) f).invoke(this)
                : super.isStarted();
    }

    @Override
    public boolean isStarting() {
        Object f = RT.get(__clojureFnMap, "isStarting");
        return (f != null)
                ? (Boolean) ((IFn) f).invoke(this)
                : super.isStarting();
    }

    @Override
    public boolean isStopped() {
        Object f = RT.get(__clojureFnMap, "isStopped");
        return (f != null)
                ? (Boolean) ((IFn) f).invoke(this)
                : super.isStopped();
    }

    @Override
    public boolean isStopping() {
        Object f = RT.get(__clojureFnMap, "isStopping");
        return (f != null)
                ? (Boolean) ((IFn) f).invoke(this)
                : super.isStopping();
    }

    @Override
    public void removeBeans() {
        Object f = RT.get(__clojureFnMap, "removeBeans");
        if (f != null) {
            ((IFn) f).invoke(this);
        } else {
            super.removeBeans();
        }
    }

    /**
     * Cast to String like dump(). The result also feeds string concatenation and logging of this
     * handler wherever toString is called.
     */
    @Override
    public String toString() {
        Object f = RT.get(__clojureFnMap, "toString");
        return (f != null)
                ? (String) ((IFn) f).invoke(this)
                : super.toString();
    }

    /**
     * A replacement here runs instead of the superclass mapping rebuild, so the handler's mapping
     * state changes only if the function changes it.
     */
    @Override
    public void updateMappings() {
        Object f = RT.get(__clojureFnMap, "updateMappings");
        if (f != null) {
            ((IFn) f).invoke(this);
        } else {
            super.updateMappings();
        }
    }

    @Override
    public void updateNameMappings() {
        Object f = RT.get(__clojureFnMap, "updateNameMappings");
        if (f != null) {
            ((IFn) f).invoke(this);
        } else {
            super.updateNameMappings();
        }
    }

    /**
     * Shares "addBean" with addBean(Object, boolean). The function gets two arguments from this
     * overload and three from the other, and must return a Boolean in both cases.
     */
    @Override
    public boolean addBean(Object object) {
        Object f = RT.get(__clojureFnMap, "addBean");
        return (f != null)
                ? (Boolean) ((IFn) f).invoke(this, object)
                : super.addBean(object);
    }

    @Override
    public boolean addEventListener(EventListener listener) {
        Object f = RT.get(__clojureFnMap, "addEventListener");
        return (f != null)
                ? (Boolean) ((IFn) f).invoke(this, listener)
                : super.addEventListener(listener);
    }

    /**
     * Shares "addFilter" with addFilter(FilterHolder, FilterMapping). The function sees either
     * (this, holder) or (this, holder, mapping) and must accept both arities.
     */
    @Override
    public void addFilter(FilterHolder holder) {
        Object f = RT.get(__clojureFnMap, "addFilter");
        if (f != null) {
            ((IFn) f).invoke(this, holder);
        } else {
            super.addFilter(holder);
        }
    }

    @Override
    public void addFilterMapping(FilterMapping mapping) {
        Object f = RT.get(__clojureFnMap, "addFilterMapping");
        if (f != null) {
            ((IFn) f).invoke(this, mapping);
        } else {
            super.addFilterMapping(mapping);
        }
    }

    @Override
    public void addListener(ListenerHolder listener) {
        Object f = RT.get(__clojureFnMap, "addListener");
        if (f != null) {
            ((IFn) f).invoke(this, listener);
        } else {
            super.addListener(listener);
        }
    }

    @Override
    public void addManaged(LifeCycle lifecycle) {
        Object f = RT.get(__clojureFnMap, "addManaged");
        if (f != null) {
            ((IFn) f).invoke(this, lifecycle);
        } else {
            super.addManaged(lifecycle);
        }
    }

    @Override
    public void addServlet(ServletHolder servlet) {
        Object f = RT.get(__clojureFnMap, "addServlet");
        if (f != null) {
            ((IFn) f).invoke(this, servlet);
        } else {
            super.addServlet(servlet);
        }
    }

    @Override
    public void addServletMapping(ServletMapping mapping) {
        Object f = RT.get(__clojureFnMap, "addServletMapping");
        if (f != null) {
            ((IFn) f).invoke(this, mapping);
        } else {
            super.addServletMapping(mapping);
        }
    }

    /**
     * Receives the raw url string. The returned object must be a Jetty PathSpec, and a nil result
     * is passed on as null without a check.
     */
    @Override
    public PathSpec asPathSpec(String url) {
        Object f = RT.get(__clojureFnMap, "asPathSpec");
        return (f != null)
                ? (PathSpec) ((IFn) f).invoke(this, url)
                : super.asPathSpec(url);
    }

    @Override
    public boolean contains(Object object) {
        Object f = RT.get(__clojureFnMap, "contains");
        return (f != null)
                ? (Boolean) ((IFn) f).invoke(this, object)
                : super.contains(object);
    }

    @Override
    public boolean containsFilterHolder(FilterHolder holder) {
        Object f = RT.get(__clojureFnMap, "containsFilterHolder");
        return (f != null)
                ? (Boolean) ((IFn) f).invoke(this, holder)
                : super.containsFilterHolder(holder);
    }

    @Override
    public boolean containsServletHolder(ServletHolder holder) {
        Object f = RT.get(__clojureFnMap, "containsServletHolder");
        return (f != null)
                ? (Boolean) ((IFn) f).invoke(this, holder)
                : super.containsServletHolder(holder);
    }

    @Override
    public void dump(Appendable out) {
        try {
            Object f = RT.get(__clojureFnMap, "dump");
            if (f != null) {
                ((IFn) f).invoke(this, out);
            } else {
                super.dump(out);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The function receives the other object unfiltered, including null. Its result must be a
     * Boolean to unbox.
     */
    @Override
    public boolean equals(Object obj) {
        Object f = RT.get(__clojureFnMap, "equals");
        return (f != null)
                ? (Boolean) ((IFn) f).invoke(this, obj)
                : super.equals(obj);
    }

    /**
     * Unlike most overrides here, the result is returned without a cast, because the declared type
     * is Object.
     */
    @Override
    public Object getBean(Class aClass) {
        Object f = RT.get(__clojureFnMap, "getBean");
        return (f != null)
                ? ((IFn) f).invoke(this, aClass)
                : super.getBean(aClass);
    }

    /**
     * This is the two-argument form of the shared "getBeans" key. The extra argument is the Class
     * to filter by.
     */
    @Override
    public Collection getBeans(Class aClass) {
        Object f = RT.get(__clojureFnMap, "getBeans");
        return (f != null)
                ? (Collection) ((IFn) f).invoke(this, aClass)
                : super.getBeans(aClass);
    }

    @Override
    public Collection getCachedBeans(Class aClass) {
        Object f = RT.get(__clojureFnMap, "getCachedBeans");
        return (f != null)
                ? (Collection) ((IFn) f).invoke(this, aClass)
                : super.getCachedBeans(aClass);
    }

    @Override
    public Handler getChildHandlerByClass(Class byclass) {
        Object f = RT.get(__clojureFnMap, "getChildHandlerByClass");
        return (f != null)
                ? (Handler) ((IFn) f).invoke(this, byclass)
                : super.getChildHandlerByClass(byclass);
    }

    @Override
    public Handler[] getChildHandlersByClass(Class byclass) {
        Object f = RT.get(__clojureFnMap, "getChildHandlersByClass");
        return (f != null)
                ? (Handler[]) ((IFn) f).invoke(this, byclass)
                : super.getChildHandlersByClass(byclass);
    }

    /**
     * Shares "getContainedBeans" with getContainedBeans(Class, Collection). This overload passes
     * two arguments and expects a Collection back, while the other passes three and ignores the
     * result.
     */
    @Override
    public Collection getContainedBeans(Class clazz) {
        Object f = RT.get(__clojureFnMap, "getContainedBeans");
        return (f != null)
                ? (Collection) ((IFn) f).invoke(this, clazz)
                : super.getContainedBeans(clazz);
    }

    @Override
    public FilterHolder getFilter(String name) {
        Object f = RT.get(__clojureFnMap, "getFilter");
        return (f != null)
                ? (FilterHolder) ((IFn) f).invoke(this, name)
                : super.getFilter(name);
    }

    @Override
    public MappedResource getHolderEntry(String target) {
        Object f = RT.get(__clojureFnMap, "getHolderEntry");
        return (f != null)
                ? (MappedResource) ((IFn) f).invoke(this, target)
                : super.getHolderEntry(target);
    }

    /**
     * The result is cast to the nested ServletHandler.MappedServlet type, so only instances of
     * that class can be returned.
     */
    @Override
    public ServletHandler.MappedServlet getMappedServlet(String target) {
        Object f = RT.get(__clojureFnMap, "getMappedServlet");
        return (f != null)
                ? (ServletHandler.MappedServlet) ((IFn) f).invoke(this, target)
                : super.getMappedServlet(target);
    }

    @Override
    public MatchedResource getMatchedServlet(String target) {
        Object f = RT.get(__clojureFnMap, "getMatchedServlet");
        return (f != null)
                ? (MatchedResource) ((IFn) f).invoke(this, target)
                : super.getMatchedServlet(target);
    }

    @Override
    public ServletHolder getServlet(String name) {
        Object f = RT.get(__clojureFnMap, "getServlet");
        return (f != null)
                ? (ServletHolder) ((IFn) f).invoke(this, name)
                : super.getServlet(name);
    }

    @Override
    public ServletMapping getServletMapping(String servletName) {
        Object f = RT.get(__clojureFnMap, "getServletMapping");
        return (f != null)
                ? (ServletMapping) ((IFn) f).invoke(this, servletName)
                : super.getServletMapping(servletName);
    }

    /**
     * Two-argument use of the "getServlets" key. Here the result must be a java.util.List, not the
     * array the zero-argument overload requires.
     */
    @Override
    public List getServlets(Class byclass) {
        Object f = RT.get(__clojureFnMap, "getServlets");
        return (f != null)
                ? (List) ((IFn) f).invoke(this, byclass)
                : super.getServlets(byclass);
    }

    /**
     * Receives the collection of holders as given. A function here replaces the superclass
     * initialization of those holders entirely.
     */
    @Override
    public void initializeHolders(Collection collection) {
        Object f = RT.get(__clojureFnMap, "initializeHolders");
        if (f != null) {
            ((IFn) f).invoke(this, collection);
        } else {
            super.initializeHolders(collection);
        }
    }

    /**
     * A function stored under "insertHandler" receives the HandlerWrapper as given, and the
     * superclass insertion is skipped.
     */
    @Override
    public void insertHandler(HandlerWrapper wrapper) {
        Object f = RT.get(__clojureFnMap, "insertHandler");
        if (f != null) {
            ((IFn) f).invoke(this, wrapper);
        } else {
            super.insertHandler(wrapper);
        }
    }

    @Override
    public boolean isAuto(Object o) {
        Object f = RT.get(__clojureFnMap, "isAuto");
        return (f != null)
                ? (Boolean) ((IFn) f).invoke(this, o)
                : super.isAuto(o);
    }

    @Override
    public boolean isDumpable(Object o) {
        Object f = RT.get(__clojureFnMap, "isDumpable");
        return (f != null)
                ? (Boolean) ((IFn) f).invoke(this, o)
                : super.isDumpable(o);
    }

    @Override
    public boolean isManaged(Object bean) {
        Object f = RT.get(__clojureFnMap, "isManaged");
        return (f != null)
                ? (Boolean) ((IFn) f).invoke(this, bean)
                : super.isManaged(bean);
    }

    @Override
    public boolean isUnmanaged(Object bean) {
        Object f = RT.get(__clojureFnMap, "isUnmanaged");
        return (f != null)
                ? (Boolean) ((IFn) f).invoke(this, bean)
                : super.isUnmanaged(bean);
    }

    @Override
    public void manage(Object bean) {
        Object f = RT.get(__clojureFnMap, "manage");
        if (f != null) {
            ((IFn) f).invoke(this, bean);
        } else {
            super.manage(bean);
        }
    }

    /**
     * The three newXxxHolder methods use separate keys, so holder creation can be redirected for
     * filters, listeners and servlets independently.
     */
    @Override
    public FilterHolder newFilterHolder(Source source) {
        Object f = RT.get(__clojureFnMap, "newFilterHolder");
        return (f != null)
                ? (FilterHolder) ((IFn) f).invoke(this, source)
                : super.newFilterHolder(source);
    }

    @Override
    public ListenerHolder newListenerHolder(Source source) {
        Object f = RT.get(__clojureFnMap, "newListenerHolder");
        return (f != null)
                ? (ListenerHolder) ((IFn) f).invoke(this, source)
                : super.newListenerHolder(source);
    }

    @Override
    public ServletHolder newServletHolder(Source source) {
        Object f = RT.get(__clojureFnMap, "newServletHolder");
        return (f != null)
                ? (ServletHolder) ((IFn) f).invoke(this, source)
                : super.newServletHolder(source);
    }

    @Override
    public void prependFilter(FilterHolder filter) {
        Object f = RT.get(__clojureFnMap, "prependFilter");
        if (f != null) {
            ((IFn) f).invoke(this, filter);
        } else {
            super.prependFilter(filter);
        }
    }

    @Override
    public void prependFilterMapping(FilterMapping mapping) {
        Object f = RT.get(__clojureFnMap, "prependFilterMapping");
        if (f != null) {
            ((IFn) f).invoke(this, mapping);
        } else {
            super.prependFilterMapping(mapping);
        }
    }

    @Override
    public boolean removeBean(Object o) {
        Object f = RT.get(__clojureFnMap, "removeBean");
        return (f != null)
                ? (Boolean) ((IFn) f).invoke(this, o)
                : super.removeBean(o);
    }

    @Override
    public boolean removeEventListener(EventListener listener) {
        Object f = RT.get(__clojureFnMap, "removeEventListener");
        return (f != null)
                ? (Boolean) ((IFn) f).invoke(this, listener)
                : super.removeEventListener(listener);
    }

    @Override
    public void removeFilterHolder(FilterHolder holder) {
        Object f = RT.get(__clojureFnMap, "removeFilterHolder");
        if (f != null) {
            ((IFn) f).invoke(this, holder);
        } else {
            super.removeFilterHolder(holder);
        }
    }

    @Override
    public void removeFilterMapping(FilterMapping mapping) {
        Object f = RT.get(__clojureFnMap, "removeFilterMapping");
        if (f != null) {
            ((IFn) f).invoke(this, mapping);
        } else {
            super.removeFilterMapping(mapping);
        }
    }

    /**
     * The primitive is boxed with Boolean.valueOf before the call, so the function receives a
     * java.lang.Boolean.
     */
    @Override
    public void setAllowDuplicateMappings(boolean allowDuplicateMappings) {
        Object f = RT.get(__clojureFnMap, "setAllowDuplicateMappings");
        if (f != null) {
            ((IFn) f).invoke(this, Boolean.valueOf(allowDuplicateMappings));
        } else {
            super.setAllowDuplicateMappings(allowDuplicateMappings);
        }
    }

    @Override
    public void setBeans(Collection beans) {
        Object f = RT.get(__clojureFnMap, "setBeans");
        if (f != null) {
            ((IFn) f).invoke(this, beans);
        } else {
            super.setBeans(beans);
        }
    }

    @Override
    public void setEnsureDefaultServlet(boolean ensureDefaultServlet) {
        Object f = RT.get(__clojureFnMap, "setEnsureDefaultServlet");
        if (f != null) {
            ((IFn) f).invoke(this, Boolean.valueOf(ensureDefaultServlet));
        } else {
            super.setEnsureDefaultServlet(ensureDefaultServlet);
        }
    }

    @Override
    public void setEventListeners(Collection eventListeners) {
        Object f = RT.get(__clojureFnMap, "setEventListeners");
        if (f != null) {
            ((IFn) f).invoke(this, eventListeners);
        } else {
            super.setEventListeners(eventListeners);
        }
    }

    @Override
    public void setFilterChainsCached(boolean filterChainsCached) {
        Object f = RT.get(__clojureFnMap, "setFilterChainsCached");
        if (f != null) {
            ((IFn) f).invoke(this, Boolean.valueOf(filterChainsCached));
        } else {
            super.setFilterChainsCached(filterChainsCached);
        }
    }

    @Override
    public void setFilterMappings(FilterMapping[] filterMappings) {
        Object f = RT.get(__clojureFnMap, "setFilterMappings");
        if (f != null) {
            ((IFn) f).invoke(this, filterMappings);
        } else {
            super.setFilterMappings(filterMappings);
        }
    }

    @Override
    public void setFilters(FilterHolder[] holders) {
        Object f = RT.get(__clojureFnMap, "setFilters");
        if (f != null) {
            ((IFn) f).invoke(this, holders);
        } else {
            super.setFilters(holders);
        }
    }

    @Override
    public void setHandler(Handler handler) {
        Object f = RT.get(__clojureFnMap, "setHandler");
        if (f != null) {
            ((IFn) f).invoke(this, handler);
        } else {
            super.setHandler(handler);
        }
    }

    @Override
    public void setListeners(ListenerHolder[] listeners) {
        Object f = RT.get(__clojureFnMap, "setListeners");
        if (f != null) {
            ((IFn) f).invoke(this, listeners);
        } else {
            super.setListeners(listeners);
        }
    }

    /**
     * Boxed as Integer, not as the Long that Clojure literals produce, so a function comparing it
     * with identical? against a literal will not match.
     */
    @Override
    public void setMaxFilterChainsCacheSize(int maxFilterChainsCacheSize) {
        Object f = RT.get(__clojureFnMap, "setMaxFilterChainsCacheSize");
        if (f != null) {
            ((IFn) f).invoke(this, Integer.valueOf(maxFilterChainsCacheSize));
        } else {
            super.setMaxFilterChainsCacheSize(maxFilterChainsCacheSize);
        }
    }

    @Override
    public void setServer(Server server) {
        Object f = RT.get(__clojureFnMap, "setServer");
        if (f != null) {
            ((IFn) f).invoke(this, server);
        } else {
            super.setServer(server);
        }
    }

    @Override
    public void setServletMappings(ServletMapping[] servletMappings) {
        Object f = RT.get(__clojureFnMap, "setServletMappings");
        if (f != null) {
            ((IFn) f).invoke(this, servletMappings);
        } else {
            super.setServletMappings(servletMappings);
        }
    }

    @Override
    public void setServlets(ServletHolder[] holders) {
        Object f = RT.get(__clojureFnMap, "setServlets");
        if (f != null) {
            ((IFn) f).invoke(this, holders);
        } else {
            super.setServlets(holders);
        }
    }

    @Override
    public void setStartWithUnavailable(boolean start) {
        Object f = RT.get(__clojureFnMap, "setStartWithUnavailable");
        if (f != null) {
            ((IFn) f).invoke(this, Boolean.valueOf(start));
        } else {
            super.setStartWithUnavailable(start);
        }
    }

    /**
     * The "start" key is separate from "doStart". This method acts on the LifeCycle argument
     * passed in, and replacing one of the two does not affect the other.
     */
    @Override
    public void start(LifeCycle lifecycle) {
        try {
            Object f = RT.get(__clojureFnMap, "start");
            if (f != null) {
                ((IFn) f).invoke(this, lifecycle);
            } else {
                super.start(lifecycle);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The counterpart of start(LifeCycle), under its own "stop" key, wrapped in try so checked
     * exceptions pass through rethrow.
     */
    @Override
    public void stop(LifeCycle stoppable) {
        try {
            Object f = RT.get(__clojureFnMap, "stop");
            if (f != null) {
                ((IFn) f).invoke(this, stoppable);
            } else {
                super.stop(stoppable);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void unmanage(Object bean) {
        Object f = RT.get(__clojureFnMap, "unmanage");
        if (f != null) {
            ((IFn) f).invoke(this, bean);
        } else {
            super.unmanage(bean);
        }
    }

    /**
     * Three-argument use of the "addBean" key. The managed flag arrives boxed as Boolean.
     */
    @Override
    public boolean addBean(Object bean, boolean managed) {
        Object f = RT.get(__clojureFnMap, "addBean");
        return (f != null)
                ? (Boolean) ((IFn) f).invoke(this, bean, Boolean.valueOf(managed))
                : super.addBean(bean, managed);
    }

    /**
     * Three-argument use of the shared "addFilter" key. The function's result is discarded because
     * this overload returns void.
     */
    @Override
    public void addFilter(FilterHolder holder, FilterMapping mapping) {
        Object f = RT.get(__clojureFnMap, "addFilter");
        if (f != null) {
            ((IFn) f).invoke(this, holder, mapping);
        } else {
            super.addFilter(holder, mapping);
        }
    }

    /**
     * Three overloads share "addServletWithMapping", and all pass three arguments. The second is a
     * Class, a String or a ServletHolder, so the function must check its type. The result is cast
     * to ServletHolder here and in the String overload, and ignored in the ServletHolder one.
     */
    @Override
    public ServletHolder addServletWithMapping(Class servlet, String pathSpec) {
        Object f = RT.get(__clojureFnMap, "addServletWithMapping");
        return (f != null)
                ? (ServletHolder) ((IFn) f).invoke(this, servlet, pathSpec)
                : super.addServletWithMapping(servlet, pathSpec);
    }

    @Override
    public ServletHolder addServletWithMapping(String className, String pathSpec) {
        Object f = RT.get(__clojureFnMap, "addServletWithMapping");
        return (f != null)
                ? (ServletHolder) ((IFn) f).invoke(this, className, pathSpec)
                : super.addServletWithMapping(className, pathSpec);
    }

    /**
     * Any value the shared function returns is discarded here, since this overload is void.
     */
    @Override
    public void addServletWithMapping(ServletHolder holder, String pathSpec) {
        Object f = RT.get(__clojureFnMap, "addServletWithMapping");
        if (f != null) {
            ((IFn) f).invoke(this, holder, pathSpec);
        } else {
            super.addServletWithMapping(holder, pathSpec);
        }
    }

    /**
     * Three-argument use of the "dump" key, the same key used by the zero- and one-argument dump
     * methods. The result is ignored.
     */
    @Override
    public void dump(Appendable out, String indent) {
        try {
            Object f = RT.get(__clojureFnMap, "dump");
            if (f != null) {
                ((IFn) f).invoke(this, out, indent);
            } else {
                super.dump(out, indent);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void expandChildren(List list, Class byclass) {
        Object f = RT.get(__clojureFnMap, "expandChildren");
        if (f != null) {
            ((IFn) f).invoke(this, list, byclass);
        } else {
            super.expandChildren(list, byclass);
        }
    }

    /**
     * Three-argument use of "getContainedBeans". The beans collection is passed for the function
     * to fill, and any return value is discarded.
     */
    @Override
    public void getContainedBeans(Class clazz, Collection beans) {
        Object f = RT.get(__clojureFnMap, "getContainedBeans");
        if (f != null) {
            ((IFn) f).invoke(this, clazz, beans);
        } else {
            super.getContainedBeans(clazz, beans);
        }
    }

    /**
     * Receives the holder and the chain that comes after it. The returned FilterChain is cast
     * without a null check.
     */
    @Override
    public FilterChain newFilterChain(FilterHolder holder, FilterChain chain) {
        Object f = RT.get(__clojureFnMap, "newFilterChain");
        return (f != null)
                ? (FilterChain) ((IFn) f).invoke(this, holder, chain)
                : super.newFilterChain(holder, chain);
    }

    /**
     * Cast to the raw Set interface, which Clojure sets implement, so one can be returned
     * directly.
     */
    @Override
    public Set setServletSecurity(ServletRegistration.Dynamic registration, ServletSecurityElement servletSecurityElement) {
        Object f = RT.get(__clojureFnMap, "setServletSecurity");
        return (f != null)
                ? (Set) ((IFn) f).invoke(this, registration, servletSecurityElement)
                : super.setServletSecurity(registration, servletSecurityElement);
    }

    @Override
    public void updateBean(Object oldBean, Object newBean) {
        Object f = RT.get(__clojureFnMap, "updateBean");
        if (f != null) {
            ((IFn) f).invoke(this, oldBean, newBean);
        } else {
            super.updateBean(oldBean, newBean);
        }
    }

    /**
     * Shares "updateBeans" with the Collection overload, and both pass three arguments. The
     * function must tell Object[] arrays from Collections by type.
     */
    @Override
    public void updateBeans(Object[] oldBeans, Object[] newBeans) {
        Object f = RT.get(__clojureFnMap, "updateBeans");
        if (f != null) {
            ((IFn) f).invoke(this, oldBeans, newBeans);
        } else {
            super.updateBeans(oldBeans, newBeans);
        }
    }

    @Override
    public void updateBeans(Collection oldBeans, Collection newBeans) {
        Object f = RT.get(__clojureFnMap, "updateBeans");
        if (f != null) {
            ((IFn) f).invoke(this, oldBeans, newBeans);
        } else {
            super.updateBeans(oldBeans, newBeans);
        }
    }

    @Override
    public FilterHolder addFilterWithMapping(Class filter, String pathSpec, int dispatches) {
        Object f = RT.get(__clojureFnMap, "addFilterWithMapping");
        return (f != null)
                ? (FilterHolder) ((IFn) f).invoke(this, filter, pathSpec, Integer.valueOf(dispatches))
                : super.addFilterWithMapping(filter, pathSpec, dispatches);
    }

    @Override
    public FilterHolder addFilterWithMapping(Class filter, String pathSpec, EnumSet dispatches) {
        Object f = RT.get(__clojureFnMap, "addFilterWithMapping");
        return (f != null)
                ? (FilterHolder) ((IFn) f).invoke(this, filter, pathSpec, dispatches)
                : super.addFilterWithMapping(filter, pathSpec, dispatches);
    }

    @Override
    public FilterHolder addFilterWithMapping(String className, String pathSpec, int dispatches) {
        Object f = RT.get(__clojureFnMap, "addFilterWithMapping");
        return (f != null)
                ? (FilterHolder) ((IFn) f).invoke(this, className, pathSpec, Integer.valueOf(dispatches))
                : super.addFilterWithMapping(className, pathSpec, dispatches);
    }

    @Override
    public FilterHolder addFilterWithMapping(String className, String pathSpec, EnumSet dispatches) {
        Object f = RT.get(__clojureFnMap, "addFilterWithMapping");
        return (f != null)
                ? (FilterHolder) ((IFn) f).invoke(this, className, pathSpec, dispatches)
                : super.addFilterWithMapping(className, pathSpec, dispatches);
    }

    /**
     * In the two FilterHolder overloads the shared function's result is discarded. In the Class
     * and String overloads it is cast to FilterHolder.
     */
    @Override
    public void addFilterWithMapping(FilterHolder holder, String pathSpec, int dispatches) {
        Object f = RT.get(__clojureFnMap, "addFilterWithMapping");
        if (f != null) {
            ((IFn) f).invoke(this, holder, pathSpec, Integer.valueOf(dispatches));
        } else {
            super.addFilterWithMapping(holder, pathSpec, dispatches);
        }
    }

    @Override
    public void addFilterWithMapping(FilterHolder holder, String pathSpec, EnumSet dispatches) {
        Object f = RT.get(__clojureFnMap, "addFilterWithMapping");
        if (f != null) {
            ((IFn) f).invoke(this, holder, pathSpec, dispatches);
        } else {
            super.addFilterWithMapping(holder, pathSpec, dispatches);
        }
    }

    /**
     * Receives the objects array as given, and runs in try so an IOException or other checked
     * exception from the output passes through unchanged.
     */
    @Override
    public void dumpObjects(Appendable out, String indent, Object[] objects) {
        try {
            Object f = RT.get(__clojureFnMap, "dumpObjects");
            if (f != null) {
                ((IFn) f).invoke(this, out, indent, objects);
            } else {
                super.dumpObjects(out, indent, objects);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void expandHandler(Handler handler, List list, Class byclass) {
        Object f = RT.get(__clojureFnMap, "expandHandler");
        if (f != null) {
            ((IFn) f).invoke(this, handler, list, byclass);
        } else {
            super.expandHandler(handler, list, byclass);
        }
    }

    /**
     * Receives the Jetty base request, the path within the context and the chosen servlet holder.
     * The returned chain is cast to FilterChain, and nil is returned to the caller as null.
     */
    @Override
    public FilterChain getFilterChain(Request baseRequest, String pathInContext, ServletHolder servletHolder) {
        Object f = RT.get(__clojureFnMap, "getFilterChain");
        return (f != null)
                ? (FilterChain) ((IFn) f).invoke(this, baseRequest, pathInContext, servletHolder)
                : super.getFilterChain(baseRequest, pathInContext, servletHolder);
    }

    /**
     * Replaces the superclass not-found handling entirely, so the response is written only by
     * whatever the function does with it.
     */
    @Override
    public void notFound(Request baseRequest, HttpServletRequest request, HttpServletResponse response) {
        try {
            Object f = RT.get(__clojureFnMap, "notFound");
            if (f != null) {
                ((IFn) f).invoke(this, baseRequest, request, response);
            } else {
                super.notFound(baseRequest, request, response);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Four-argument use of the "updateBean" key shared with the two-bean overload. The function
     * sees three or four arguments, with managed boxed as Boolean.
     */
    @Override
    public void updateBean(Object oldBean, Object newBean, boolean managed) {
        Object f = RT.get(__clojureFnMap, "updateBean");
        if (f != null) {
            ((IFn) f).invoke(this, oldBean, newBean, Boolean.valueOf(managed));
        } else {
            super.updateBean(oldBean, newBean, managed);
        }
    }

    /**
     * Receives the target and both the Jetty and the servlet request forms. A function here
     * replaces the superclass error handling for this handler.
     */
    @Override
    public void doError(String target, Request jettyRequest, HttpServletRequest request, HttpServletResponse response) {
        try {
            Object f = RT.get(__clojureFnMap, "doError");
            if (f != null) {
                ((IFn) f).invoke(this, target, jettyRequest, request, response);
            } else {
                super.doError(target, jettyRequest, request, response);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * A function under "doHandle" takes over the handling step for the request. The superclass
     * dispatch is not reached unless the function performs it.
     */
    @Override
    public void doHandle(String target, Request jettyRequest, HttpServletRequest request, HttpServletResponse response) {
        try {
            Object f = RT.get(__clojureFnMap, "doHandle");
            if (f != null) {
                ((IFn) f).invoke(this, target, jettyRequest, request, response);
            } else {
                super.doHandle(target, jettyRequest, request, response);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Like doHandle, but for the scoping step. Replacing one leaves the other on the superclass,
     * so the two steps run from different implementations.
     */
    @Override
    public void doScope(String target, Request jettyRequest, HttpServletRequest request, HttpServletResponse response) {
        try {
            Object f = RT.get(__clojureFnMap, "doScope");
            if (f != null) {
                ((IFn) f).invoke(this, target, jettyRequest, request, response);
            } else {
                super.doScope(target, jettyRequest, request, response);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is unchecked and erased at run time, so no ClassCastException occurs and
        // the same throwable is thrown with its own class and stack trace. The RuntimeException
        // return type exists only so callers can write throw rethrow(t).
        throw (T) t;
    }
}
