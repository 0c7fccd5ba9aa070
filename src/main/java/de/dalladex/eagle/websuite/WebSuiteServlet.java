package de.dalladex.eagle.websuite;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Controller of the web forms. GET /<lang>/forms/<name>.jsp shows the form; a POST copies the
 * request's values into the form's elements, runs the action of the pressed submit element and
 * forwards to the page it returns, or shows the form again with the fail messages of the values
 * that do not meet their element's conditions; /<lang>/<action>-response-<name>.jsp shows the
 * action's log.
 */
public class WebSuiteServlet extends HttpServlet {

	protected void service( HttpServletRequest request, HttpServletResponse response )
		throws ServletException, IOException {
		// getPathInfo is null for the bare servlet path. The empty string then ends in a 404.
		String path = request.getPathInfo() == null ? "" : request.getPathInfo();
		HttpSession session = request.getSession( true );
		// One form per session, created on the first request for the order page.
		WebSuiteData webSuite = (WebSuiteData) session.getAttribute( "WebSuite" );
		// Set only when this servlet forwards to an action's page. A request forwarded back here
		// carries it, so it is not bound a second time.
		FormElementAction action = (FormElementAction) request.getAttribute( "WebSuiteAction" );
		response.setContentType( "text/html; charset=UTF-8" );
		if ( path.matches( "/[a-z]+/forms/order\\.jsp" ) ) {
			if ( webSuite == null ) {
				// For example, "/en/forms/order.jsp" gives "en". The language is fixed when the
				// session's form is created, and later paths with another language keep the first
				// one.
				webSuite = OrderForm.create( path.substring( 1, path.indexOf( "/forms/" ) ) );
				session.setAttribute( "WebSuite", webSuite );
			}
			HashMap failMessages = new HashMap();
			if ( request.getMethod().equals( "POST" ) && action == null ) {
				action = this.bind( request, webSuite, failMessages );
				// Any fail message blocks the action. The form is shown again with the values just
				// bound.
				if ( action != null && failMessages.isEmpty() ) {
					// The forwarded request needs the action, both to skip binding and to show the
					// response page.
					request.setAttribute( "WebSuiteAction", action );
					request.getRequestDispatcher( action.doAction( request ) ).forward( request, response );
					return;
				}
			}
			// A GET, or a POST without a pressed submit element, just shows the form again.
			this.writeForm( response.getWriter(), webSuite, failMessages );
		}
		else if ( action != null && webSuite != null && path.indexOf( "-response-" ) > 0 ) {
			PrintWriter out = response.getWriter();
			out.println( "<HTML><BODY><H1>" + ( action.isSuccessful() ? "Done" : "Failed" ) + "</H1>" );
			out.println( "<PRE>" + action.log() + "</PRE>" );
			out.println( "<A href=\"/" + webSuite.getLanguage() + "/forms/" + webSuite.getName() + ".jsp\">Back</A></BODY></HTML>" );
		}
		else {
			response.sendError( HttpServletResponse.SC_NOT_FOUND );
		}
	}

	/**
	 * Copies the request's values into the elements and returns the action of the pressed submit
	 * element, or null. The fail message of each value that does not meet a condition of its
	 * element is put into failMessages under the value's request parameter.
	 */
	protected FormElementAction bind( HttpServletRequest request, WebSuiteData webSuite, HashMap failMessages ) {
		FormElementAction pressed = null;
		ArrayList groups = webSuite.getGroups();
		for ( int i = 0; i < groups.size(); i++ ) {
			FormElementGroup group = (FormElementGroup) groups.get( i );
			for ( int j = 0; j < group.elements.size(); j++ ) {
				FormElement element = (FormElement) group.elements.get( j );
				// Rows are read up to group.rows, so a row added by Add line is bound from the
				// next POST on.
				for ( int row = 0; row < group.rows; row++ ) {
					String value = request.getParameter( element.getHtmlName( row ) );
					if ( value != null && element.requestWithValue ) {
						element.setValue( row, value );
						for ( int k = 0; k < element.conditions.size(); k++ ) {
							FormElementCondition condition = (FormElementCondition) element.conditions.get( k );
							if ( !condition.isValueValid( value ) ) {
								failMessages.put( element.getHtmlName( row ), condition.getFailMessage() );
							}
						}
					}
					// A submit element counts as pressed when its parameter is present. If several
					// are present, the last in group and element order wins.
					if ( value != null && element.getAction() != null ) {
						pressed = element.getAction();
					}
				}
			}
		}
		return ( pressed );
	}

	protected void writeForm( PrintWriter out, WebSuiteData webSuite, HashMap failMessages ) {
		out.println( "<HTML><BODY><H1>" + webSuite.getName() + "</H1>" );
		out.println( "<FORM method=\"post\" action=\"/" + webSuite.getLanguage() + "/forms/" + webSuite.getName() + ".jsp\"><TABLE>" );
		ArrayList groups = webSuite.getGroups();
		for ( int i = 0; i < groups.size(); i++ ) {
			FormElementGroup group = (FormElementGroup) groups.get( i );
			for ( int row = 0; row < group.rows; row++ ) {
				out.print( "<TR>" );
				for ( int j = 0; j < group.elements.size(); j++ ) {
					FormElement element = (FormElement) group.elements.get( j );
					if ( element.visibility ) {
						// Fail messages are keyed by the row's request parameter name, so each one
						// lands beside its own row.
						String failMessage = (String) failMessages.get( element.getHtmlName( row ) );
						out.print( "<TD>" + element.getHtmlSequence( row )
							+ ( failMessage == null ? "" : " <FONT color=\"red\">" + failMessage + "</FONT>" ) + "</TD>" );
					}
				}
				out.println( "</TR>" );
			}
		}
		out.println( "</TABLE></FORM></BODY></HTML>" );
	}
}
