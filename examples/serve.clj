;; Serves HTTP through the project's two compiled ServletHandler proxies: the one of namespace
;; metabase.server.instance on port PORT (default 3000), the one of ring.adapter.jetty on the next.
(ns user
  (:import (java.net InetSocketAddress)
           (org.eclipse.jetty.ee9.servlet ServletContextHandler ServletHandler)
           (org.eclipse.jetty.server Server)))

(require 'metabase.api-routes.core)
(println "loaded" (ns-name (the-ns 'metabase.api-routes.core)))

(defn answer
  "Answers a request with one plain-text line naming the namespace that served it."
  [ns-name base-request request response]
  (.setContentType response "text/plain")
  (.println (.getWriter response)
            (str ns-name " " (.getMethod request) " " (.getRequestURI request) " " (.getQueryString request)))
  (.setHandled base-request true))

(defmacro proxy-handler
  "A ServletHandler proxy written in the namespace where this expands, so `proxy` takes that
  namespace's class."
  []
  `(proxy [ServletHandler] []
     (doHandle [~'target ~'base-request ~'request ~'response]
       (answer '~(ns-name *ns*) ~'base-request ~'request ~'response))))

(defn serve
  "Starts a Jetty server on 127.0.0.1:port whose context hands each request to handler."
  [handler port]
  (let [server (Server. (InetSocketAddress. "127.0.0.1" (int port)))
        context (doto (ServletContextHandler.) (.setServletHandler handler))]
    (.setHandler server (.get context))
    (.start server)
    (println (str "serving on http://127.0.0.1:" port "/"))
    server))

(ns metabase.server.instance)
(def handler (user/proxy-handler))

(ns ring.adapter.jetty)
(def handler (user/proxy-handler))

(in-ns 'user)
(let [port (Long/parseLong (or (System/getenv "PORT") "3000"))
      servers [(serve metabase.server.instance/handler port)
               (serve ring.adapter.jetty/handler (inc port))]]
  (run! #(.join %) servers))
