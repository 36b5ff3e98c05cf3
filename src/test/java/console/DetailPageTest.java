/*
 * Checks which tabs the detail page offers and which one it marks active, by matching the tabs-on
 * cell and tab links in the HTML. Form values sent in one request stay in the session, so later
 * requests in the same browser see them. With security off the Runtime tab appears only once an
 * mbeanId is set. With security on, the logged-on user's roles decide whether it appears.
 */
package console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DetailPageTest extends ConsoleTestBase {

    /**
     * Includes the newline and eight spaces the layout emits, so the match depends on the page's
     * exact indentation.
     */
    private static final String CONFIGURATION_ACTIVE = "<td class=\"tabs-on\" width=\"1%\" nowrap height=\"19\">\n        Configuration";
    private static final String RUNTIME_ACTIVE = "<td class=\"tabs-on\" width=\"1%\" nowrap height=\"19\">\n        Runtime";
    private static final String RUNTIME_LINK = "<a class=\"tabs-item\" href=\"detail.do?EditAction=true&perspective=tab.runtime\">Runtime</a>";

    @Test
    public void logOnLandsOnTheConfigurationTabWithoutRuntimeForANewResource() throws Exception {
        Browser browser = new Browser();
        Response page = browser.logOn();

        assertEquals(200, page.status);
        assertTrue(page.body, page.body.contains(CONFIGURATION_ACTIVE));
        // With no mbeanId set yet, the word Runtime must not appear anywhere on the page.
        assertFalse(page.body, page.body.contains("Runtime"));
        assertTrue(page.body, page.body.contains("Additional Properties"));

        // Asking for the runtime perspective without an mbeanId still shows the configuration
        // content.
        page = browser.get("/console/secure/detail.do?EditAction=true&perspective=tab.runtime");
        assertEquals(200, page.status);
        assertTrue(page.body, page.body.contains("Additional Properties"));
    }

    @Test
    public void theRuntimeTabLinkMakesRuntimeActiveAndShowsTheMbeanId() throws Exception {
        Browser browser = new Browser();
        browser.logOn();
        Response page = browser.get("/console/secure/detail.do?mbeanId=node1.server1");
        assertTrue(page.body, page.body.contains(CONFIGURATION_ACTIVE));
        assertTrue(page.body, page.body.contains(RUNTIME_LINK));

        // This request omits mbeanId, yet the page still shows node1.server1, so the form kept it
        // in the session.
        page = browser.get("/console/secure/detail.do?EditAction=true&perspective=tab.runtime");
        assertTrue(page.body, page.body.contains(RUNTIME_ACTIVE));
        assertTrue(page.body, page.body.contains("<a class=\"tabs-item\" href=\"detail.do?EditAction=true&perspective=tab.configuration\">Configuration</a>"));
        assertTrue(page.body, page.body.contains("node1.server1"));
        assertFalse(page.body, page.body.contains("Additional Properties"));
    }

    @Test
    public void withSecurityOnTheTabsFollowTheUsersRoles() throws Exception {
        // Cleared again by ConsoleTestBase's @After hook.
        System.setProperty("console.security.enabled", "true");
        Browser monitor = new Browser();
        monitor.user = "monitor";
        // Without credentials the secure log-on answers 401 with the realm's challenge.
        Response page = new Browser().get("/console/secure/securelogon.do?action=secure");
        assertEquals(401, page.status);
        assertEquals("basic realm=\"console\"", page.challenge);
        monitor.password = "wrong";
        page = monitor.get("/console/secure/securelogon.do?action=secure");
        assertEquals(401, page.status);
        assertEquals("basic realm=\"console\"", page.challenge);
        // With password null, Browser sends the user name as the password.
        monitor.password = null;
        page = monitor.get("/console/logon.jsp");
        // With security on, the plain log-on page only redirects.
        assertEquals(302, page.status);
        page = monitor.get("/console/secure/securelogon.do?action=secure");
        assertTrue(page.body, page.body.contains(CONFIGURATION_ACTIVE));
        page = monitor.get("/console/secure/detail.do?mbeanId=node1.server1");
        assertTrue(page.body, page.body.contains(CONFIGURATION_ACTIVE));
        // The monitor user does not get the Runtime tab even with an mbeanId set.
        assertFalse(page.body, page.body.contains("Runtime"));

        Browser administrator = new Browser();
        administrator.user = "admin";
        // The admin user logs on the same way, and the same request then offers the Runtime link.
        administrator.get("/console/secure/securelogon.do?action=secure");
        page = administrator.get("/console/secure/detail.do?mbeanId=node1.server1");
        assertTrue(page.body, page.body.contains(RUNTIME_LINK));
    }
}
