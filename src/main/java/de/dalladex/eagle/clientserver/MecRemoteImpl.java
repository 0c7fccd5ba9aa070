/*
 * Remote object on the server that receives command objects from clients and routes each one by
 * its concrete type. Depending on the type, it goes to the converting server, the communication
 * server or a local handler, and the same object is returned with its log and error count filled
 * in. computeServerSite wraps the command's log list in a LogPrintStream, so whatever handlers
 * print is appended for the client, while a short trace goes to standard output. writeToLog stores
 * finished runs through ServerLog and, if configured, in a file. requestInfo gathers version and
 * environment facts, and handlePropertiesRequest reads or rewrites the shared server properties.
 */
package de.dalladex.eagle.clientserver;

import de.dalladex.eagle.Eagle;
import de.dalladex.eagle.database.MecDriverManager;
import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.util.ArrayListOutputStream;
import de.dalladex.util.rmi.MecRemote;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Properties;

/**
 * Class for remote handling of EAGLE commands
 */
public class MecRemoteImpl extends UnicastRemoteObject implements MecRemote {

	/**
	 * Shared with the creator of this object. handlePropertiesRequest can change these values and
	 * store them to propertiesFilename, so later requests see the new values.
	 */
	protected EagleProperties properties = null;
	protected String propertiesFilename = null;
	protected CommunicationServer communicationServer = null;
	protected ConvertingServer convertingServer = null;
	protected ServerLog serverLog = null;
	
	/**
	 * UpTime
	 */
	protected long startupTime = System.currentTimeMillis();

	/**
	 * The UnicastRemoteObject constructor exports this object for remote calls, which is why
	 * construction can throw RemoteException.
	 */
	public MecRemoteImpl(
		EagleProperties properties,
		String eaglePropertiesFilename,
		CommunicationServer communicationServer,
		ConvertingServer convertingServer,
		ServerLog serverLog) throws RemoteException {
		super();
		this.properties = properties;
		this.propertiesFilename = eaglePropertiesFilename;
		this.communicationServer = communicationServer;
		this.convertingServer = convertingServer;
		this.serverLog = serverLog;
	}

	public Object execute(Object obj) throws RemoteException {
		// The only remote entry point: every command, whatever its type, goes through
		// computeServerSite.
		return ( computeServerSite( obj));
	}

	protected void printlnRequestClient( PrintStream out, CommandObject commandObject){
		// Prints a line of the form "   Requested by: address (name)".
		out.println( "   Requested by: " + 
			commandObject.getClientAddress() + 
			" (" + 
			commandObject.getClientName() + ")");
	}
	
	protected void printTimeStamp( PrintStream out){
		// Starts the next console line with the current time in GMT, in square brackets.
		out.print( "["+ new java.util.Date().toGMTString() + "] ");
	}

	/**
	 * Log requests from the client to the database
	 */
	protected void writeToLog( CommandObjectLog cmd){
		// The counts, running time, log lines and mode are read through the command's ...ToLog
		// getters, which are separate from the error object this request reports back.
		this.serverLog.write(
			cmd.userName, 
			cmd.getCommandTypeToLog(), 
			cmd.getErrorObjectToLog().getErrors(), 
			cmd.getErrorObjectToLog().getWarnings(),
			cmd.getRunningTime(), 
			cmd.clientOS, 
			cmd.clientName, 
			cmd.clientAddress, 
			cmd.getLogToLog(), 
			cmd.getModeToLog()
		);
		// Writes to the file only when VALUE_LOG_TO_FILE is exactly "TRUE" (case matters) and
		// VALUE_LOG_FILE is not empty.
		if (properties.getProperty( "VALUE_LOG_TO_FILE").equals( "TRUE") &&
			properties.getProperty( "VALUE_LOG_FILE").length() != 0) {
			// log to file per appending data
			String logFile = properties.getProperty( "VALUE_LOG_FILE");
			try {
				// Opening in append mode keeps earlier entries. Each entry starts with a dashed
				// separator line, followed by one line per log element.
				BufferedWriter bufferedWriter = new BufferedWriter( new FileWriter( logFile, true));
				bufferedWriter.write( "----------------------------");
				bufferedWriter.newLine();
				for (int i = 0; i < cmd.getLogToLog().size(); i++){
					bufferedWriter.write( cmd.getLogToLog().get(i).toString());
					bufferedWriter.newLine();
				}
				bufferedWriter.flush();
				bufferedWriter.close();
			} catch (Exception e) {
				// A failed write is only printed to standard output. The request still completes,
				// and the database entry above has already been written.
				String msg = "Error writing data into " + logFile + ": " + e;
				System.out.println( msg);
			}
		}
	}

