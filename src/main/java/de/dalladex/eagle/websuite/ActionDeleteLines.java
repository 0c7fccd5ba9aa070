package de.dalladex.eagle.websuite;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.http.HttpServletRequest;

/**
A Group can be defined so that several elements can be added or deleted from the
group. Therefore this action has to be associated with a button of submit-type.
*/
public class ActionDeleteLines implements FormElementAction {
   private boolean successful = true;
   private StringWriter logBuffer = new StringWriter();
   private PrintWriter out = null;
   /**
    * The server name is read once, when the object is created.
    */
   private String eagleServer = WebSuiteProperties.getServer();

/**
Constructor for a new action object.
*/
   public ActionDeleteLines() {
      out = new PrintWriter(logBuffer);
   }

/** not yet implemented! Do not use */
	public String doAction(HttpServletRequest req) {
		// Returns an empty string rather than a page URL and changes nothing.
		return( new String());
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
      // Flushing a StringWriter has no effect. The result holds everything written since creation.
      logBuffer.flush();
      return new String( logBuffer.toString());
   }
}
