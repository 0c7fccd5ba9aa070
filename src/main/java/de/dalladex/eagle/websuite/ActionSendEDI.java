/*
 * Takes the XML of the current web form, delivers it, and optionally converts it on a remote EAGLE
 * server over RMI, first XML to XML and then to an EDI message, delivering each result. doAction
 * drives the whole chain. It reads file names and destinations from the session's form data,
 * writes the XML to a temporary file, calls deliver for each stage, and calls the two convert
 * methods in order, because the EDI conversion reads the XML-to-XML output. Progress is written as
 * HTML fragments into a shared log buffer, and failures clear a shared success flag. log and
 * isSuccessful report both after each doAction run.
 */
package de.dalladex.eagle.websuite;

import de.dalladex.eagle.ErrorObject;
import de.dalladex.eagle.clientserver.CommandConstants;
import de.dalladex.eagle.clientserver.CommandObjectConvertXML2EDI;
import de.dalladex.eagle.clientserver.CommandObjectConvertXML2XML;
import de.dalladex.eagle.clientserver.CommandObjectLog;
import de.dalladex.eagle.clientserver.EagleServer;
import de.dalladex.eagle.mail.SendMail;
import de.dalladex.util.rmi.RMISender;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Transfers the current XML-data to an EAGLE server using RMI, converting
 * it into an EDIFACT message. This objects supports a different naming convention
 * as ElementFile
 */
