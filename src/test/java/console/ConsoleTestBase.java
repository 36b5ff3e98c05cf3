/*
 * Runs the console web application in one embedded Jetty server that every test class in the JVM
 * shares, and gives tests a minimal HTTP client. startConsole starts the server at most once and
 * stores the bound port in a static field, which Browser reads to build every URL. Browser carries
 * its own cookie, language and credentials and never follows redirects, so tests can assert on 302
 * statuses and Location headers. The @After hook clears the system properties that tests set, so
 * one test's switches never reach the next.
 */
package console;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import org.eclipse.jetty.security.HashLoginService;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.HandlerList;
import org.eclipse.jetty.util.resource.Resource;
import org.eclipse.jetty.util.resource.ResourceCollection;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.After;
import org.junit.BeforeClass;

/**
 * Starts the console once in embedded Jetty, as the container runs it: under /console, and a
 * second time under /broken with a browser_detection.jsp that fails.
 */
public abstract class ConsoleTestBase {

    /**
     * Zero until the server has started. It is set last, so a nonzero value means the server is
     * already running.
     */
    private static int port;

    @BeforeClass
    public static synchronized void startConsole() throws Exception {
        // @BeforeClass runs once per subclass. The lock and this check make the second and later
        // classes reuse the running server.
        if (port != 0)
            return;
        Server server = new Server(0);
        // Adds annotation scanning before jetty-web.xml processing so that
        // ServletContainerInitializers run, which embedded Jetty needs to set up JSP support.
        Configuration.ClassList.setServerDefault(server).addBefore(
                "org.eclipse.jetty.webapp.JettyWebXmlConfiguration",
                "org.eclipse.jetty.annotations.AnnotationConfiguration");
        // The realm is named "console", which is why the tests expect the challenge basic
        // realm="console". Users and passwords come from stubs/realm.properties.
        server.addBean(new HashLoginService("console", "stubs/realm.properties"));

        Path overlay = Files.createTempDirectory("console-broken");
        Path detection = overlay.resolve("secure/layouts/browser_detection.jsp");
        Files.createDirectories(detection.getParent());
        // The if (true) wrapper keeps the generated servlet code after the throw reachable, which
        // javac would otherwise reject. The message holds markup so tests can check that the error
        // page escapes it.
        Files.write(detection, "<% if (true) throw new IllegalStateException(\"<b>unknown browser</b>\"); %>"
                .getBytes(StandardCharsets.ISO_8859_1));

        // The collection resolves each path in the overlay first. Only browser_detection.jsp is
        // shadowed under /broken, and every other file comes from src/main/webapp.
        server.setHandler(new HandlerList(
                webApp("/console", Resource.newResource("src/main/webapp")),
                webApp("/broken", new ResourceCollection(Resource.newResource(overlay.toFile()),
                        Resource.newResource("src/main/webapp")))));
        server.start();
        port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    private static WebAppContext webApp(String contextPath, Resource base) {
        WebAppContext app = new WebAppContext();
        app.setContextPath(contextPath);
        app.setBaseResource(base);
        // The Struts jar's TLDs serve the Configuration tab's page
        app.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/struts-[^/]*\\.jar$");
        return app;
    }

    @After
    public void securityOff() {
        System.clearProperty("console.security.enabled");
        System.clearProperty("com.ibm.websphere.sendredirect.compatibility");
    }

    /** One browser: it keeps its session cookie, language and credentials. */
    protected static class Browser {
        /**
         * Sent as Accept-Language on every request. Tests change it to drive the locale detection.
         */
        String language = "en-US";
        String user;
        String password;
        /**
         * Only the name=value part of the last Set-Cookie seen, replayed on later requests so the
         * session persists.
         */
        private String cookie;

        Response get(String path) throws IOException {
            return send(path, null);
        }

        Response send(String path, String form) throws IOException {
            HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + port + path).openConnection();
            // Redirects are returned as they are, with their status and Location, and never
            // followed.
            c.setInstanceFollowRedirects(false);
            c.setRequestProperty("Accept-Language", language);
            if (cookie != null)
                c.setRequestProperty("Cookie", cookie);
            if (user != null)
                c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder()
                        .encodeToString((user + ":" + (password == null ? user : password)).getBytes(StandardCharsets.ISO_8859_1)));
            if (form != null) {
                // Sending a body turns the request into a POST.
                c.setDoOutput(true);
                c.getOutputStream().write(form.getBytes(StandardCharsets.ISO_8859_1));
            }
            Response response = new Response();
            response.status = c.getResponseCode();
            response.location = c.getHeaderField("Location");
            response.challenge = c.getHeaderField("WWW-Authenticate");
            String setCookie = c.getHeaderField("Set-Cookie");
            if (setCookie != null)
                cookie = setCookie.split(";")[0];
            // For a status of 400 or above the body sits in the error stream, and getInputStream
            // would throw. The error stream can be null, which the loop below tolerates.
            InputStream in = response.status < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) > 0; )
                body.write(buffer, 0, n);
            // ISO-8859-1 maps every byte to one character, so decoding never fails whatever the
            // page's real encoding.
            response.body = body.toString("ISO-8859-1");
            return response;
        }

        /** Logs on through the log-on page's form, as a user does. */
        Response logOn() throws IOException {
            get("/console/logon.jsp");
            // The GET above obtains the session cookie first. The POST sends user "tester" unless
            // one is set, and the same fixed password the page's hidden field carries.
            return send("/console/secure/logon.do", "username=" + (user == null ? "tester" : user)
                    + "&password=password&submit=OK");
        }
    }

    protected static class Response {
        int status;
        /**
         * Null when the response has no such header.
         */
        String location;
        /**
         * The WWW-Authenticate header, null when absent. Tests compare it with the realm's Basic
         * challenge.
         */
        String challenge;
        String body;
    }
}
