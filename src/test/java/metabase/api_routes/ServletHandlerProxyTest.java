/*
 * Builds ServletHandler proxies inside two namespaces and serves each through Jetty on a free
 * local port. The tests check the proxy class name, where the class is loaded from, the answers to
 * HTTP requests, method swapping with update-proxy, the fallback 404 without doHandle, and how a
 * thrown IOException surfaces. Each test sets server through serve, and stop shuts it down
 * afterwards.
 */
package metabase.api_routes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.eclipse.jetty.ee9.servlet.ServletContextHandler;
import org.eclipse.jetty.ee9.servlet.ServletHandler;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** The two compiled proxies, made by Clojure's proxy macro in their namespaces and served by Jetty. */
class ServletHandlerProxyTest {

    private static final IFn LOAD_STRING = Clojure.var("clojure.core", "load-string");
    /**
     * Parameter vector and body for doHandle. The %s becomes a prefix, and the body writes that
     * prefix, a space and the request URI, then marks the base request handled.
     */
    private static final String ANSWER = "[target base request response]"
            + " (.print (.getWriter response) (str \"%s \" (.getRequestURI request)))"
            + " (.setHandled base true)";

    private final HttpClient client = HttpClient.newHttpClient();
    private Server server;

    /** Evaluates a proxy form in namespace ns, as code written there would run it. */
    private static Object proxyIn(String ns, String methods) {
        // Binding *ns* to the created namespace and referring clojure.core there lets the quoted
        // proxy form evaluate as if written in that namespace, so the proxy class name takes that
        // namespace as its prefix.
        return LOAD_STRING.invoke("(binding [*ns* (create-ns '" + ns + ")] (clojure.core/refer-clojure)"
                + " (eval '(proxy [org.eclipse.jetty.ee9.servlet.ServletHandler] [] " + methods + ")))");
    }

    private int serve(Object handler) throws Exception {
        // Port 0 lets the system choose a free port, and the method returns the port actually
        // bound after start.
        server = new Server(new InetSocketAddress("127.0.0.1", 0));
        ServletContextHandler context = new ServletContextHandler();
        context.setServletHandler((ServletHandler) handler);
        server.setHandler(context.get());
        server.start();
        return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    private HttpResponse<String> get(int port, String path) throws Exception {
        return client.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + path)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    @AfterEach
    void stop() throws Exception {
        // server stays null when a test fails before serve runs.
        if (server != null) {
            server.stop();
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"metabase.server.instance", "ring.adapter.jetty"})
    void proxyIsTheCompiledClassAndAnswersEachRequest(String ns) throws Exception {
        Object handler = proxyIn(ns, "(doHandle " + String.format(ANSWER, ns) + ")");

        Class<?> cls = handler.getClass();
        assertEquals(ns + ".proxy$org.eclipse.jetty.ee9.servlet.ServletHandler$ff19274a", cls.getName());
        Path from = Paths.get(cls.getProtectionDomain().getCodeSource().getLocation().toURI());
        // The proxy class must come from the class files under target/classes, not from a class
        // defined at run time.
        assertEquals(Paths.get("target", "classes").toAbsolutePath(), from);

        int port = serve(handler);
        // getRequestURI leaves out the query string, so /a?x=1 answers with the namespace followed
        // by /a.
        assertEquals(ns + " /a", get(port, "/a?x=1").body());
        assertEquals(ns + " /b", get(port, "/b").body());
    }

    @ParameterizedTest
    @ValueSource(strings = {"metabase.server.instance", "ring.adapter.jetty"})
    void updateProxyChangesTheNextAnswer(String ns) throws Exception {
        Object handler = proxyIn(ns, "(doHandle " + String.format(ANSWER, "old") + ")");
        int port = serve(handler);
        assertEquals("old /a", get(port, "/a").body());

        Clojure.var("clojure.core", "update-proxy").invoke(handler,
                LOAD_STRING.invoke("{\"doHandle\" (fn [this " + String.format(ANSWER, "new").substring(1) + ")}"));
        assertEquals("new /a", get(port, "/a").body());
    }

    @ParameterizedTest
    @ValueSource(strings = {"metabase.server.instance", "ring.adapter.jetty"})
    void withoutDoHandleJettysOwnAnswersNotFound(String ns) throws Exception {
        // With no methods given, ServletHandler's own doHandle runs, and with no servlets mapped
        // it answers 404.
        int port = serve(proxyIn(ns, ""));
        assertEquals(404, get(port, "/a").statusCode());
    }

    @ParameterizedTest
    @ValueSource(strings = {"metabase.server.instance", "ring.adapter.jetty"})
    void checkedExceptionFromTheMappedFnReachesJetty(String ns) throws Exception {
        // The IOException leaves doHandle unwrapped, so Jetty's error page shows its class and
        // message with status 500.
        int port = serve(proxyIn(ns, "(doHandle [target base request response]"
                + " (throw (java.io.IOException. \"mapped fn failed\")))"));
        HttpResponse<String> response = get(port, "/a");
        assertEquals(500, response.statusCode());
        assertTrue(response.body().contains("HTTP ERROR 500 java.io.IOException: mapped fn failed"), response.body());
    }
}
