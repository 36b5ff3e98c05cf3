/*
 * Renders the administrative console logon page as a servlet, first redirecting to a secure logon
 * action when security is enabled. Each request takes pooled tag handlers, builds a page context,
 * picks a logo language from the request locale, and writes the HTML around nested tag calls: an
 * html tag containing a form with error, username, hidden password and submit fields. Any early
 * return or exception still reaches the finally block, which releases the page context and puts
 * every handler back in the pool under the same key it was fetched with.
 */
package org.apache.jsp;

import com.ibm.ws.security.core.SecurityContext;
import com.ibm.ws.webcontainer.jsp.runtime.HttpJspBase;

import java.io.IOException;
import java.util.Locale;
import java.util.Stack;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.JspException;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.struts.taglib.bean.MessageTag;
import org.apache.struts.taglib.html.FormTag;
import org.apache.struts.taglib.html.HiddenTag;
import org.apache.struts.taglib.html.HtmlTag;
import org.apache.struts.taglib.html.SubmitTag;
import org.apache.struts.taglib.html.TextTag;

/**
 * The servlet container calls _jspService once per request; the only state shared between requests
 * is the static init flag and the tag handler pool.
 */
public class _logon extends HttpJspBase {

  public _logon( ) {
  }

  /**
   * Static, so the one-time initialisation below runs once per loaded class rather than once per
   * instance.
   */
  private static boolean _jspx_inited = false;

