/*
 * Checks the detail page's Configuration tab by fetching detail.do with chosen query parameters as
 * a freshly logged-on browser. The parameters fill the detail form, and each test asserts on exact
 * fragments of the rendered HTML. A change in the layouts' markup or whitespace therefore fails
 * these tests even when the page still works.
 */
package console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ConfigurationTabTest extends ConsoleTestBase {

    /**
     * The query tail that the page's links must carry. The refId sent in the request comes back as
     * parentRefId, and perspective defaults to tab.configuration.
     */
    private static final String CONTEXT = "&parentRefId=r1&serverRefId=s1&contextId=cells/c1&perspective=tab.configuration";

    /**
     * Each call uses a new browser and a new log-on, so no form values carry over from an earlier
     * call.
     */
    private static Response detail(String query) throws Exception {
        Browser browser = new Browser();
        browser.logOn();
        return browser.get("/console/secure/detail.do?" + query);
    }

    @Test
    public void textFieldIsAnInputOnlyWhileTheResourceIsNew() throws Exception {
        String input = "<input type=\"text\" name=\"refId\" size=\"30\" value=\"r1\" id=\"refId\">";
        // The mixed-case "nEW" must still count as a new resource and show the editable input with
        // its required marker and hint.
        Response page = detail("refId=r1&action=nEW");
        assertTrue(page.body, page.body.contains(input));
        assertTrue(page.body, page.body.contains("alt=\"Required\">"));
        assertTrue(page.body, page.body.contains(" (letters and digits) "));

        // For an existing resource the same value shows as plain text between the required marker
        // and the hint.
        page = detail("refId=r1&action=Edit");
        assertFalse(page.body, page.body.contains(input));
        assertTrue(page.body, page.body.matches("(?s).*alt=\"Required\">\\s*r1\\s*\\(letters and digits\\).*"));

        // On the runtime perspective the layout cell shows the mbeanId, here m1, instead of the
        // refId.
        page = detail("mbeanId=m1&action=New&perspective=tab.runtime");
        assertTrue(page.body, page.body.matches("(?s).*<td class=\"layout-manager\">\\s*m1\\s*</td>.*"));
    }

    @Test
    public void selectFieldListsTheChoicesWithTheCurrentOneSelected() throws Exception {
        Response page = detail("action=New");
        assertTrue(page.body, page.body.contains("<label  for=\"{attributeName}\">Action</label>"));
        assertTrue(page.body, page.body.matches("(?s).*<span class=\"required\">\\s*\\*\\s*</span>.*"));
        assertTrue(page.body, page.body.matches("(?s).*<select name=\"action\"><option value=\"Edit\">Edit</option>"
                + "\\s*<option value=\"New\" selected=\"selected\">New</option></select>.*"));
    }

    @Test
    public void additionalPropertiesLinksCarryTheFormsContext() throws Exception {
        Response page = detail("resourceUri=app.xml&refId=r1&serverRefId=s1&contextId=cells/c1&action=Edit");
        // Turning &amp; back into & lets the expected links below be written with plain
        // ampersands.
        String body = page.body.replace("&amp;", "&");
        assertTrue(body, body.contains("<a href=\"detail.do?EditAction=true&resourceUri=app.xml" + CONTEXT + "\">Custom Properties</a>"));
        assertTrue(body, body.contains("<a href=\"detail.do?EditAction=true&resourceUri=logging.xml" + CONTEXT + "\">Logging</a>"));
        // a task shows only while the session holds its attribute: the log-on form, not pending changes
        assertTrue(body, body.contains("<a href=\"detail.do?EditAction=true&task=session&resourceUri=app.xml"
                + "&parentRefId=r1&contextId=cells/c1&perspective=tab.configuration\">Review session</a>"));
        // The session holds no pending-changes attribute, so that task link must be absent.
        assertFalse(body, body.contains("Save changes"));
    }

    @Test
    public void relatedItemsLinksAreQuotedAndEscaped() throws Exception {
        // contextId carries a quote and angle brackets. The expected href shows them as &quot;,
        // &lt; and &gt; and shows every separator as &amp;.
        Response page = detail("resourceUri=app.xml&refId=r1&contextId=a\"<b>&action=Edit");
        assertTrue(page.body, page.body.contains("<A HREF= \"detail.do?EditAction=true&amp;related=server&amp;resourceUri=app.xml"
                + "&amp;parentRefId=r1&amp;contextId=a&quot;&lt;b&gt;&amp;perspective=tab.configuration\" >Server</A>"));
    }

    @Test
    public void aNewResourceHasNeitherTable() throws Exception {
        // The lower-case "new" still counts as new. The page must render with status 200 and leave
        // out both property tables.
        Response page = detail("action=new");
        assertEquals(200, page.status);
        assertFalse(page.body, page.body.contains("Additional Properties"));
        assertFalse(page.body, page.body.contains("Related Items"));
        assertTrue(page.body, page.body.contains("<!-- this jsp passes serverRefId from link -->"));
    }
}
