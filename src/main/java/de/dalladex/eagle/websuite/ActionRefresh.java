package de.dalladex.eagle.websuite;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Does nothing but reloads current page.
 */
public class ActionRefresh implements FormElementAction {
    private boolean successful = true;
    private StringWriter logBuffer = new StringWriter();
    private PrintWriter out = null;

/**
Constructor for a new action object.
*/

    public ActionRefresh() {
        out = new PrintWriter(logBuffer);
    }

    /**
    * Does the action. Reloads current page.
    * @return new URL
    */
    public String doAction(HttpServletRequest request) {
        
// get session
	HttpSession session = request.getSession(false);
// get actual formlet
        WebSuiteData webSuite = (WebSuiteData)session.getValue("WebSuite");

        // Rebuilds the current form page URL from session data, for example
        // "/en/forms/invoice.jsp", so the same form is shown again unchanged.
        return new StringBuffer()
            .append( "/" ) 
            .append( webSuite.getLanguage() ) 
            .append( "/forms/" ) 
            .append( webSuite.getName())
            .append(".jsp")
            .toString();
    }

    /**
    * Was the action successful?
    *@return <code>true</code> if the action was successful, otherwise false.
    */
    public boolean isSuccessful() {
        // Always true; a reload has no failure case here.
        return ( true );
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