  /**
   * Has an empty body; _jspService still calls it exactly once under the init flag before the
   * first request is served.
   */
  public final void _jspx_init() throws JspException {
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws IOException, ServletException {
    JspFactory _jspxFactory = null;
    PageContext pageContext = null;
    JspWriter out = null;
    Object page = this;
    // The finally block pops and releases every handler left on this stack; the pooled handlers
    // below are returned separately with putTagHandler.
    Stack _jspx_tagStack = new Stack();


// Setup common tag handlers
    Tag _jspx_th_com_ibm_ws_console_taglib_common_DetectLocaleTag_1151188474 = getTagHandler("com.ibm.ws.console.taglib.common.DetectLocaleTag-1151188474","com.ibm.ws.console.taglib.common.DetectLocaleTag");
    // Only the submit tag's evaluation result is assigned and read later, because that is the only
    // tag whose body may be buffered.
    int _jspx_eval_com_ibm_ws_console_taglib_common_DetectLocaleTag_1151188474 = 0;
    Tag _jspx_th_org_apache_struts_taglib_html_HtmlTag_748694546 = getTagHandler("org.apache.struts.taglib.html.HtmlTag-748694546","org.apache.struts.taglib.html.HtmlTag");
    int _jspx_eval_org_apache_struts_taglib_html_HtmlTag_748694546 = 0;
    Tag _jspx_th_bean_message_936072639 = getTagHandler("org.apache.struts.taglib.bean.MessageTag-936072639","org.apache.struts.taglib.bean.MessageTag");
    int _jspx_eval_bean_message_936072639 = 0;
    Tag _jspx_th_html_form_823078441 = getTagHandler("org.apache.struts.taglib.html.FormTag-823078441","org.apache.struts.taglib.html.FormTag");
    int _jspx_eval_html_form_823078441 = 0;
    Tag _jspx_th_html_errors_1700210876 = getTagHandler("org.apache.struts.taglib.html.ErrorsTag1700210876","org.apache.struts.taglib.html.ErrorsTag");
    int _jspx_eval_html_errors_1700210876 = 0;
    Tag _jspx_th_html_text_190000985 = getTagHandler("org.apache.struts.taglib.html.TextTag190000985","org.apache.struts.taglib.html.TextTag");
    int _jspx_eval_html_text_190000985 = 0;
    Tag _jspx_th_html_hidden_686654932 = getTagHandler("org.apache.struts.taglib.html.HiddenTag-686654932","org.apache.struts.taglib.html.HiddenTag");
    int _jspx_eval_html_hidden_686654932 = 0;
    Tag _jspx_th_html_submit_2055828997 = getTagHandler("org.apache.struts.taglib.html.SubmitTag2055828997","org.apache.struts.taglib.html.SubmitTag");
    int _jspx_eval_html_submit_2055828997 = 0;
    try {

      // The flag is checked once outside the lock and again inside it, so concurrent first
      // requests do not both run initialisation.
      if (!_jspx_inited) {
        synchronized (this) {
          if (!_jspx_inited) {
            _jspx_init();
            _jspx_inited = true;
          }
        }
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=ISO-8859-1");
      // Uses error.jsp as the error page, joins the session, uses an 8192-byte buffer and
      // autoflushes; handlePageException later depends on that error page.
      pageContext = _jspxFactory.getPageContext(this, request, response,
                  "error.jsp", true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();

      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n\n");

// With security on, the browser is sent to the secure logon action. If the compatibility system
// property reads TRUE in any letter case, the path is used as is; otherwise the context path is
// put in front, e.g. context "/console" gives "/console/secure/securelogon.do?action=secure".
if (SecurityContext.isSecurityEnabled()) {
    String prop = System.getProperty("com.ibm.websphere.sendredirect.compatibility");
    if (prop != null)
        prop = prop.toUpperCase();
    if ("TRUE".equals(prop)) {
        ((HttpServletResponse)pageContext.getResponse()).sendRedirect("/secure/securelogon.do?action=secure");
    } else {
        ((HttpServletResponse)pageContext.getResponse()).sendRedirect( request.getContextPath() + "/secure/securelogon.do?action=secure");
    }
}
      out.write("\n\n");

	// Pick the logo language from the request locale, falling back to English
	Locale userLocale = request.getLocale();
	// Stays "en" when nothing in the list matches, so a locale such as "nl_NL" gets the English
	// logo.
	String logo_locale = "en";
	// Order matters: "zh_TW" comes before "zh", so "zh_TW" keeps its own logo while "zh_CN" falls
	// through to "zh".
	String locales[] = { "en", "de", "es", "fr", "it", "ja", "ko", "pt", "zh_TW", "zh" };
	
	// Any English variant and the POSIX "C" locale go straight to "en" without scanning the list.
	if (( userLocale.toString().startsWith("en")) || (userLocale.toString().equals("C"))){
	    logo_locale = locales[0];
	}
	else{
	    // Starts at index 1 because English was handled above. An exact match or a prefix match
	    // both pick the entry, e.g. "pt_BR" starts with "pt" and yields "pt"; the first hit ends
	    // the loop.
	    for( int i=1; i < locales.length; i++ ){
		if (userLocale.toString().equals(locales[i])){
		    logo_locale = locales[i];
		    break;
		}
		else if (userLocale.toString().startsWith(locales[i])){
		    logo_locale = locales[i];
		    break;
		}
	    }
	}
	
	
      out.write("\n\n\n");
      // Runs with no parent; like every tag here, a SKIP_PAGE result from doEndTag stops the page
      // at once.
      _jspx_th_com_ibm_ws_console_taglib_common_DetectLocaleTag_1151188474.setPageContext(pageContext);
      _jspx_th_com_ibm_ws_console_taglib_common_DetectLocaleTag_1151188474.setParent(null);
      _jspx_th_com_ibm_ws_console_taglib_common_DetectLocaleTag_1151188474.doStartTag();
      if (_jspx_th_com_ibm_ws_console_taglib_common_DetectLocaleTag_1151188474.doEndTag() == Tag.SKIP_PAGE)
        return;
      out.write("\n\n");
      _jspx_th_org_apache_struts_taglib_html_HtmlTag_748694546.setPageContext(pageContext);
      _jspx_th_org_apache_struts_taglib_html_HtmlTag_748694546.setParent(null);
      ((HtmlTag) _jspx_th_org_apache_struts_taglib_html_HtmlTag_748694546).setLocale(true);
      // The body is written inside a loop that repeats while doAfterBody returns EVAL_BODY_AGAIN.
      if (_jspx_th_org_apache_struts_taglib_html_HtmlTag_748694546.doStartTag() != Tag.SKIP_BODY) {
        do {
          out.write("\n<head>\n<META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html; charset=UTF-8\">\n<META HTTP-EQUIV=\"Expires\" CONTENT=\"0\">\n<title>");
          // A single message handler is reused for every message on the page, so its page context,
          // parent and key are reset before each use.
          _jspx_th_bean_message_936072639.setPageContext(pageContext);
          _jspx_th_bean_message_936072639.setParent(_jspx_th_org_apache_struts_taglib_html_HtmlTag_748694546);
          ((MessageTag) _jspx_th_bean_message_936072639).setKey("login.title");
          _jspx_th_bean_message_936072639.doStartTag();
          if (_jspx_th_bean_message_936072639.doEndTag() == Tag.SKIP_PAGE)
            return;
          out.write("</title>\n\n");
          // Includes the browser detection page, flushing the output first.
          JspRuntimeLibrary.include(request, response, "/secure/layouts/browser_detection.jsp" + "", out, true);
          // When the included page has marked the request as forwarded, nothing more is written
          // here.
          if ("true".equals(request.getAttribute("javax.servlet.forward.seen")))
            return;
          out.write("\n\n</head>\n\n<body  leftmargin=\"0\" topmargin=\"0\" marginwidth=\"0\" marginheight=\"0\" >\n\n");
          // The form posts to secure/logon.do, binds the bean named logonForm of the given type,
          // and puts focus on the username field.
          _jspx_th_html_form_823078441.setPageContext(pageContext);
          _jspx_th_html_form_823078441.setParent(_jspx_th_org_apache_struts_taglib_html_HtmlTag_748694546);
          ((FormTag) _jspx_th_html_form_823078441).setAction("secure/logon.do");
          ((FormTag) _jspx_th_html_form_823078441).setName("logonForm");
          ((FormTag) _jspx_th_html_form_823078441).setFocus("username");
          ((FormTag) _jspx_th_html_form_823078441).setType("com.ibm.ws.console.core.form.LogonForm");
          if (_jspx_th_html_form_823078441.doStartTag() != Tag.SKIP_BODY) {
            do {
              out.write("\n\n<table border=\"0\" cellpadding=\"0\" cellspacing=\"0\" width=\"100%\" background=\"");
              out.print( request.getContextPath()+"/" );
              out.write("images/background.jpg\" >\n  <tr >\n      <td align=\"left\" width=\"60%\"><img src=\"");
              // The logo file name ends with the language chosen above, e.g. context "/console"
              // and "ja" give "/console/images/WS_logo_Admin_ja.gif".
              out.print( request.getContextPath() +"/"+  "images/WS_logo_Admin" + "_"+logo_locale+".gif" );
              out.write("\"\n    \twidth=\"395\" height=\"52\" alt=\"");
              _jspx_th_bean_message_936072639.setPageContext(pageContext);
              _jspx_th_bean_message_936072639.setParent(_jspx_th_html_form_823078441);
              ((MessageTag) _jspx_th_bean_message_936072639).setKey("websphere.admin.console");
              _jspx_th_bean_message_936072639.doStartTag();
              if (_jspx_th_bean_message_936072639.doEndTag() == Tag.SKIP_PAGE)
                return;
              out.write("\"></td>\n \n    <td align=\"right\" width=\"40%\"><img src=\"");
              out.print( request.getContextPath()+"/" );
              out.write("images/IBM-logo.jpg\"\n    \twidth=\"112\" height=\"52\" alt=\"");
              _jspx_th_bean_message_936072639.setPageContext(pageContext);
              _jspx_th_bean_message_936072639.setParent(_jspx_th_html_form_823078441);
              ((MessageTag) _jspx_th_bean_message_936072639).setKey("ibm.logo");
              _jspx_th_bean_message_936072639.doStartTag();
              if (_jspx_th_bean_message_936072639.doEndTag() == Tag.SKIP_PAGE)
                return;
              out.write("\"></td>\n    </tr>\n </table>\n\n <table border=0 cellpadding=0 cellspacing=0 width=\"100%\" height=\"100%\"  align=\"center\" background=\"");
              out.print( request.getContextPath()+"/" );
              out.write("images/login-background.jpg\">\n    <tr> \n      <td  class=\"login\"> \n        <table class=\"noframe-framing-table\" border=0 cellpadding=\"5\" cellspacing=\"0\" width=\"400\" summary=\"Login Table\">\n        <tbody>\n          <tr> \n            <th colspan=\"2\" class=\"column-head\" scope=\"rowgroup\">");
              _jspx_th_bean_message_936072639.setPageContext(pageContext);
              _jspx_th_bean_message_936072639.setParent(_jspx_th_html_form_823078441);
              ((MessageTag) _jspx_th_bean_message_936072639).setKey("login.header");
              _jspx_th_bean_message_936072639.doStartTag();
              if (_jspx_th_bean_message_936072639.doEndTag() == Tag.SKIP_PAGE)
                return;
              out.write("&nbsp;&nbsp;</th>\n          </tr>\n          <tr>\n          <td valign=top  colspan=\"2\" class=\"table-text\"  nowrap > \n                ");
              // Writes any errors queued for this request inside the table cell above the input
              // fields.
              _jspx_th_html_errors_1700210876.setPageContext(pageContext);
              _jspx_th_html_errors_1700210876.setParent(_jspx_th_html_form_823078441);
              _jspx_th_html_errors_1700210876.doStartTag();
              if (_jspx_th_html_errors_1700210876.doEndTag() == Tag.SKIP_PAGE)
                return;
              out.write("&nbsp;\n          </td>\n          </tr>\n\n          <tr > \n            <td valign=top width=\"33%\" class=\"table-text\" nowrap > \n              <label for=\"name\">");
              _jspx_th_bean_message_936072639.setPageContext(pageContext);
              _jspx_th_bean_message_936072639.setParent(_jspx_th_html_form_823078441);
              ((MessageTag) _jspx_th_bean_message_936072639).setKey("prompt.username");
              _jspx_th_bean_message_936072639.doStartTag();
              if (_jspx_th_bean_message_936072639.doEndTag() == Tag.SKIP_PAGE)
                return;
              out.write("</label> </td>\n            <td valign=top class=\"table-text\"> \n              ");
              // The styleId "name" gives the input the id that the preceding label's for attribute
              // points to.
              _jspx_th_html_text_190000985.setPageContext(pageContext);
              _jspx_th_html_text_190000985.setParent(_jspx_th_html_form_823078441);
              ((TextTag) _jspx_th_html_text_190000985).setProperty("username");
              ((TextTag) _jspx_th_html_text_190000985).setStyleClass("short");
              ((TextTag) _jspx_th_html_text_190000985).setStyleId("name");
              _jspx_th_html_text_190000985.doStartTag();
              if (_jspx_th_html_text_190000985.doEndTag() == Tag.SKIP_PAGE)
                return;
              out.write("  \n              ");
              // Renders a hidden input bound to the password property with a fixed value.
              _jspx_th_html_hidden_686654932.setPageContext(pageContext);
              _jspx_th_html_hidden_686654932.setParent(_jspx_th_html_form_823078441);
              ((HiddenTag) _jspx_th_html_hidden_686654932).setProperty("password");
              ((HiddenTag) _jspx_th_html_hidden_686654932).setValue("password");
              _jspx_th_html_hidden_686654932.doStartTag();
              if (_jspx_th_html_hidden_686654932.doEndTag() == Tag.SKIP_PAGE)
                return;
              out.write("  \n            </td>\n          </tr>\n          <tr> \n            <td colspan=\"2\" class=\"table-text\">");
              _jspx_th_bean_message_936072639.setPageContext(pageContext);
              _jspx_th_bean_message_936072639.setParent(_jspx_th_html_form_823078441);
              ((MessageTag) _jspx_th_bean_message_936072639).setKey("logon.desc");
              _jspx_th_bean_message_936072639.doStartTag();
              if (_jspx_th_bean_message_936072639.doEndTag() == Tag.SKIP_PAGE)
                return;
              out.write("</td>\n          </tr>\n          <tr> \n            <td valign=top colspan=\"2\" class=\"login-button-section\" nowrap align=\"center\"> \n              ");
              _jspx_th_html_submit_2055828997.setPageContext(pageContext);
              _jspx_th_html_submit_2055828997.setParent(_jspx_th_html_form_823078441);
              ((SubmitTag) _jspx_th_html_submit_2055828997).setProperty("submit");
              ((SubmitTag) _jspx_th_html_submit_2055828997).setStyleClass("buttons");
              ((SubmitTag) _jspx_th_html_submit_2055828997).setStyleId("navigation");
              // Any result other than SKIP_BODY or EVAL_BODY_INCLUDE means the tag wants its body
              // buffered.
              _jspx_eval_html_submit_2055828997 = _jspx_th_html_submit_2055828997.doStartTag();
              if (_jspx_eval_html_submit_2055828997 != Tag.SKIP_BODY) {
                try {
                  if (_jspx_eval_html_submit_2055828997 != Tag.EVAL_BODY_INCLUDE) {
                    // While the body is buffered, out points at the tag's BodyContent, so the
                    // button text goes to the tag and not to the page.
                    out = pageContext.pushBody();
                    ((SubmitTag) _jspx_th_html_submit_2055828997).setBodyContent((BodyContent) out);
                    ((SubmitTag) _jspx_th_html_submit_2055828997).doInitBody();
                  }
                  // The button label is written once and again each time doAfterBody returns
                  // EVAL_BODY_AGAIN.
                  do {
                    out.write("\n                &nbsp;");
                    _jspx_th_bean_message_936072639.setPageContext(pageContext);
                    _jspx_th_bean_message_936072639.setParent(_jspx_th_html_submit_2055828997);
                    ((MessageTag) _jspx_th_bean_message_936072639).setKey("button.ok");
                    _jspx_th_bean_message_936072639.doStartTag();
                    if (_jspx_th_bean_message_936072639.doEndTag() == Tag.SKIP_PAGE)
                      return;
                    out.write("&nbsp;\n              ");
                  } while (((SubmitTag) _jspx_th_html_submit_2055828997).doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
                } finally {
                  // Restore the enclosing writer once the buffered button body is done
                  if (_jspx_eval_html_submit_2055828997 != Tag.EVAL_BODY_INCLUDE)
                    out = pageContext.popBody();
                }
              }
              // Called whether or not the body ran, so the button is always closed off.
              if (_jspx_th_html_submit_2055828997.doEndTag() == Tag.SKIP_PAGE)
                return;
              out.write("\n            </td>\n          </tr>\n          </tbody>\n        </table>\n      </td>\n  </tr>\n</table>\n   \n");
            } while (((FormTag) _jspx_th_html_form_823078441).doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
          }
          // Closes the form after its body loop, before the closing body markup is written.
          if (_jspx_th_html_form_823078441.doEndTag() == Tag.SKIP_PAGE)
            return;
          out.write("\n</body>\n");
        } while (((HtmlTag) _jspx_th_org_apache_struts_taglib_html_HtmlTag_748694546).doAfterBody() == BodyTag.EVAL_BODY_AGAIN);
      }
      // Closes the html element once its body loop has ended.
      if (_jspx_th_org_apache_struts_taglib_html_HtmlTag_748694546.doEndTag() == Tag.SKIP_PAGE)
        return;
      out.write("\n");
    } catch (Throwable t) {
      // Discards output still in the buffer so the error page does not start mid-page.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      // Passes the failure to the page context, which sends it on to the error page set above.
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Runs after normal completion, an early return or an exception alike.
      while (!_jspx_tagStack.empty()) {
        ((Tag) _jspx_tagStack.pop()).release();
      }
      // The factory is null only when failure came before it was obtained, and then no page
      // context exists to release.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
// Reuse the common tag handlers
      putTagHandler("com.ibm.ws.console.taglib.common.DetectLocaleTag-1151188474",_jspx_th_com_ibm_ws_console_taglib_common_DetectLocaleTag_1151188474);
      putTagHandler("org.apache.struts.taglib.html.HtmlTag-748694546",_jspx_th_org_apache_struts_taglib_html_HtmlTag_748694546);
      putTagHandler("org.apache.struts.taglib.bean.MessageTag-936072639",_jspx_th_bean_message_936072639);
      putTagHandler("org.apache.struts.taglib.html.FormTag-823078441",_jspx_th_html_form_823078441);
      putTagHandler("org.apache.struts.taglib.html.ErrorsTag1700210876",_jspx_th_html_errors_1700210876);
      putTagHandler("org.apache.struts.taglib.html.TextTag190000985",_jspx_th_html_text_190000985);
      putTagHandler("org.apache.struts.taglib.html.HiddenTag-686654932",_jspx_th_html_hidden_686654932);
      putTagHandler("org.apache.struts.taglib.html.SubmitTag2055828997",_jspx_th_html_submit_2055828997);
    }
  }
}
