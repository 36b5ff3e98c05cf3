/*
 * Renders a "related items" HTML table for a Struts Tiles layout, unless the form's action is
 * "New". Two tiles attributes, "list" and "formName", are read first. Five properties of the named
 * form bean are then copied into page attributes and locals. One table row is written per
 * SimpleMenuItem in the list. Each row's link carries those form values as query parameters and is
 * HTML-escaped before output. The tag handlers are taken by key at the start of the request and
 * handed back under the same keys in a finally block.
 */
package org.apache.jsp;

import com.ibm.ws.webcontainer.jsp.runtime.HttpJspBase;

import java.io.IOException;
import java.util.List;
import java.util.Stack;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.JspException;
import org.apache.struts.taglib.bean.DefineTag;
import org.apache.struts.taglib.bean.MessageTag;
import org.apache.struts.taglib.logic.IterateTag;
import org.apache.struts.taglib.tiles.UseAttributeTag;

public class _relatedItemsLayout extends HttpJspBase {
    /**
     * Static, so the check below covers every instance of this class in the JVM. It flips to true
     * once _jspx_init has returned.
     */
    private static boolean _jspx_inited = false;

    /**
     * Empty, so the guarded one-time call below only sets the flag.
     */
    public final void _jspx_init() throws JspException {}

