/*
 * Renders the "additional properties" part of a Struts Tiles layout as HTML, a table of links for
 * one configuration object. It first copies the tile attributes "list", "taskList" and "formName"
 * into local variables. It then reads six properties from the form bean whose name is in formName:
 * resourceUri, refId, serverRefId, action, contextId and perspective. When "list" has entries and
 * action is not "New", it writes a table with one linked row per list item, then one row per
 * taskList item whose session attribute exists. Each link carries those properties as query
 * parameters. Values pass between tags only through PageContext attributes, and each tag handler
 * is reused, its setters applied again before every use.
 */
package org.apache.jsp;

import com.ibm.ws.webcontainer.jsp.runtime.HttpJspBase;

import java.io.IOException;
import java.util.List;
import java.util.Stack;
import java.util.StringTokenizer;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.JspException;
import org.apache.struts.taglib.bean.DefineTag;
import org.apache.struts.taglib.bean.MessageTag;
import org.apache.struts.taglib.logic.IterateTag;
import org.apache.struts.taglib.tiles.UseAttributeTag;
import org.apache.struts.tiles.beans.SimpleMenuItem;
import org.apache.struts.util.ResponseUtils;

public class _addPropLayout extends HttpJspBase {

	/**
	 * Static, so a single flag covers every instance of this servlet. It is checked once without a
	 * lock and again inside synchronized(this), so _jspx_init runs once while later requests avoid
	 * the lock.
	 */
	private static boolean _jspx_inited = false;

	/**
	 * Has an empty body; its only caller is the one-time check at the start of _jspService, which
	 * runs before any output.
	 */
	public final void _jspx_init() throws JspException {
	}

