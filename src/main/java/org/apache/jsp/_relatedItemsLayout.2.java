package org.apache.jsp;

import java.util.Stack;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.Tag;

/**
 * Renders the related-items table. Each entry of the tile attribute "list" becomes a link that
 * carries the form bean's resourceUri, refId, contextId and perspective.
 */
public class _relatedItemsLayout
	extends com.ibm.ws.webcontainer.jsp.runtime.HttpJspBase
{

    private static boolean _jspx_inited = false;

    public final void _jspx_init() throws org.apache.jasper.runtime.JspException {
    }

    public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException
    {


		JspFactory _jspxFactory = null;
		javax.servlet.jsp.PageContext pageContext = null;
		HttpSession session = null;
		ServletContext application = null;
		ServletConfig config = null;
		JspWriter out = null;
		Object page = this;
		Stack tagHandlerStack = new Stack();

// initialize the jsp tag handlers
    org.apache.struts.taglib.tiles.UseAttributeTag _jspx_th_tiles_useAttribute_0 = (org.apache.struts.taglib.tiles.UseAttributeTag) this.getTagHandler("org.apache.struts.taglib.tiles.UseAttributeTag-1295980853", "org.apache.struts.taglib.tiles.UseAttributeTag");
    org.apache.struts.taglib.tiles.UseAttributeTag _jspx_th_tiles_useAttribute_1 = (org.apache.struts.taglib.tiles.UseAttributeTag) this.getTagHandler("org.apache.struts.taglib.tiles.UseAttributeTag1055945917", "org.apache.struts.taglib.tiles.UseAttributeTag");
    // One DefineTag instance serves all five definitions. Every field is set again before each
    // doStartTag so no earlier id, name or property carries over.
    org.apache.struts.taglib.bean.DefineTag _jspx_th_bean_define_0 = (org.apache.struts.taglib.bean.DefineTag) this.getTagHandler("org.apache.struts.taglib.bean.DefineTag638193600", "org.apache.struts.taglib.bean.DefineTag");
    org.apache.struts.taglib.bean.MessageTag _jspx_th_bean_write_0 = (org.apache.struts.taglib.bean.MessageTag) this.getTagHandler("org.apache.struts.taglib.bean.MessageTag-936072639", "org.apache.struts.taglib.bean.MessageTag");
    org.apache.struts.taglib.logic.IterateTag _jspx_th_logic_iterate_0 = (org.apache.struts.taglib.logic.IterateTag) this.getTagHandler("org.apache.struts.taglib.logic.IterateTag105167341", "org.apache.struts.taglib.logic.IterateTag");


    try {

      // Checked again inside the lock so _jspx_init runs once even when first requests overlap.
      if (!_jspx_inited) {
        synchronized(this) {
          if (!_jspx_inited) {
            _jspx_init();
            _jspx_inited = true;
          }
        }
      }
      _jspxFactory = JspFactory.getDefaultFactory();
      // Set before any output so the charset applies to the writer.
      response.setContentType("text/html;charset=ISO-8859-1");
      // No error page, a session, an 8192-character buffer and autoflush. The session makes
      // session scope part of what findAttribute searches.
      pageContext = _jspxFactory.getPageContext(this, request, response,
			"", true, 8192, true);
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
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
      out.write("\n\n");

 

      
      _jspx_th_tiles_useAttribute_0.setPageContext(pageContext);
      _jspx_th_tiles_useAttribute_0.setParent(null);
      _jspx_th_tiles_useAttribute_0.setId("list");
      _jspx_th_tiles_useAttribute_0.setName("list");
      _jspx_th_tiles_useAttribute_0.setClassname("java.util.List");
      // Copies the tile attribute into page scope under "list". It is read back below and by the
      // iterate tag.
      _jspx_th_tiles_useAttribute_0.doStartTag();
      // SKIP_PAGE ends the page here, and the finally block still returns the handlers.
      if (_jspx_th_tiles_useAttribute_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      java.util.List list = (java.util.List) pageContext.findAttribute("list");
      out.write("\n");
      
      _jspx_th_tiles_useAttribute_1.setPageContext(pageContext);
      _jspx_th_tiles_useAttribute_1.setParent(null);
      _jspx_th_tiles_useAttribute_1.setName("formName");
      _jspx_th_tiles_useAttribute_1.setClassname("java.lang.String");
      _jspx_th_tiles_useAttribute_1.doStartTag();
      if (_jspx_th_tiles_useAttribute_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      java.lang.String formName = (java.lang.String) pageContext.findAttribute("formName");
      out.write("\n\n");
      
      _jspx_th_bean_define_0.setPageContext(pageContext);
      _jspx_th_bean_define_0.setParent(null);
      _jspx_th_bean_define_0.setId("resourceUri");
      // The bean is looked up under the name held in formName, not under the literal "formName".
      _jspx_th_bean_define_0.setName(formName);
      _jspx_th_bean_define_0.setProperty("resourceUri");
      _jspx_th_bean_define_0.doStartTag();
      pageContext.findAttribute("resourceUri");
      pageContext.findAttribute("resourceUri");
      java.lang.Object resourceUri = pageContext.findAttribute("resourceUri");
      if (_jspx_th_bean_define_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      out.write("\n");
      
      _jspx_th_bean_define_0.setPageContext(pageContext);
      _jspx_th_bean_define_0.setParent(null);
      _jspx_th_bean_define_0.setId("refId");
      _jspx_th_bean_define_0.setName(formName);
      _jspx_th_bean_define_0.setProperty("refId");
      _jspx_th_bean_define_0.doStartTag();
      pageContext.findAttribute("refId");
      pageContext.findAttribute("refId");
      java.lang.Object refId = pageContext.findAttribute("refId");
      if (_jspx_th_bean_define_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      out.write("\n");
      
      _jspx_th_bean_define_0.setPageContext(pageContext);
      _jspx_th_bean_define_0.setParent(null);
      _jspx_th_bean_define_0.setId("action");
      _jspx_th_bean_define_0.setName(formName);
      _jspx_th_bean_define_0.setProperty("action");
      _jspx_th_bean_define_0.doStartTag();
      pageContext.findAttribute("action");
      pageContext.findAttribute("action");
      pageContext.findAttribute("action");
      if (_jspx_th_bean_define_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      out.write("\n");
      
      _jspx_th_bean_define_0.setPageContext(pageContext);
      _jspx_th_bean_define_0.setParent(null);
      _jspx_th_bean_define_0.setId("contextId");
      _jspx_th_bean_define_0.setName(formName);
      _jspx_th_bean_define_0.setProperty("contextId");
      _jspx_th_bean_define_0.doStartTag();
      pageContext.findAttribute("contextId");
      pageContext.findAttribute("contextId");
      java.lang.Object contextId = pageContext.findAttribute("contextId");
      if (_jspx_th_bean_define_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      out.write("\n");
      
      _jspx_th_bean_define_0.setPageContext(pageContext);
      _jspx_th_bean_define_0.setParent(null);
      _jspx_th_bean_define_0.setId("perspective");
      _jspx_th_bean_define_0.setName(formName);
      _jspx_th_bean_define_0.setProperty("perspective");
      _jspx_th_bean_define_0.doStartTag();
      pageContext.findAttribute("perspective");
      pageContext.findAttribute("perspective");
      java.lang.Object perspective = pageContext.findAttribute("perspective");
      if (_jspx_th_bean_define_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      out.write("\n\n<BR>\n\n<table border=\"0\" cellpadding=\"2\" cellspacing=\"1\" width=\"100%\" summary=\"Properties Table\" class=\"framing-table\">\n   <tbody>\n   <tr> \n       <th colspan=\"2\" class=\"column-head\" scope=\"rowgroup\"> <a name=\"additionalProperties\"></a>");
      
      _jspx_th_bean_write_0.setPageContext(pageContext);
      _jspx_th_bean_write_0.setParent(null);
      _jspx_th_bean_write_0.setKey("related.items");
      _jspx_th_bean_write_0.doStartTag();
      if (_jspx_th_bean_write_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      out.write("</th>\n   </tr>\n\n   ");
      
      _jspx_th_logic_iterate_0.setPageContext(pageContext);
      _jspx_th_logic_iterate_0.setParent(null);
      _jspx_th_logic_iterate_0.setId("item");
      _jspx_th_logic_iterate_0.setName("list");
      _jspx_th_logic_iterate_0.setType("org.apache.struts.tiles.beans.SimpleMenuItem");
      int _jspx_eval_logic_iterate_0 = _jspx_th_logic_iterate_0.doStartTag();
      // SKIP_BODY writes no rows, but doEndTag below still runs.
      if (_jspx_eval_logic_iterate_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        boolean _jspx_skip_page = false;
        try {
          // Unless the tag asks to include its body directly, each row is buffered in a
          // BodyContent that replaces out. Every exit must pop it again (here, in the catch, and
          // before the skip-page return) or later writes go to the buffer instead of the page.
          if (_jspx_eval_logic_iterate_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = pageContext.pushBody();
            _jspx_th_logic_iterate_0.setBodyContent((BodyContent) out);
            _jspx_th_logic_iterate_0.doInitBody();
          }
          do {
            // Read again on every pass, because the iterate tag exposes the current element under
            // "item".
            org.apache.struts.tiles.beans.SimpleMenuItem item = (org.apache.struts.tiles.beans.SimpleMenuItem) pageContext.findAttribute("item");
            out.write("\n     <TR>\n     <TD VALIGN=\"TOP\" CLASS=\"table-text\" NOWRAP width=\"10%\"> \n     ");
 // Each parameter starts with "&", so the link is expected to carry its own query already. For
 // example, link "page.do?x=1", resourceUri "r", refId "5", contextId "c" and perspective "p" give
 // "page.do?x=1&resourceUri=r&parentRefId=5&contextId=c&perspective=p". A null attribute is
 // concatenated as the text null.
 String href = item.getLink() + "&resourceUri=" + resourceUri + "&parentRefId=" + refId + "&contextId=" + contextId + "&perspective=" + perspective; 
            out.write("     \n     <A HREF= \"");
            // The href sits inside a double-quoted attribute. For example, a&b" is written as
            // a&amp;b&quot;.
            out.print( escapeHtmlAttribute(href)  );
            out.write("\" >");
            
            _jspx_th_bean_write_0.setPageContext(pageContext);
            _jspx_th_bean_write_0.setParent(_jspx_th_logic_iterate_0);
            // The item value is used as a message key, not as display text. The parent is the
            // iterate tag because this write runs inside its body.
            _jspx_th_bean_write_0.setKey( item.getValue()  );
            _jspx_th_bean_write_0.doStartTag();
            if (_jspx_th_bean_write_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              // Break rather than return, so the body is popped first. The flag carries the
              // skip-page result out of the loop.
              _jspx_skip_page = true;
              break;
            }
            out.write("</A>\n     </TD>\n     <TD VALIGN=\"TOP\" CLASS=\"table-text\" >");
            
            _jspx_th_bean_write_0.setPageContext(pageContext);
            _jspx_th_bean_write_0.setParent(_jspx_th_logic_iterate_0);
            _jspx_th_bean_write_0.setKey( item.getTooltip()  );
            _jspx_th_bean_write_0.doStartTag();
            if (_jspx_th_bean_write_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
              _jspx_skip_page = true;
              break;
            }
            out.write("\n     </TD>\n     </TR>\n   ");
            int evalDoAfterBody = _jspx_th_logic_iterate_0.doAfterBody();
            // The loop repeats only while doAfterBody returns EVAL_BODY_BUFFERED, which has the
            // same value as EVAL_BODY_AGAIN. Any other result ends the rows.
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED) {
              break;
            }
          } while (true);
        } catch (Throwable _jspx_exception) {
          // restore the enclosing writer before the error reaches the page handler
          if (_jspx_eval_logic_iterate_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
            out = pageContext.popBody();
          throw _jspx_exception;
        }
        if (_jspx_eval_logic_iterate_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = pageContext.popBody();
        if (_jspx_skip_page) {
          return;
        }
      }
      if (_jspx_th_logic_iterate_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return;
      }
      out.write("\n </tbody>   \n </table>\n \n        \n");
    } catch (Throwable t) {
      // Discards output still in the buffer so the error page starts clean. Anything already
      // flushed stays sent.
      if (out != null && out.getBufferSize() != 0)
        out.clearBuffer();
      if (pageContext != null) pageContext.handlePageException(t);
    } finally {
      // Runs on normal end, on early return and after errors. Stacked tags are released first,
      // then the page context, then the handlers go back to the pool.
      while (!tagHandlerStack.empty()) {
        ((Tag) tagHandlerStack.pop()).release();
      }
      if (_jspxFactory != null) _jspxFactory.releasePageContext(pageContext);
      this.putTagHandler("org.apache.struts.taglib.tiles.UseAttributeTag-1295980853", _jspx_th_tiles_useAttribute_0);
      this.putTagHandler("org.apache.struts.taglib.tiles.UseAttributeTag1055945917", _jspx_th_tiles_useAttribute_1);
      this.putTagHandler("org.apache.struts.taglib.bean.DefineTag638193600", _jspx_th_bean_define_0);
      this.putTagHandler("org.apache.struts.taglib.bean.MessageTag-936072639", _jspx_th_bean_write_0);
      this.putTagHandler("org.apache.struts.taglib.logic.IterateTag105167341", _jspx_th_logic_iterate_0);
    }
  }

  // escapes the characters that could close the HREF attribute or open markup
  private static String escapeHtmlAttribute(String value) {
    // Null passes through unchanged.
    if (value == null) {
      return null;
    }
    // Sized to the input. It grows when characters expand to entities.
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
        case '\'':
          escaped.append("&#39;");
          break;
        default:
          escaped.append(c);
      }
    }
    return escaped.toString();
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
    throw (T) ex;
  }
}