    /**
     * Each tag handler below is configured with setPageContext, setParent and its attributes
     * before doStartTag, and is checked with doEndTag afterwards. A SKIP_PAGE from any doEndTag
     * ends the response at that point through a plain return, and the finally block still runs.
     */
    public void _jspService(HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {
        JspFactory _jspxFactory = null;
        PageContext pageContext = null;
        HttpSession session = null;
        ServletContext application = null;
        ServletConfig config = null;
        JspWriter out = null;
        Object page = this;
        JspWriter _jspx_out = null;
        // Only drained in the finally block. Each popped entry is treated as a Tag and released.
        Stack _jspx_push = new Stack();
        // The same key strings are passed to putTagHandler in the finally block. A key changed
        // here but not there breaks that pairing.
        Tag _jspx_th_use_attribute_0009fjsp_0009f0 = getTagHandler("org.apache.struts.taglib.tiles.UseAttributeTag-1295980853",
            "org.apache.struts.taglib.tiles.UseAttributeTag");
        int _jspx_eval_use_attribute_0009fjsp_0009f0 = 0;
        Tag _jspx_th_use_attribute_0009fjsp_0009f1 = getTagHandler("org.apache.struts.taglib.tiles.UseAttributeTag1055945917",
            "org.apache.struts.taglib.tiles.UseAttributeTag");
        int _jspx_eval_use_attribute_0009fjsp_0009f1 = 0;
        Tag _jspx_th_define_0009fjsp_0009f2 = getTagHandler("org.apache.struts.taglib.bean.DefineTag638193600",
            "org.apache.struts.taglib.bean.DefineTag");
        int _jspx_eval_define_0009fjsp_0009f2 = 0;
        Tag _jspx_th_message_0009fjsp_0009f3 = getTagHandler("org.apache.struts.taglib.bean.MessageTag-936072639",
            "org.apache.struts.taglib.bean.MessageTag");
        int _jspx_eval_message_0009fjsp_0009f3 = 0;
        Tag _jspx_th_iterate_0009fjsp_0009f4 = getTagHandler("org.apache.struts.taglib.logic.IterateTag105167341",
            "org.apache.struts.taglib.logic.IterateTag");
        int _jspx_eval_iterate_0009fjsp_0009f4 = 0;
        try {
            // Double-checked under the instance lock, so concurrent first requests call _jspx_init
            // at most once per instance lock holder before the flag is set.
            if (!_jspx_inited) {
                synchronized (this) {
                    if (!_jspx_inited) {
                        _jspx_init();
                        _jspx_inited = true;
                    }
                }
            }
            _jspxFactory = JspFactory.getDefaultFactory();
            // Set before getPageContext obtains the writer, so the charset applies to the page's
            // output.
            response.setContentType("text/html;charset=ISO-8859-1");
            // Arguments are: no error page, a session is joined or created, an 8192-character
            // buffer, and autoflush on.
            pageContext = _jspxFactory.getPageContext(this, request, response, "", true, 8192, true);
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            // Keeps the page's own writer. When the iterate body pushes a BodyContent, out points
            // elsewhere, and the catch block needs the original.
            _jspx_out = out;
            out.write("\n");
            out.write("\n");
            out.write("\n");
            out.write("\n");
            out.write("\n\n");
            out.write("\n");
            out.write("\n");
            out.write("\n");
            out.write("\n");
            out.write("\n\n");
            // Exposes the tiles attribute "list" under the id "list". The List local below is then
            // filled by a findAttribute lookup across all scopes.
            _jspx_th_use_attribute_0009fjsp_0009f0.setPageContext(pageContext);
            _jspx_th_use_attribute_0009fjsp_0009f0.setParent(null);
            ((UseAttributeTag) _jspx_th_use_attribute_0009fjsp_0009f0).setId("list");
            ((UseAttributeTag) _jspx_th_use_attribute_0009fjsp_0009f0).setName("list");
            ((UseAttributeTag) _jspx_th_use_attribute_0009fjsp_0009f0).setClassname("java.util.List");
            _jspx_th_use_attribute_0009fjsp_0009f0.doStartTag();
            if (_jspx_th_use_attribute_0009fjsp_0009f0.doEndTag() == Tag.SKIP_PAGE) {
                return;
            }
            {
                List list = null;
                list = (List) pageContext.findAttribute("list");
                out.write("\n");
                _jspx_th_use_attribute_0009fjsp_0009f1.setPageContext(pageContext);
                _jspx_th_use_attribute_0009fjsp_0009f1.setParent(null);
                ((UseAttributeTag) _jspx_th_use_attribute_0009fjsp_0009f1).setName("formName");
                ((UseAttributeTag) _jspx_th_use_attribute_0009fjsp_0009f1).setClassname("java.lang.String");
                _jspx_th_use_attribute_0009fjsp_0009f1.doStartTag();
                if (_jspx_th_use_attribute_0009fjsp_0009f1.doEndTag() == Tag.SKIP_PAGE) {
                    return;
                }
                {
                    String formName = null;
                    // formName is the attribute name of the form bean. Each DefineTag below reads
                    // one property from that bean.
                    formName = (String) pageContext.findAttribute("formName");
                    out.write("\n\n");
                    // A single DefineTag handler is reconfigured five times in sequence, and each
                    // use sets all three of id, name and property. The value each use defines is
                    // read back by findAttribute only after doEndTag returns normally.
                    _jspx_th_define_0009fjsp_0009f2.setPageContext(pageContext);
                    _jspx_th_define_0009fjsp_0009f2.setParent(null);
                    ((DefineTag) _jspx_th_define_0009fjsp_0009f2).setId("resourceUri");
                    ((DefineTag) _jspx_th_define_0009fjsp_0009f2).setName(formName);
                    ((DefineTag) _jspx_th_define_0009fjsp_0009f2).setProperty("resourceUri");
                    Object resourceUri = null;
                    _jspx_th_define_0009fjsp_0009f2.doStartTag();
                    pageContext.findAttribute("resourceUri");
                    pageContext.findAttribute("resourceUri");
                    if (_jspx_th_define_0009fjsp_0009f2.doEndTag() == Tag.SKIP_PAGE) {
                        return;
                    }
                    // Read as Object and later concatenated into the link, so a null here appears
                    // as the text "null".
                    resourceUri = pageContext.findAttribute("resourceUri");
                    out.write("\n");
                    _jspx_th_define_0009fjsp_0009f2.setPageContext(pageContext);
                    _jspx_th_define_0009fjsp_0009f2.setParent(null);
                    ((DefineTag) _jspx_th_define_0009fjsp_0009f2).setId("refId");
                    ((DefineTag) _jspx_th_define_0009fjsp_0009f2).setName(formName);
                    ((DefineTag) _jspx_th_define_0009fjsp_0009f2).setProperty("refId");
                    Object refId = null;
                    _jspx_th_define_0009fjsp_0009f2.doStartTag();
                    pageContext.findAttribute("refId");
                    pageContext.findAttribute("refId");
                    if (_jspx_th_define_0009fjsp_0009f2.doEndTag() == Tag.SKIP_PAGE) {
                        return;
                    }
                    refId = pageContext.findAttribute("refId");
                    out.write("\n");
                    _jspx_th_define_0009fjsp_0009f2.setPageContext(pageContext);
                    _jspx_th_define_0009fjsp_0009f2.setParent(null);
                    ((DefineTag) _jspx_th_define_0009fjsp_0009f2).setId("action");
                    ((DefineTag) _jspx_th_define_0009fjsp_0009f2).setName(formName);
                    ((DefineTag) _jspx_th_define_0009fjsp_0009f2).setProperty("action");
                    Object action = null;
                    _jspx_th_define_0009fjsp_0009f2.doStartTag();
                    pageContext.findAttribute("action");
                    pageContext.findAttribute("action");
                    if (_jspx_th_define_0009fjsp_0009f2.doEndTag() == Tag.SKIP_PAGE) {
                        return;
                    }
                    action = pageContext.findAttribute("action");
                    out.write("\n");
                    _jspx_th_define_0009fjsp_0009f2.setPageContext(pageContext);
                    _jspx_th_define_0009fjsp_0009f2.setParent(null);
                    ((DefineTag) _jspx_th_define_0009fjsp_0009f2).setId("contextId");
                    ((DefineTag) _jspx_th_define_0009fjsp_0009f2).setName(formName);
                    ((DefineTag) _jspx_th_define_0009fjsp_0009f2).setProperty("contextId");
                    Object contextId = null;
                    _jspx_th_define_0009fjsp_0009f2.doStartTag();
                    pageContext.findAttribute("contextId");
                    pageContext.findAttribute("contextId");
                    if (_jspx_th_define_0009fjsp_0009f2.doEndTag() == Tag.SKIP_PAGE) {
                        return;
                    }
                    contextId = pageContext.findAttribute("contextId");
                    out.write("\n");
                    _jspx_th_define_0009fjsp_0009f2.setPageContext(pageContext);
                    _jspx_th_define_0009fjsp_0009f2.setParent(null);
                    ((DefineTag) _jspx_th_define_0009fjsp_0009f2).setId("perspective");
                    ((DefineTag) _jspx_th_define_0009fjsp_0009f2).setName(formName);
                    ((DefineTag) _jspx_th_define_0009fjsp_0009f2).setProperty("perspective");
                    Object perspective = null;
                    _jspx_th_define_0009fjsp_0009f2.doStartTag();
                    pageContext.findAttribute("perspective");
                    pageContext.findAttribute("perspective");
                    if (_jspx_th_define_0009fjsp_0009f2.doEndTag() == Tag.SKIP_PAGE) {
                        return;
                    }
                    perspective = pageContext.findAttribute("perspective");
                    out.write("\n\n");
                    // The cast and call require action to be a non-null String. Otherwise the
                    // exception is handled by the catch block below. The comparison ignores case,
                    // so "new" and "NEW" also skip the table.
                    if (!((String) action).equalsIgnoreCase("New")) {
                        out.write("\n\n<BR>\n\n<table border=\"0\" cellpadding=\"2\" cellspacing=\"1\" width=\"100%\" ");
                        out.write("summary=\"Properties Table\" class=\"framing-table\">\n");
                        out.write("   <tbody>\n");
                        out.write("   <tr> \n");
                        out.write("       <th colspan=\"2\" class=\"column-head\" scope=\"rowgroup\"> ");
                        out.write("<a name=\"additionalProperties\"></a>");
                        // Writes the localized text for the key "related.items" into the header
                        // cell. This handler is reused with other keys inside the loop.
                        _jspx_th_message_0009fjsp_0009f3.setPageContext(pageContext);
                        _jspx_th_message_0009fjsp_0009f3.setParent(null);
                        ((MessageTag) _jspx_th_message_0009fjsp_0009f3).setKey("related.items");
                        _jspx_th_message_0009fjsp_0009f3.doStartTag();
                        if (_jspx_th_message_0009fjsp_0009f3.doEndTag() == Tag.SKIP_PAGE) {
                            return;
                        }
                        out.write("</th>\n");
                        out.write("   </tr>\n");
                        out.write("\n");
                        out.write("   ");
                        // Iterates over the page attribute "list" that was exposed earlier. Each
                        // element is published as the attribute "item" and is expected to be a
                        // SimpleMenuItem.
                        _jspx_th_iterate_0009fjsp_0009f4.setPageContext(pageContext);
                        _jspx_th_iterate_0009fjsp_0009f4.setParent(null);
                        ((IterateTag) _jspx_th_iterate_0009fjsp_0009f4).setId("item");
                        ((IterateTag) _jspx_th_iterate_0009fjsp_0009f4).setName("list");
                        ((IterateTag) _jspx_th_iterate_0009fjsp_0009f4).setType("org.apache.struts.tiles.beans.SimpleMenuItem");
                        _jspx_eval_iterate_0009fjsp_0009f4 = _jspx_th_iterate_0009fjsp_0009f4.doStartTag();
                        // When doStartTag returns SKIP_BODY, no item rows are written, but the
                        // header row and the table close are still output.
                        if (_jspx_eval_iterate_0009fjsp_0009f4 != Tag.SKIP_BODY) {
                            // the pushed body is popped again however the loop is left
                            try {
                                // Output is buffered into a BodyContent only when the tag asks for
                                // a buffered body. With EVAL_BODY_INCLUDE, rows go straight to the
                                // page writer.
                                if (_jspx_eval_iterate_0009fjsp_0009f4 != Tag.EVAL_BODY_INCLUDE) {
                                    out = pageContext.pushBody();
                                    ((IterateTag) _jspx_th_iterate_0009fjsp_0009f4).setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                                    ((IterateTag) _jspx_th_iterate_0009fjsp_0009f4).doInitBody();
                                }
                                do {
                                    org.apache.struts.tiles.beans.SimpleMenuItem item = null;
                                    // Re-read on every pass because the iterate tag replaces the
                                    // "item" attribute before each repetition of the body.
                                    item = (org.apache.struts.tiles.beans.SimpleMenuItem) pageContext.findAttribute("item");
                                    out.write("\n     <TR>\n");
                                    out.write("     <TD VALIGN=\"TOP\" ");
                                    out.write("CLASS=\"table-text\" NOWRAP width=\"10%\"> \n");
                                    out.write("     ");
                                    // The values are joined without URL encoding. For example,
                                    // link "view.do?id=7" with resourceUri "r", refId 5, contextId
                                    // "c" and perspective "p" gives
                                    // "view.do?id=7&resourceUri=r&parentRefId=5&contextId=c&perspective=p".
                                    String href = item.getLink() + "&resourceUri=" + resourceUri + "&parentRefId=" + refId + "&contextId=" + contextId + "&perspective=" + perspective;
                                    out.write("     \n");
                                    out.write("     <A H");
                                    out.write("REF= \"");
                                    // The href sits inside a double-quoted attribute. For example, a&b" is written as
                                    // a&amp;b&quot;.
                                    out.print( escapeHtmlAttribute(href)  );
                                    out.write("\" >");
                                    _jspx_th_message_0009fjsp_0009f3.setPageContext(pageContext);
                                    // Inside the loop the message tag's parent is the iterate tag.
                                    // In the header it was null.
                                    _jspx_th_message_0009fjsp_0009f3.setParent(_jspx_th_iterate_0009fjsp_0009f4);
                                    ((MessageTag) _jspx_th_message_0009fjsp_0009f3).setKey(item.getValue());
                                    _jspx_th_message_0009fjsp_0009f3.doStartTag();
                                    if (_jspx_th_message_0009fjsp_0009f3.doEndTag() == Tag.SKIP_PAGE) {
                                        return;
                                    }
                                    out.write("</A>\n");
                                    out.write("     </TD>\n");
                                    out.write("     <TD VALIGN=\"TOP\" ");
                                    out.write("CLASS=\"table-text\" >");
                                    _jspx_th_message_0009fjsp_0009f3.setPageContext(pageContext);
                                    _jspx_th_message_0009fjsp_0009f3.setParent(_jspx_th_iterate_0009fjsp_0009f4);
                                    ((MessageTag) _jspx_th_message_0009fjsp_0009f3).setKey(item.getTooltip());
                                    _jspx_th_message_0009fjsp_0009f3.doStartTag();
                                    if (_jspx_th_message_0009fjsp_0009f3.doEndTag() == Tag.SKIP_PAGE) {
                                        return;
                                    }
                                    out.write("\n     </TD>\n");
                                    out.write("     </TR>\n");
                                    out.write("   ");
                                    // Any result other than EVAL_BODY_AGAIN ends the loop. The
                                    // finally block then restores the writer if a body was pushed.
                                    int evalDoAfterBody = ((IterateTag) _jspx_th_iterate_0009fjsp_0009f4).doAfterBody();
                                    if (evalDoAfterBody != IterationTag.EVAL_BODY_AGAIN) {
                                        break;
                                    }
                                } while (true);
                            } finally {
                                if (_jspx_eval_iterate_0009fjsp_0009f4 != Tag.EVAL_BODY_INCLUDE) {
                                    out = pageContext.popBody();
                                }
                            }
                        }
                        // Called whether or not the body ran, so the iterate tag always gets its
                        // end call once doStartTag has returned.
                        if (_jspx_th_iterate_0009fjsp_0009f4.doEndTag() == Tag.SKIP_PAGE) {
                            return;
                        }
                        out.write("\n");
                        out.write(" </tbody>   \n");
                        out.write(" </table>\n ");
                        out.write("\n");
                    }
                    out.write("        \n");
                    out.write("\n");
                }
            }
        } catch (Throwable t) {
            // Restores the page writer, because out may still reference a popped or half-written
            // BodyContent.
            out = _jspx_out;
            // Only a buffered writer has pending output to discard. A zero buffer size means
            // content was already sent.
            if (out != null && out.getBufferSize() != 0) {
                out.clearBuffer();
            }
            if (pageContext != null) {
                // Skipped when the failure came before getPageContext returned, in which case the
                // throwable is dropped here.
                pageContext.handlePageException(t);
            }
        } finally {
            // Released before the page context is returned, so handlers are released while their
            // context is still attached.
            while (!_jspx_push.empty()) {
                ((Tag) _jspx_push.pop()).release();
            }
            // Null when the failure came before getDefaultFactory returned. The page context
            // itself may also be null here.
            if (_jspxFactory != null) {
                _jspxFactory.releasePageContext(pageContext);
            }
            // Runs on every exit path, including the SKIP_PAGE returns, so each handler taken at
            // the start is handed back under its key.
            putTagHandler("org.apache.struts.taglib.tiles.UseAttributeTag-1295980853", _jspx_th_use_attribute_0009fjsp_0009f0);
            putTagHandler("org.apache.struts.taglib.tiles.UseAttributeTag1055945917", _jspx_th_use_attribute_0009fjsp_0009f1);
            putTagHandler("org.apache.struts.taglib.bean.DefineTag638193600", _jspx_th_define_0009fjsp_0009f2);
            putTagHandler("org.apache.struts.taglib.bean.MessageTag-936072639", _jspx_th_message_0009fjsp_0009f3);
            putTagHandler("org.apache.struts.taglib.logic.IterateTag105167341", _jspx_th_iterate_0009fjsp_0009f4);
        }
    }

  // escapes the characters that could close the HREF attribute or open markup
  private static String escapeHtmlAttribute(String value) {
    // Null input returns null rather than an empty string. The only caller here always passes a
    // concatenated, non-null string.
    if (value == null) {
      return null;
    }
    // Sized for the unescaped length and grows as entities are appended. Five characters in, for
    // example "a&b<c", yield the eleven characters "a&amp;b&lt;c".
    StringBuffer escaped = new StringBuffer(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
        case '&':
          escaped.append("&amp;");
          break;
        case '<':
          escaped.append("&lt;");
          break;
        case '>':
          escaped.append("&gt;");
          break;
        case '"':
          escaped.append("&quot;");
          break;
        // The single quote uses a numeric reference, which also covers attributes written with
        // single quotes.
        case '\'':
          escaped.append("&#39;");
          break;
        default:
          escaped.append(c);
      }
    }
    return escaped.toString();
  }

  /**
   * The unchecked cast to the type variable T lets a checked Throwable be thrown without the
   * caller declaring it. The method never returns, and the RuntimeException return type lets
   * callers write "throw rethrow(ex)".
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
    throw (T) ex;
  }
}