public class ActionSendEDI
		implements FormElementAction {

	/**
	 * Keys looked up in row 0 of the form's "config" group. They name the two conversion
	 * description files, the three delivery destinations and the mail subject.
	 */
	public static final String XML2XML = "XML2XML";
	public static final String XML2EDI = "XML2EDI";
	public static final String TARGET_XML = "TARGET-A";
	public static final String TARGET_XML2XML = "TARGET-B";
	public static final String TARGET_EDI = "TARGET-C";
	public static final String SUBJECT = "SUBJECT";

	/**
	 * Reset to true at the start of doAction. Cleared by a failed delivery or by an IOException.
	 */
	private boolean successful = true;
	private StringWriter logBuffer = new StringWriter();
	private PrintWriter out = null;
	/**
	 * Read once when the object is built. Used as the RMI host for conversions and passed to
	 * SendMail as the server argument.
	 */
	private String eagleServer = WebSuiteProperties.getServer();

/**
Constructor for a new action object.
*/
	public ActionSendEDI() {
		out = new PrintWriter( logBuffer);
	}

	/**
	 * Copies the file one byte at a time until read returns -1.
	 */
	protected void copy( File source, File destination) throws IOException {
		int c;
		FileInputStream in = new FileInputStream( source);
		FileOutputStream out = new FileOutputStream(destination);
		destination.createNewFile();

		while( (c = in.read()) != -1) {
			out.write( c);
		}
		out.flush();
		out.close();
		in.close();
	}

    /**
     * A null or blank destination delivers nothing and leaves the success flag untouched. A
     * destination containing "@" anywhere is mailed, so "ops@host" goes by mail while
     * "/tmp/out.xml" is copied as a path. Failures are caught, turned into an error status string
     * and recorded by clearing successful, so the caller always gets a status back.
     */
    protected String deliver( File source, String destination, String subject) throws IOException {
        String[] mailArgc=null;
        String status = new String();

        // nothing happens
        if( destination == null || destination.trim().equals("")) {
            return( "nothing delivered");
        }

        if( destination.indexOf("@") >= 0 ) {
	        mailArgc = new String[]{
                "-s" ,subject,
                "-eagleserver",this.eagleServer,
                "-r",destination,
                "-f",source.getAbsolutePath()};

            try {
                SendMail.main( mailArgc);
                status = new StringBuffer()
                    .append( "Success: mail send to " )
                    .append( destination )
                    .toString();
            }
            catch( Exception e ) {
                status = new StringBuffer()
                    .append( "ERROR: sending mail to " )
                    .append( destination )
                    .append( " failed. " )
                    .append( e )
                    .toString();
                successful=false;
            }
        }
        // otherwise the destination is a file path
        else {
            try {
                this.copy( source, new File( destination));
                status = new StringBuffer()
                    .append( "Success: data stored in " )
                    .append( destination )
                    .toString();
            }
            catch( IOException e ) {
                status = new StringBuffer()
                    .append( "Error storing data in " )
                    .append( destination )
                    .append( " failed. " )
                    .append( e )
                    .toString();
                successful=false;
            }
        }
        return( status);
    }

	protected ArrayList convertXML2XML( File source, File dest, File desc) throws IOException {
		out.println( "    - using SOURCE: " + source.getAbsolutePath());
		out.println( "    - using TARGET: " + dest.getAbsolutePath());
		out.println( "    - using DESCRIPTION: " + desc.getAbsolutePath());
		out.println();

		long startTime = System.currentTimeMillis();
	    // A new sender is created for each conversion, on the server's RMI port and execute
	    // service.
	    RMISender sender = new RMISender(null,this.eagleServer,EagleServer.RMI_PORT,EagleServer.SERVICE_EXECUTE);
	    sender.setTextOnly(true);
		CommandObjectConvertXML2XML comObj = new CommandObjectConvertXML2XML( source.getAbsolutePath(),desc.getAbsolutePath(),null,null,null);
	    // The server returns a separate command object, so the result, errors and log must be read
	    // from the returned one.
	    comObj = (CommandObjectConvertXML2XML) sender.sendRequest( comObj );

		// check errors
        ErrorObject errorObject = comObj.getErrorObject();
        // The target is written only when there are neither errors nor warnings. Otherwise dest
        // keeps its previous content, which is empty for the temporary files doAction creates.
        if (errorObject.noErrorsAndWarnings()){
            FileWriter out = new FileWriter(dest);
            out.write(comObj.getXMLTarget());
            out.flush();
            out.close();
        }

	    //log convert action
        CommandObjectLog log = new CommandObjectLog(
            comObj.getLog(),
            comObj.getErrorObject(),
            comObj.getCommandType(),
            CommandConstants.MODE_WEBSUITE,
            startTime);
        // The log record is sent whatever the conversion outcome. It carries the start time taken
        // before the conversion request.
        sender.sendRequest(log);

		return( comObj.getLog());
	}

/** this methods uses RMI to do the conversion */
	protected ArrayList convertXML2EDI( File source, File dest, File desc) throws IOException {
		out.println( "    - using SOURCE: " + source.getAbsolutePath());
		out.println( "    - using TARGET: " + dest.getAbsolutePath());
		out.println( "    - using DESCRIPTION: " + desc.getAbsolutePath());
		out.println();

		long startTime = System.currentTimeMillis();
	    RMISender sender = new RMISender(null,this.eagleServer,EagleServer.RMI_PORT,EagleServer.SERVICE_EXECUTE);
	    sender.setTextOnly(true);
		CommandObjectConvertXML2EDI comObj = new CommandObjectConvertXML2EDI( source.getAbsolutePath(),desc.getAbsolutePath(),null,false,null,null);
	    comObj = (CommandObjectConvertXML2EDI) sender.sendRequest( comObj );

		// check errors
        ErrorObject errorObject = comObj.getErrorObject();
        if (errorObject.noErrorsAndWarnings()){
            FileOutputStream out = new FileOutputStream(dest);
            // EDI data is written as raw bytes, whereas the XML-to-XML result above is written as
            // characters through a FileWriter.
            out.write(comObj.getEDIData());
            out.flush();
            out.close();
        }

        CommandObjectLog log = new CommandObjectLog(
            comObj.getLog(),
            comObj.getErrorObject(),
            comObj.getCommandType(),
            CommandConstants.MODE_WEBSUITE,
            startTime);
        sender.sendRequest(log);

		return( comObj.getLog());
	}


/** uses RMI to send data to server */
	public String doAction(HttpServletRequest request) {

// get session
		HttpSession session = request.getSession( false);
// get actual formlet
		WebSuiteData webSuite = (WebSuiteData)session.getValue("WebSuite");

		String formatXML2XMLname = new String(webSuite.get("config",0,ActionSendEDI.XML2XML));
		String formatXML2EDIname = new String(webSuite.get("config",0,ActionSendEDI.XML2EDI));
		String destinationA = new String(webSuite.get("config",0,ActionSendEDI.TARGET_XML));
		String destinationB = new String(webSuite.get("config",0,ActionSendEDI.TARGET_XML2XML));
		String destinationC = new String(webSuite.get("config",0,ActionSendEDI.TARGET_EDI));
	    String subject = new String(webSuite.get("config",0,ActionSendEDI.SUBJECT));

		// This local shadows the field and is the StringWriter's own buffer. Clearing it makes
		// log() return only the messages of this run.
		StringBuffer logBuffer = this.logBuffer.getBuffer();
		logBuffer.delete( 0, logBuffer.length());
		successful = true;

	    try {
		    File formatXML2XML = new File( formatXML2XMLname);
		    File formatXML2EDI = new File( formatXML2EDIname);

			// Temporary names start with the form name. File.createTempFile rejects prefixes
			// shorter than three characters with an IllegalArgumentException.
			File targetA = File.createTempFile( webSuite.getName(),".xml");
			File targetB = File.createTempFile( webSuite.getName(),".xml2xml.xml");
			File targetC = File.createTempFile( webSuite.getName(),".edi");

			String statusA = new String();
			String statusB = new String();
			String statusC = new String();

                   	// These files are removed only when the JVM exits, not when the request ends.
                   	targetA.deleteOnExit();
                	targetB.deleteOnExit();
                	targetC.deleteOnExit();


			ArrayList loglist = new ArrayList();

			PrintWriter targetWriterA = new PrintWriter( new FileWriter( targetA));
			targetWriterA.print( webSuite.getXMLsequence());
			targetWriterA.flush();
			targetWriterA.close();


			// The raw form XML is delivered first, independent of the conversions.
			statusA= deliver( targetA, destinationA, subject);

			out.println( "<B>Mapping (convert XML to XML)</B>");
			out.println();

			// The XML-to-XML step also runs when only the EDI destination is set, because the EDI
			// step below converts targetB, not targetA.
			if( !destinationB.trim().equals("") || !destinationC.trim().equals("") ) {
				loglist = convertXML2XML( targetA, targetB, formatXML2XML);
				statusB= deliver( targetB, destinationB, subject);

    				// Entries are printed without added line breaks, so any separation comes from
    				// the log text itself.
    				for( int i=0; i< loglist.size(); i++) {
				    out.print( "    <I>" + loglist.get(i) + "</I>");
                                }
                        }

			out.println();
			out.println( "<B>convert XML to EDI</B>");
			out.println();
			 if( !destinationC.trim().equals("") ) {
                  		loglist = convertXML2EDI( targetB, targetC, formatXML2EDI);
				statusC= deliver( targetC, destinationC, subject);

    				for( int i=0; i< loglist.size(); i++) {
       					out.print( "    <I>" + loglist.get(i) + "</I>" );
				}
                        }

			out.println();
			out.println( "<B>Delivery Mail</B>");
			out.println();
			// A skipped stage keeps its empty initial status, so its line shows nothing after
			// "to".
			out.println( "    - XML source to <I>" + statusA + "</I>");
			out.println( "    - XML-&gt;XML to <I>" + statusB + "</I>" );
			out.println( "    - EDI message to <I>" +statusC + "</I>");
			out.println();
		} catch (IOException e) {
			// An IOException from temp file creation, writing or a conversion skips all remaining
			// steps. The response page URL is still returned below.
			successful = false;
			out.println( "ERROR: " + e);
	    	}

		// For language "de" and form name "order", this yields
		// "/de/ActionSendEDI-response-order.jsp".
		return new StringBuffer().
	    	append( "/" )
	        .append( webSuite.getLanguage() )
	        .append( "/ActionSendEDI-response-" )
	        .append( webSuite.getName() )
	        .append(".jsp")
	        .toString();

	}

	/**
	 * Was the action successful?
	 *@return <code>true</code> if the action was successful, otherwise false.
	 */
	public boolean isSuccessful() {
		// Reflects only the most recent doAction, since that method resets the flag.
		return ( successful );
	}

	/**
	 * Log messages of the last action
	 * @return String of all log-message since the last missing call of this
	 * method.
	 */
	public String log() {
		// Returns everything written since the last doAction cleared the buffer. Reading it does
		// not clear it.
		logBuffer.flush();
		return new String( logBuffer.toString());
	}
}