	/**
	 * Computes got info from the server
	 */
	protected void requestInfo( CommandObjectInfo cmd) {
		// A new Properties object is filled and sent back in cmd. It hides the properties field,
		// which is reached through this.properties below.
		Properties properties = new Properties();
		// When the configured product name equals the base product's name, SERVER_VERSION is "name
		// version build". Otherwise it is the configured product's name, version and build,
		// followed by ", based on" and the base product's values.
		if (this.properties.productProperties.getProductName().equals( Eagle.getProductName())){
			properties.setProperty( "SERVER_VERSION", 
				Eagle.getProductName() + " " +
				Eagle.getVersion() + " " +
				Eagle.getBuild());
		}else{
			properties.setProperty( "SERVER_VERSION", 
				this.properties.productProperties.getProductName() + " " +
				this.properties.productProperties.getVersion() + " " +
				this.properties.productProperties.getBuild() + ", based on " +
				Eagle.getProductName() + " " +
				Eagle.getVersion() + " " +
				Eagle.getBuild());
		}
		properties.setProperty( "USER", System.getProperty( "user.name"));
		properties.setProperty( "JVM", System.getProperty( "java.vendor") + " " + System.getProperty( "java.version"));
		properties.setProperty( "OS", 
			System.getProperty( "os.name") + " " + 
			System.getProperty( "os.version") + " (" + 
			System.getProperty( "os.arch") + ")");
		properties.setProperty( "FO_PROCESSOR", org.apache.fop.apps.Version.getVersion());
		// Milliseconds since this object was created: an object created 60000 ms ago gives
		// "60000".
		properties.setProperty( "UP_TIME", String.valueOf( System.currentTimeMillis() - this.startupTime));
		properties.setProperty( "BUILD_DATE", String.valueOf( Eagle.getLastModificationDate()));
		//get address of the server
		try{
			// If the local host cannot be resolved, SERVER_ADDRESS is left out of the reply.
			InetAddress myAddress = InetAddress.getLocalHost();
			String serverAddress = myAddress.getHostAddress();
			properties.setProperty( "SERVER_ADDRESS", serverAddress);
		}catch( Exception e){
		}
		//get database version
		try{
			// Connects to the database on localhost using the port and protocol from the server
			// properties. A port that is not a number throws, and the error text below is used
			// instead.
			java.sql.Connection conn = 
				MecDriverManager.getConnection( 
					"localhost", 
					new Integer( this.properties.getProperty( "VALUE_DB_SERVER_PORT")).intValue(),
					this.properties.getProperty( "VALUE_DB_PROTOCOL"));
			java.sql.Statement statement = conn.createStatement();
			// Reads the highest actualVersion in the version table. The single next() call relies
			// on MAX returning exactly one row.
			java.sql.ResultSet result = statement.executeQuery( "SELECT MAX(actualVersion) FROM version");
			result.next();
			int dbVersion = result.getInt(1);
			result.close();
			properties.setProperty( "DB_VERSION", String.valueOf( dbVersion));
			conn.close();
		}catch( Exception e){
			// Any failure while connecting or querying puts this text in place of the number, so
			// the reply always carries a DB_VERSION entry.
			properties.setProperty( "DB_VERSION", "error computing version number");
		}
		try{
			de.dalladex.eagle.converter.ParserFactory parserFactory = 
				new de.dalladex.eagle.converter.ParserFactory( System.out);
			// XML_PARSER is left out if the factory cannot be created.
			properties.setProperty( "XML_PARSER", parserFactory.getParserVersion());
		}catch( Exception e){
		}
		properties.setProperty( "XSLT_PROCESSOR", "Xalan " + org.apache.xalan.xslt.XSLProcessorVersion.S_VERSION);
		cmd.setProperties( properties);
	}

