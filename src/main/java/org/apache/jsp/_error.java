/*
 * Renders an HTML error page for a failed request and is driven entirely by _jspService. It takes
 * the pending Throwable from the request and writes the page title, the failed request URI, the
 * exception text and its stack trace, with all request and exception text passed through
 * escapeHtml. Three tag handlers are borrowed from a pool when the request starts and are returned
 * in the finally block, whether rendering succeeded, stopped early or failed.
 */
package org.apache.jsp;

import com.ibm.ws.webcontainer.jsp.runtime.HttpJspBase;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Stack;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.JspException;
import org.apache.struts.taglib.bean.MessageTag;
import org.apache.struts.taglib.html.HtmlTag;

public class _error extends HttpJspBase {
    /**
     * Static, so one flag covers every instance; the check, lock and re-check below let _jspx_init
     * run at most once even under concurrent first requests.
     */
    private static boolean _jspx_inited = false;

    public final void _jspx_init() throws JspException { }

    public void _jspService(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
JspFactory _jspxFactory = null;
PageContext pageContext = null;
Object page = null;
javax.servlet.http.HttpSession session = null;
javax.servlet.ServletContext application = null;
javax.servlet.ServletConfig config = null;
JspWriter out = null;
// The JSP exception attribute is read first, so when both attributes are set it wins over the
// servlet error attribute.
Throwable exception = (Throwable)request.getAttribute("javax.servlet.jsp.jspException");
// A servlet's failure comes under the servlet error attribute instead; opened directly, there is none.
if (exception == null) exception = (Throwable)request.getAttribute("javax.servlet.error.exception");
    // The finally block pops and releases any Tag left on this stack.
    Stack _jspx_IncludedStack = new Stack();
     // Each handler is borrowed with a key that must match the one passed to putTagHandler in the
     // finally block, or the borrowed handler is not returned under its own key.
     Tag _jspx_th_com_ibm_ws_console_taglib_common_DetectLocaleTag_1 = getTagHandler("com.ibm.ws.console.taglib.common.DetectLocaleTag-1151188474","com.ibm.ws.console.taglib.common.DetectLocaleTag");
    int _jspx_eval_com_ibm_ws_console_taglib_common_DetectLocaleTag_1 = 0;
     Tag _jspx_th_html_html_2 = getTagHandler("org.apache.struts.taglib.html.HtmlTag-748694546","org.apache.struts.taglib.html.HtmlTag");
    int _jspx_eval_html_html_2 = 0;
     Tag _jspx_th_bean_message_3 = getTagHandler("org.apache.struts.taglib.bean.MessageTag-936072639","org.apache.struts.taglib.bean.MessageTag");
    int _jspx_eval_bean_message_3 = 0;
    try {
      if (!_jspx_inited) {
        synchronized(this) {
          if (!_jspx_inited) {
            _jspx_init();
            _jspx_inited = true;
          }
        }
      } 
      _jspxFactory = JspFactory.getDefaultFactory();
      response.setContentType("text/html;charset=ISO-8859-1");
      // Arguments: no error page of its own, a session is joined or created, an 8192-character
      // buffer, and autoflush when that buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      page = this;
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      out.write("\n");
      _jspx_th_com_ibm_ws_console_taglib_common_DetectLocaleTag_1.setPageContext(pageContext);
      _jspx_th_com_ibm_ws_console_taglib_common_DetectLocaleTag_1.setParent(null);
      _jspx_eval_com_ibm_ws_console_taglib_common_DetectLocaleTag_1 = _jspx_th_com_ibm_ws_console_taglib_common_DetectLocaleTag_1.doStartTag();
      // A SKIP_PAGE result ends the page at once; the return still runs the finally block, so the
      // pooled handlers are released and handed back.
      if (_jspx_th_com_ibm_ws_console_taglib_common_DetectLocaleTag_1.doEndTag() == Tag.SKIP_PAGE) return;
      out.write("\n");
      _jspx_th_html_html_2.setPageContext(pageContext);
      _jspx_th_html_html_2.setParent(null);
      ((HtmlTag)_jspx_th_html_html_2).setLocale(true);
      _jspx_eval_html_html_2 = _jspx_th_html_html_2.doStartTag();
      // The body below repeats while doAfterBody returns EVAL_BODY_AGAIN; any other result ends
      // after one pass, and SKIP_BODY from doStartTag skips it entirely.
      if (_jspx_eval_html_html_2 != Tag.SKIP_BODY) {
        do {
          out.write("\n<head>\n<title>");
          // One MessageTag handler is reused for all five messages, so page context, parent and
          // key must be set again before each doStartTag; omitting setKey would repeat the
          // previous message.
          _jspx_th_bean_message_3.setPageContext(pageContext);
          _jspx_th_bean_message_3.setParent((Tag)_jspx_th_html_html_2);
          ((MessageTag)_jspx_th_bean_message_3).setKey("errorpage.title");
          _jspx_eval_bean_message_3 = _jspx_th_bean_message_3.doStartTag();
          if (_jspx_th_bean_message_3.doEndTag() == Tag.SKIP_PAGE) return;
          out.write("</title>\n<META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html; charset=UTF-8\">\n</head>\n\n<BODY>\n\n<H2>");
          _jspx_th_bean_message_3.setPageContext(pageContext);
          _jspx_th_bean_message_3.setParent((Tag)_jspx_th_html_html_2);
          ((MessageTag)_jspx_th_bean_message_3).setKey("errorpage.title");
          _jspx_eval_bean_message_3 = _jspx_th_bean_message_3.doStartTag();
          if (_jspx_th_bean_message_3.doEndTag() == Tag.SKIP_PAGE) return;
          out.write("</H2>\n\n<H4>");
          _jspx_th_bean_message_3.setPageContext(pageContext);
          _jspx_th_bean_message_3.setParent((Tag)_jspx_th_html_html_2);
          ((MessageTag)_jspx_th_bean_message_3).setKey("errorpage.request");
          _jspx_eval_bean_message_3 = _jspx_th_bean_message_3.doStartTag();
          if (_jspx_th_bean_message_3.doEndTag() == Tag.SKIP_PAGE) return;
          out.write(" ");
          // With no URI attribute, escapeHtml turns the null into an empty string, so the heading
          // keeps its label and shows no path.
          out.print( escapeHtml( request.getAttribute( "javax.servlet.error.request_uri" ) ) );
          out.write("</H4>\n<B>");
          _jspx_th_bean_message_3.setPageContext(pageContext);
          _jspx_th_bean_message_3.setParent((Tag)_jspx_th_html_html_2);
          ((MessageTag)_jspx_th_bean_message_3).setKey("errorpage.message");
          _jspx_eval_bean_message_3 = _jspx_th_bean_message_3.doStartTag();
          if (_jspx_th_bean_message_3.doEndTag() == Tag.SKIP_PAGE) return;
          out.write(" </B>");
          // Prints the exception's toString text; when neither attribute is set, nothing follows
          // the label.
          out.print( escapeHtml( exception ) );
          out.write("\n<BR>\n<B>");
          _jspx_th_bean_message_3.setPageContext(pageContext);
          _jspx_th_bean_message_3.setParent((Tag)_jspx_th_html_html_2);
          ((MessageTag)_jspx_th_bean_message_3).setKey("errorpage.stacktrace");
          _jspx_eval_bean_message_3 = _jspx_th_bean_message_3.doStartTag();
          if (_jspx_th_bean_message_3.doEndTag() == Tag.SKIP_PAGE) return;
          out.write(" </B>\n<PRE>\n");
          // The trace is gathered into memory first so it can be escaped as one string; with no
          // exception the PRE block stays empty.
          StringWriter stackTrace = new StringWriter();
          if (exception != null) exception.printStackTrace(
                    new PrintWriter(stackTrace));
          out.write(escapeHtml(stackTrace));
          out.write("\n</PRE>\n</BODY>\n");
          // The cast assumes the handler under this key is an HtmlTag.
          int evalDoAfterBody = ((HtmlTag)_jspx_th_html_html_2).doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
          break;
        } while (true);
      }
      if (_jspx_th_html_html_2.doEndTag() == Tag.SKIP_PAGE) return;
      out.write("\n\n\n\n\n");
    }
    catch (Throwable t) {
        // Buffered but unflushed output is discarded, so the partial page does not precede
        // whatever handlePageException produces; a buffer size of zero means there is nothing to
        // clear.
        if ((out != null) && (out.getBufferSize() != 0)) {
          out.clearBuffer();
        }
        if (pageContext != null) pageContext.handlePageException(t); 
    }
    finally {
      while(!_jspx_IncludedStack.empty())
        ((Tag)_jspx_IncludedStack.pop()).release();
      // The page context goes back to the factory only if one was obtained, i.e. when the failure
      // happened after getDefaultFactory.
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
      // The handlers go back to the pool after the page context is released, on every exit path
      // including early returns.
      putTagHandler("com.ibm.ws.console.taglib.common.DetectLocaleTag-1151188474",_jspx_th_com_ibm_ws_console_taglib_common_DetectLocaleTag_1);
      putTagHandler("org.apache.struts.taglib.html.HtmlTag-748694546",_jspx_th_html_html_2);
      putTagHandler("org.apache.struts.taglib.bean.MessageTag-936072639",_jspx_th_bean_message_3);
    }
    return;
  }

  // Escapes markup characters so request and exception text cannot inject HTML into the page.
  private static String escapeHtml(Object value) {
    // A missing value writes nothing; any other object gives its toString text.
    String text = value == null ? "" : String.valueOf(value);
    // The initial capacity fits text with nothing to escape; each escaped character adds 3 to 5
    // more, e.g. "<b>" grows from 3 to 9 characters.
    StringBuilder escaped = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      // Each character is handled once, so an existing entity is escaped again: "&lt;" becomes
      // "&amp;lt;".
      switch (c) {
        case '<': escaped.append("&lt;"); break;
        case '>': escaped.append("&gt;"); break;
        case '&': escaped.append("&amp;"); break;
        case '"': escaped.append("&quot;"); break;
        case '\'': escaped.append("&#39;"); break;
        default: escaped.append(c);
      }
    }
    return escaped.toString();
  }
}