	/**
	 * Handles one request top to bottom. It pulls tile and bean values into locals, writes the
	 * table, and in finally returns the page context and every tag handler, even after an early
	 * return on SKIP_PAGE or an exception.
	 */
	public void _jspService(HttpServletRequest request,
			HttpServletResponse response) throws IOException,
			ServletException {

		JspFactory _jspxFactory = null;
		PageContext pageContext = null;
		HttpSession session = null;
		JspWriter out = null;

		Stack<Tag> _jspx_iterStack = new Stack<Tag>();

		// Tag handlers are pooled by the container and returned in the finally block
		UseAttributeTag _jspx_th_tiles_useAttribute_0 = (UseAttributeTag) getTagHandler(
				"org.apache.struts.taglib.tiles.UseAttributeTag-1295980853",
				"org.apache.struts.taglib.tiles.UseAttributeTag");
		UseAttributeTag _jspx_th_tiles_useAttribute_1 = (UseAttributeTag) getTagHandler(
				"org.apache.struts.taglib.tiles.UseAttributeTag1055945917",
				"org.apache.struts.taglib.tiles.UseAttributeTag");
		DefineTag _jspx_th_bean_define_0 = (DefineTag) getTagHandler(
				"org.apache.struts.taglib.bean.DefineTag638193600",
				"org.apache.struts.taglib.bean.DefineTag");
		MessageTag _jspx_th_bean_message_0 = (MessageTag) getTagHandler(
				"org.apache.struts.taglib.bean.MessageTag-936072639",
				"org.apache.struts.taglib.bean.MessageTag");
		IterateTag _jspx_th_logic_iterate_0 = (IterateTag) getTagHandler(
				"org.apache.struts.taglib.logic.IterateTag105167341",
				"org.apache.struts.taglib.logic.IterateTag");

		try {
			if (!_jspx_inited) {
				synchronized (this) {
					if (!_jspx_inited) {
						_jspx_init();
						_jspx_inited = true;
					}
				}
			}
			_jspxFactory = JspFactory.getDefaultFactory();
			// The content type is set before getPageContext and getOut obtain the writer, so the
			// ISO-8859-1 charset governs all output below.
			response.setContentType("text/html;charset=ISO-8859-1");

			// The arguments give no error page URL, require a session, set an 8192-byte buffer and
			// turn on autoflush. Because the buffer is not zero, the catch block can discard
			// output that has not been flushed yet.
			pageContext = _jspxFactory.getPageContext(this, request, response,
					"", true, 8192, true);
			pageContext.getServletContext();
			pageContext.getServletConfig();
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
			out.write("\n\n<!-- this jsp passes serverRefId from link -->\n\n");

			// The tag copies tile attribute "list" into the page context. findAttribute then
			// searches the page, request, session and application scopes in turn and yields null
			// if none holds it.
			_jspx_th_tiles_useAttribute_0.setPageContext(pageContext);
			_jspx_th_tiles_useAttribute_0.setParent(null);
			_jspx_th_tiles_useAttribute_0.setId("list");
			_jspx_th_tiles_useAttribute_0.setName("list");
			_jspx_th_tiles_useAttribute_0
					.setClassname("java.util.List");

			_jspx_th_tiles_useAttribute_0.doStartTag();

			// SKIP_PAGE ends rendering at once. The finally block still releases the page context
			// and returns the handlers.
			if (_jspx_th_tiles_useAttribute_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return;
			}
			List list = null;
			list = (List) pageContext.findAttribute("list");
			out.write("\n");

			// The same handler serves a second time, so page context, parent, id, name and class
			// are all set again. That way none of the "list" settings carry over.
			_jspx_th_tiles_useAttribute_0.setPageContext(pageContext);
			_jspx_th_tiles_useAttribute_0.setParent(null);
			_jspx_th_tiles_useAttribute_0.setId("taskList");
			_jspx_th_tiles_useAttribute_0.setName("taskList");
			_jspx_th_tiles_useAttribute_0
					.setClassname("java.util.List");

			_jspx_th_tiles_useAttribute_0.doStartTag();

			if (_jspx_th_tiles_useAttribute_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return;
			}
			List taskList = null;
			taskList = (List) pageContext
					.findAttribute("taskList");
			out.write("\n");

			// A separate handler is used here, and no id is set, only the name. The value is read
			// back below under the attribute name "formName".
			_jspx_th_tiles_useAttribute_1.setPageContext(pageContext);
			_jspx_th_tiles_useAttribute_1.setParent(null);
			_jspx_th_tiles_useAttribute_1.setName("formName");
			_jspx_th_tiles_useAttribute_1
					.setClassname("java.lang.String");

			_jspx_th_tiles_useAttribute_1.doStartTag();

			if (_jspx_th_tiles_useAttribute_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return;
			}
			java.lang.String formName = null;
			formName = (java.lang.String) pageContext
					.findAttribute("formName");
			out.write("\n\n");

			// This define handler is reused six times, each time for a different property of the
			// bean whose name is the value of formName. Each result is stored as a page attribute
			// named by setId and copied into a local of the same name.
			_jspx_th_bean_define_0.setPageContext(pageContext);
			_jspx_th_bean_define_0.setParent(null);
			_jspx_th_bean_define_0.setId("resourceUri");
			_jspx_th_bean_define_0.setName(formName);
			_jspx_th_bean_define_0.setProperty("resourceUri");

			_jspx_th_bean_define_0.doStartTag();

			pageContext.findAttribute("resourceUri");
			pageContext.findAttribute("resourceUri");
			java.lang.Object resourceUri = null;
			if (_jspx_th_bean_define_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return;
			}
			// Only this lookup's result is kept; the two calls before it are discarded.
			// The tag sets the attribute in doEndTag, so the lookup comes after it.
			resourceUri = pageContext.findAttribute("resourceUri");
			out.write("\n");

			_jspx_th_bean_define_0.setPageContext(pageContext);
			_jspx_th_bean_define_0.setParent(null);
			_jspx_th_bean_define_0.setId("refId");
			_jspx_th_bean_define_0.setName(formName);
			_jspx_th_bean_define_0.setProperty("refId");

			_jspx_th_bean_define_0.doStartTag();

			pageContext.findAttribute("refId");
			pageContext.findAttribute("refId");
			java.lang.Object refId = null;
			if (_jspx_th_bean_define_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return;
			}
			// refId goes out in links as the parentRefId parameter, not as refId.
			refId = pageContext.findAttribute("refId");
			out.write("\n");

			_jspx_th_bean_define_0.setPageContext(pageContext);
			_jspx_th_bean_define_0.setParent(null);
			_jspx_th_bean_define_0.setId("serverRefId");
			_jspx_th_bean_define_0.setName(formName);
			_jspx_th_bean_define_0.setProperty("serverRefId");

			_jspx_th_bean_define_0.doStartTag();

			pageContext.findAttribute("serverRefId");
			pageContext.findAttribute("serverRefId");
			java.lang.Object serverRefId = null;
			if (_jspx_th_bean_define_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return;
			}
			serverRefId = pageContext.findAttribute("serverRefId");
			out.write("\n");

			_jspx_th_bean_define_0.setPageContext(pageContext);
			_jspx_th_bean_define_0.setParent(null);
			_jspx_th_bean_define_0.setId("action");
			_jspx_th_bean_define_0.setName(formName);
			_jspx_th_bean_define_0.setProperty("action");

			_jspx_th_bean_define_0.doStartTag();

			pageContext.findAttribute("action");
			pageContext.findAttribute("action");
			java.lang.Object action = null;
			if (_jspx_th_bean_define_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return;
			}
			// action is compared with "New" further down and must hold a String for that cast to
			// succeed; otherwise the exception reaches the catch block.
			action = pageContext.findAttribute("action");
			out.write("\n");

			_jspx_th_bean_define_0.setPageContext(pageContext);
			_jspx_th_bean_define_0.setParent(null);
			_jspx_th_bean_define_0.setId("contextId");
			_jspx_th_bean_define_0.setName(formName);
			_jspx_th_bean_define_0.setProperty("contextId");

			_jspx_th_bean_define_0.doStartTag();

			pageContext.findAttribute("contextId");
			pageContext.findAttribute("contextId");
			java.lang.Object contextId = null;
			if (_jspx_th_bean_define_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return;
			}
			contextId = pageContext.findAttribute("contextId");
			out.write("\n");

			_jspx_th_bean_define_0.setPageContext(pageContext);
			_jspx_th_bean_define_0.setParent(null);
			_jspx_th_bean_define_0.setId("perspective");
			_jspx_th_bean_define_0.setName(formName);
			_jspx_th_bean_define_0.setProperty("perspective");

			_jspx_th_bean_define_0.doStartTag();

			pageContext.findAttribute("perspective");
			pageContext.findAttribute("perspective");
			java.lang.Object perspective = null;
			if (_jspx_th_bean_define_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return;
			}
			perspective = pageContext.findAttribute("perspective");
			out.write("\n\n");
			// With an empty list nothing is drawn, not even the task rows, since the taskList loop
			// sits inside this branch.
			if ( list.size() > 0 ) { 
			out.write("\n\n\n");
			// equalsIgnoreCase means "new" or "NEW" also suppresses the table, just as "New" does.
			if (!((String) action).equalsIgnoreCase("New")) {
				out.write("\n\n\n<table border=\"0\" cellpadding=\"2\" cellspacing=\"1\" width=\"100%\" summary=\"Properties Table\" class=\"framing-table\">\n        <tbody>\n          <tr> \n            <th colspan=\"2\" class=\"column-head\" scope=\"rowgroup\">  \n               <a name=\"additional\"></a>");

				_jspx_th_bean_message_0.setPageContext(pageContext);
				_jspx_th_bean_message_0.setParent(null);
				_jspx_th_bean_message_0
						.setKey("config.additional.properties");

				_jspx_th_bean_message_0.doStartTag();

				if (_jspx_th_bean_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
					return;
				}
				out.write("</th>\n          </tr>\n          \n         ");

				// Walks the page attribute "list" and exposes each element as attribute "item",
				// typed as SimpleMenuItem.
				_jspx_th_logic_iterate_0.setPageContext(pageContext);
				_jspx_th_logic_iterate_0.setParent(null);
				_jspx_th_logic_iterate_0.setId("item");
				_jspx_th_logic_iterate_0.setName("list");
				_jspx_th_logic_iterate_0
						.setType("org.apache.struts.tiles.beans.SimpleMenuItem");

				int _jspx_eval_logic_iterate_0 = _jspx_th_logic_iterate_0
						.doStartTag();

				// SKIP_BODY skips the rows altogether. For any result other than
				// EVAL_BODY_INCLUDE, out is swapped for a BodyContent buffer owned by the tag, and
				// the finally block pops it so out points at the page writer again, even on an
				// exception.
				if (_jspx_eval_logic_iterate_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
					try {
						if (_jspx_eval_logic_iterate_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
							out = pageContext.pushBody();
							_jspx_th_logic_iterate_0
									.setBodyContent((BodyContent) out);
							_jspx_th_logic_iterate_0.doInitBody();
						}

						do {
							SimpleMenuItem item = null;
							// Read again on every pass, because the tag moves "item" to the next
							// element before returning EVAL_BODY_AGAIN.
							item = (SimpleMenuItem) pageContext.findAttribute("item");
							out.write("\n          \n         <tr> \n        <td valign=\"top\" class=\"table-text\"  nowrap >\n        ");
							String link1 = "";
							// A link that already names resourceUri keeps it; otherwise
							// resourceUri is added. For link "a.do?x=1", resourceUri "u", refId
							// "r", serverRefId "s", contextId "c" and perspective "p", the result
							// is
							// "a.do?x=1&resourceUri=u&parentRefId=r&serverRefId=s&contextId=c&perspective=p".
							// A null value is joined in as the text "null".
							if (item.getLink().indexOf("resourceUri=") != -1)
							{
								link1 = item.getLink()+"&parentRefId="+refId+"&serverRefId="+serverRefId+"&contextId="+contextId+"&perspective="+perspective;
							}
							else
							{
								link1 = item.getLink()+"&resourceUri="+resourceUri+"&parentRefId="+refId+"&serverRefId="+serverRefId+"&contextId="+contextId+"&perspective="+perspective;
							}
							out.write(" \n        <a href=\"");
							// ResponseUtils.filter escapes characters such as <, >, & and quotes
							// so the URL can sit inside the href attribute.
							out.print(ResponseUtils.filter(link1));
							out.write("\">");

							// Inside the loop the parent is the iterate tag, and the message key
							// comes from the item itself. The same message handler then prints the
							// value key as link text and the tooltip key in the second cell.
							_jspx_th_bean_message_0
									.setPageContext(pageContext);
							_jspx_th_bean_message_0
									.setParent(_jspx_th_logic_iterate_0);
							_jspx_th_bean_message_0.setKey(item.getValue());

							_jspx_th_bean_message_0.doStartTag();

							if (_jspx_th_bean_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
								return;
							}
							out.write("</a><br>\n        </td>\n        <td valign=\"top\" class=\"table-text\"  >\n        ");

							_jspx_th_bean_message_0
									.setPageContext(pageContext);
							_jspx_th_bean_message_0
									.setParent(_jspx_th_logic_iterate_0);
							_jspx_th_bean_message_0.setKey(item.getTooltip());

							_jspx_th_bean_message_0.doStartTag();

							if (_jspx_th_bean_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
								return;
							}
							out.write("\n        </td>\n        </tr>\n        ");
						} while (_jspx_th_logic_iterate_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
					} finally {
						if (_jspx_eval_logic_iterate_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
							out = pageContext.popBody();
						}
					}
				}
				if (_jspx_th_logic_iterate_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
					return;
				}
				out.write("\n\t\n\t");

				// The iterate handler is reused for taskList once the first loop's doEndTag has
				// run, so every setter is applied again, with id "task" in place of "item".
				_jspx_th_logic_iterate_0.setPageContext(pageContext);
				_jspx_th_logic_iterate_0.setParent(null);
				_jspx_th_logic_iterate_0.setId("task");
				_jspx_th_logic_iterate_0.setName("taskList");
				_jspx_th_logic_iterate_0
						.setType("org.apache.struts.tiles.beans.SimpleMenuItem");

				int _jspx_eval_logic_iterate_1 = _jspx_th_logic_iterate_0
						.doStartTag();

				if (_jspx_eval_logic_iterate_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
					try {
						if (_jspx_eval_logic_iterate_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
							out = pageContext.pushBody();
							_jspx_th_logic_iterate_0
									.setBodyContent((BodyContent) out);
							_jspx_th_logic_iterate_0.doInitBody();
						}

						do {
							SimpleMenuItem task = null;
							task = (SimpleMenuItem) pageContext.findAttribute("task");
							out.write("\n\t   ");
							java.lang.String myUrl = null;
							java.lang.String dest = null;

							// link has the form "<session attribute>:<destination>"
							StringTokenizer st = new StringTokenizer(task
									.getLink(), ":");
							String pageName = (String) st.nextElement();
							// A task row is written only when the session has an attribute named
							// by the part before the colon; otherwise that pass writes only
							// whitespace.
							if (session.getAttribute(pageName) != null) {
								dest = (String) st.nextElement();
								out.write("\n           <tr> \n           <td valign=\"top\" class=\"table-text\"  nowrap >\n           ");
								// Unlike the list links, resourceUri is always appended here and
								// serverRefId is left out.
								myUrl = dest + "&resourceUri=" + resourceUri
										+ "&parentRefId=" + refId + "&contextId="
										+ contextId + "&perspective="
										+ perspective;
								out
										.write("\n           <a href=\"");
								out.print(ResponseUtils.filter(myUrl));
								out.write("\">");

								_jspx_th_bean_message_0
										.setPageContext(pageContext);
								_jspx_th_bean_message_0
										.setParent(_jspx_th_logic_iterate_0);
								_jspx_th_bean_message_0.setKey(task
										.getValue());

								_jspx_th_bean_message_0.doStartTag();

								if (_jspx_th_bean_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
									return;
								}
								out
										.write("</a><br>\n           </td>\n           <td valign=\"top\" class=\"table-text\"  >\n           ");

								_jspx_th_bean_message_0
										.setPageContext(pageContext);
								_jspx_th_bean_message_0
										.setParent(_jspx_th_logic_iterate_0);
								_jspx_th_bean_message_0.setKey(task
										.getTooltip());

								_jspx_th_bean_message_0.doStartTag();

								if (_jspx_th_bean_message_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
									return;
								}
								out
										.write("\n           </td>\n           </tr>\t\n\t   ");
							}
							out.write("  \n\t");
						} while (_jspx_th_logic_iterate_0.doAfterBody() == javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN);
					} finally {
						if (_jspx_eval_logic_iterate_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
							out = pageContext.popBody();
						}
					}
				}
				// Ends the second use of the iterate handler; SKIP_PAGE stops the page before the
				// table is closed.
				if (_jspx_th_logic_iterate_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
					return;
				}
				out.write("\n        </tbody>\n       </table>\n\n");
			}
			out.write("\n\n");
			}// if list cnt
			out.write("\n        \n");
		} catch (Throwable t) {
			// Any throwable, including the cast and tokenizer errors above, lands here. Buffered
			// output not yet flushed is cleared, then the page context reports the error.
			if (out != null && out.getBufferSize() != 0)
				out.clearBuffer();
			if (pageContext != null)
				pageContext.handlePageException(t);
		} finally {
			while (!_jspx_iterStack.empty()) {
				((Tag) _jspx_iterStack.pop()).release();
			}
			if (_jspxFactory != null)
				_jspxFactory.releasePageContext(pageContext);
			// Each handler goes back under the same key used to obtain it, so the pool pairs each
			// handler with its key.
			putTagHandler(
					"org.apache.struts.taglib.tiles.UseAttributeTag-1295980853",
					_jspx_th_tiles_useAttribute_0);
			putTagHandler(
					"org.apache.struts.taglib.tiles.UseAttributeTag1055945917",
					_jspx_th_tiles_useAttribute_1);
			putTagHandler("org.apache.struts.taglib.bean.DefineTag638193600",
					_jspx_th_bean_define_0);
			putTagHandler("org.apache.struts.taglib.bean.MessageTag-936072639",
					_jspx_th_bean_message_0);
			putTagHandler("org.apache.struts.taglib.logic.IterateTag105167341",
					_jspx_th_logic_iterate_0);
		}
	}

}
