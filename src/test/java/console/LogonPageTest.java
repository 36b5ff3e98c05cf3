/*
 * Checks the log-on page as browsers with different Accept-Language values see it, with security
 * off and on. The tests also cover the /broken deployment, where an included page throws. Most
 * tests use fresh browsers, so each starts without a session.
 */
package console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LogonPageTest extends ConsoleTestBase {

    @Test
    public void showsTheLogOnFormInTheBrowsersLanguage() throws Exception {
        Browser browser = new Browser();
        browser.language = "de-AT";
        Response page = browser.get("/console/logon.jsp");

        assertEquals(200, page.status);
        // Only the language part of de-AT reaches the lang attribute.
        assertTrue(page.body, page.body.contains("<html lang=\"de\">"));
        // The action may be followed by ;jsessionid=..., hence the [;"] after logon.do.
        assertTrue(page.body, page.body.matches("(?s).*<form name=\"logonForm\" method=\"post\" action=\"/console/secure/logon.do[;\"].*"));
        assertTrue(page.body, page.body.contains("<input type=\"text\" name=\"username\" value=\"\" class=\"short\" id=\"name\">"));
        assertTrue(page.body, page.body.contains("<input type=\"hidden\" name=\"password\" value=\"password\">"));
        assertTrue(page.body, page.body.contains("<input type=\"submit\" name=\"submit\" value=\"&nbsp;OK&nbsp;\""));
        assertTrue(page.body, page.body.contains("User ID:"));
    }

    @Test
    public void theSessionFollowsTheBrowsersLocale() throws Exception {
        Browser browser = new Browser();
        browser.language = "de-AT";
        browser.get("/console/logon.jsp");
        browser.language = "fr-FR";
        // The same session switches to French. This shows the locale is stored again on every
        // request rather than only on the first.
        assertTrue(browser.get("/console/logon.jsp").body.contains("<html lang=\"fr\">"));
    }

    @Test
    public void theLogoFollowsTheBrowsersLocale() throws Exception {
        // Pairs of Accept-Language and the expected logo suffix. zh-TW keeps its region, zh-CN
        // falls back to zh, and ru, which has no logo, falls back to en.
        String[][] cases = { { "de-AT", "de" }, { "zh-TW", "zh_TW" }, { "zh-CN", "zh" }, { "en-GB", "en" },
                { "ru", "en" } };
        for (String[] c : cases) {
            Browser browser = new Browser();
            browser.language = c[0];
            String body = browser.get("/console/logon.jsp").body;
            assertTrue(c[0] + body, body.contains("/console/images/WS_logo_Admin_" + c[1] + ".gif\""));
        }
    }

    @Test
    public void withSecurityOnRedirectsToTheSecureLogOn() throws Exception {
        System.setProperty("console.security.enabled", "true");
        Response page = new Browser().get("/console/logon.jsp");
        assertEquals(302, page.status);
        // By default the Location includes the /console context path.
        assertTrue(page.location, page.location.matches("http://[^/]+/console/secure/securelogon.do\\?action=secure"));

        // The mixed-case value still turns the compatibility mode on, and the Location then leaves
        // out the context path.
        System.setProperty("com.ibm.websphere.sendredirect.compatibility", "tRUe");
        page = new Browser().get("/console/logon.jsp");
        assertEquals(302, page.status);
        assertTrue(page.location, page.location.matches("http://[^/]+/secure/securelogon.do\\?action=secure"));
    }

    @Test
    public void aFailureOfTheLogOnPageShowsTheErrorPage() throws Exception {
        // Under /broken the included browser_detection.jsp always throws.
        Response page = new Browser().get("/broken/logon.jsp");

        assertTrue(page.body, page.body.contains("A page of the console failed"));
        assertTrue(page.body, page.body.contains("Request: /broken/logon.jsp</H4>"));
        assertTrue(page.body, page.body.contains("IllegalStateException: &lt;b&gt;unknown browser&lt;/b&gt;"));
        assertTrue(page.body, page.body.contains("Stack trace: </B>\n<PRE>\n"));
        // The failure surfaces in the log-on page's own _jspService, which includes the detection
        // page.
        assertTrue(page.body, page.body.contains("\tat org.apache.jsp._logon._jspService("));
        assertFalse(page.body, page.body.contains("<b>unknown browser"));

        // Fetched directly with no failure, the error page still answers 200, with an empty
        // request and no exception text.
        page = new Browser().get("/console/error.jsp");
        assertEquals(200, page.status);
        assertTrue(page.body, page.body.contains("Request: </H4>\n<B>Exception: </B>\n<BR>"));
    }
}
