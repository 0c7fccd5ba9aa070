package de.dalladex.eagle.websuite;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
Forwards to a fixed URL. This action has to be associated with a button of submit-type.
*/
public class ActionForward implements FormElementAction {
   private String url = null;
   private boolean successful = true;
   private StringWriter logBuffer = new StringWriter();
   private PrintWriter out = null;

/**
Constructor for a new action object.
@param url URL to forward to
*/
   public ActionForward( String url) {
      out = new PrintWriter(logBuffer);
      // The URL is fixed at construction.
      this.url=url;
   }

/** Returns the URL to forward to */
	public String doAction( HttpServletRequest request) {
// get session
		HttpSession session = request.getSession(false);
// get actual formlet
		WebSuiteData webSuite = (WebSuiteData)session.getValue("WebSuite");

		// The same URL is returned for every request, independent of session data.
		return(url);
	}
/**
 * Was the action successful?
 *@return <code>true</code> if the action was successful, otherwise false.
 */
   public boolean isSuccessful() {
      // Stays true, since nothing in this class sets it to false.
      return ( successful );
   }
	/**
	 * Log messages of the last action
	 * @return String of all log-message since the last missing call of this
	 * method.
	 */
   public String log() {
      // Returns all text written since creation; nothing here resets the buffer.
      logBuffer.flush();
      return new String( logBuffer.toString());
   }
}