	/**
	 * Computes the several commands from the client
	 */
	protected CommandObject computeServerSite( Object obj) {
		// The start time feeds the running time reported at the end.
		long startTime = System.currentTimeMillis();
		CommandObject cmd = (CommandObject) obj;
		String message = "";
		// Anything handlers print to out is appended to the command's own log list, which goes
		// back to the client inside the returned object.
		LogPrintStream out = new LogPrintStream( new ArrayListOutputStream( cmd.getLog()));

		System.out.println( "-----------------------------");
		printTimeStamp( System.out);
		System.out.println( cmd.getRequestText());
		try {
			// The first matching instanceof check wins. A command of any other type matches no
			// branch, but still gets the memory and timing lines below.
			if (cmd instanceof CommandObjectLog) {
				this.writeToLog( (CommandObjectLog)cmd);
			} else if (cmd instanceof CommandObjectConvertEDI2XML) {
				printlnRequestClient( System.out, cmd);
				// setInOtherProgram(true) is set before each handler except the log and RFC ones.
				// It is reset to false once the handlers are done, before the closing lines are
				// printed.
				out.setInOtherProgram( true);
				convertingServer.edi2xml( out, (CommandObjectConvertEDI2XML) cmd);

			} else if (cmd instanceof CommandObjectConvertXML2XML) {
				printlnRequestClient( System.out, cmd);
				out.setInOtherProgram( true);
				convertingServer.xml2xml( out, (CommandObjectConvertXML2XML) cmd);

			} else if (cmd instanceof CommandObjectConvertXML2EDI) {
				printlnRequestClient( System.out, cmd);
				out.setInOtherProgram( true);
				convertingServer.xml2edi( out, (CommandObjectConvertXML2EDI) cmd);
			
			} else if (cmd instanceof CommandObjectFO) {
				printlnRequestClient( System.out, cmd);
				out.setInOtherProgram( true);
				convertingServer.fo( out, (CommandObjectFO) cmd);

			} else if (cmd instanceof CommandObjectSendMail) {
				printlnRequestClient( System.out, cmd);
				out.setInOtherProgram( true);
				communicationServer.sendMail( out, (CommandObjectSendMail) cmd);
			} else if (cmd instanceof CommandObjectSendMailError) {
				printlnRequestClient( System.out, cmd);
				out.setInOtherProgram( true);
				communicationServer.sendMailError( out, (CommandObjectSendMailError) cmd);
			} else if (cmd instanceof CommandObjectProperties) {
				printlnRequestClient( System.out, cmd);
				out.setInOtherProgram( true);
				handlePropertiesRequest( (CommandObjectProperties) cmd);

			} else if (cmd instanceof CommandObjectRFC) {
				printlnRequestClient( System.out, cmd);
				communicationServer.callRFC( (CommandObjectRFC) cmd);

			} else if (cmd instanceof CommandObjectFTP) {
				//FTP send
				if (cmd.getCommandType() == 9) {
					printlnRequestClient( System.out, cmd);
					out.setInOtherProgram( true);
					communicationServer.sendFTP( (CommandObjectFTP) cmd);
				}
				//FTP receive
				if (cmd.getCommandType() == 10) {
					printlnRequestClient( System.out, cmd);
					out.setInOtherProgram( true);
					communicationServer.receiveFTP( (CommandObjectFTP) cmd);
				}
			} else if (cmd instanceof CommandObjectHttp) {
				printlnRequestClient( System.out, cmd);
				out.setInOtherProgram( true);
				communicationServer.receiveHttp( (CommandObjectHttp) cmd);
			} else if (cmd instanceof CommandObjectMailBox) {
				//get mails
				if (cmd.getCommandType() == 12) {
					printlnRequestClient( System.out, cmd);
					out.setInOtherProgram( true);
					communicationServer.getMails( (CommandObjectMailBox) cmd);
				}
				//delete mails
				if (cmd.getCommandType() == 13) {
					printlnRequestClient( System.out, cmd);
					out.setInOtherProgram( true);
					communicationServer.deleteMails( (CommandObjectMailBox) cmd, out);
				}
			} else if (cmd instanceof CommandObjectScript) {
				printlnRequestClient( System.out, cmd);
				out.setInOtherProgram( true);
				convertingServer.executeScript( out, (CommandObjectScript) cmd);
			} else if (cmd instanceof CommandObjectInfo) {
				printlnRequestClient( System.out, cmd);
				out.setInOtherProgram( true);
				requestInfo( (CommandObjectInfo) cmd);
			} else if (cmd instanceof CommandObjectConvertEDI2EDI) {
				printlnRequestClient( System.out, cmd);
				out.setInOtherProgram( true);
				convertingServer.edi2edi( out, (CommandObjectConvertEDI2EDI) cmd);

			} else if (cmd instanceof CommandObjectShutdownServer) {
				printlnRequestClient( System.out, cmd);
				// Ends the server JVM with status 0, so this request gets no reply.
				System.exit( 0);
			}
		} catch (Exception e) {
			// An exception from a handler is written into the client's log, counted as one error
			// and attached to the command. The client therefore gets it inside the returned object
			// rather than as a remote failure.
			message = e.getMessage();
			out.println( e.getMessage());
			cmd.getErrorObject().incErrors();
			cmd.setNestedException( e);
			out.println();
			out.println( "Exception on the " + this.properties.productProperties.getProductName() + " server. ");
		}
		// Runs on every path that reaches this point, after dispatch and before the object is
		// returned.
		cmd.clearClientData();
		// Memory is shown in kilobytes: 2048000 bytes free becomes 2000 kb.
		out.println( "Memory: " + (Runtime.getRuntime().freeMemory() / 1024) + " kb/" + (Runtime.getRuntime().totalMemory() / 1024) + " kb");

		out.setInOtherProgram( false);
		System.out.println();
		out.println();
		// The running time goes both to the server console and to the client's log.
		message = "Server site running time: " + (System.currentTimeMillis() - startTime) + " ms.";
		System.out.println( message);
		out.println( message);
		// Closing out finishes writing into cmd's log before cmd is returned.
		out.close();
		return cmd;
	}

	/**
	 * Handles a CommandObjectProperties request of the client
	 *
	 */
	protected void handlePropertiesRequest( CommandObjectProperties cmd) throws IOException {
		//get the properties
		if (cmd.getCommandType() == 6) {
			// Type 6 puts the server's properties into the reply.
			cmd.setProperties( properties);
		}
		//set the properties
		if (cmd.getCommandType() == 7) {
			//only change the SERVER properties
			properties.setNewPropertyValues( cmd.getProperties(), "SERVER");
			// Type 7 merges only the "SERVER" values into the shared properties, then writes them
			// to propertiesFilename. An IOException while storing reaches the catch in
			// computeServerSite and is reported as an error.
			properties.store( propertiesFilename);
		}
	}
}
