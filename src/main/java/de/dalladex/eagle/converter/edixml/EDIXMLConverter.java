/*
 * Converts an EDI data stream into XML, driven by an XML format description, either in this
 * process or by handing the job to a remote server. start reads the whole EDI input into memory,
 * passing it through a filter first if one is given, and loads the resource bundle. It then
 * parses, cleans and checks the format description, collects its escape and delimiter references,
 * runs EDIParser and writes the resulting document through XMLWriter. showStartMessage and the
 * reference lookups use the rb field, which is null until start loads it. main reads command-line
 * options and then either calls start directly or sends a conversion command over RMI, writes the
 * returned XML and sends the log back.
 */
package de.dalladex.eagle.converter.edixml;

import de.dalladex.eagle.Eagle;
import de.dalladex.eagle.EagleException;
import de.dalladex.eagle.ErrorObject;
import de.dalladex.eagle.clientserver.CommandConstants;
import de.dalladex.eagle.clientserver.CommandObjectConvertEDI2XML;
import de.dalladex.eagle.clientserver.CommandObjectLog;
import de.dalladex.eagle.clientserver.CommandObjectSendMailError;
import de.dalladex.eagle.clientserver.EagleServer;
import de.dalladex.eagle.converter.DOMToolz;
import de.dalladex.eagle.converter.EntityCleaner;
import de.dalladex.eagle.converter.LogicalTester;
import de.dalladex.eagle.converter.ParserFactory;
import de.dalladex.eagle.converter.Tags;
import de.dalladex.eagle.filter.ConfigurableFilterInputStream;
import de.dalladex.util.MecResourceBundle;
import de.dalladex.util.rmi.RMISender;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXParseException;

/*
Important! Can be called via a new FileInputStream( "filename " );
as well as via a ByteArrayInputStream() or similar classes.
 */
public class EDIXMLConverter
{
	/**Holds the printstream to write the progress messages to*/
	protected PrintStream out = System.out;
	/**
	 * Localized message bundle, cast from ResourceBundle; it stays null until start loads it.
	 */
	protected MecResourceBundle rb = null;
	
	/**Switch to enable the debug mode*/
	protected boolean debug = false;

	public EDIXMLConverter()
	{
	}

	/**Main-method to run a conversion
	 *@param out Stream to print the errors, warnings or progress messages to
	 *@param sourceEDI Incoming EDI data stream
	 *@param sourceXML Outgoing XML data stream
	 *@param rulesSourceEDI Format description for incoming EDI transmission
	 *@param filter Configurable EDI processing filter
	 */
	public void start( PrintStream out, InputStream sourceEDI, Writer sourceXML, Reader rulesSourceEDI, Properties filter, 
		String xmlEncoding, boolean debug ) throws Exception
	{
		// Stored in fields before anything else runs, so getMessageAttributes,
		// createDelimiterReference and the other helpers called later in this method print to the
		// same stream and see the same debug switch.
		this.debug = debug;
		this.out = out;
		/**Apply filter to EDI input?*/
		if( filter != null && filter.size() > 0)
		{
			// Wrapping happens before the stream is read, so the byte buffer handed to EDIParser
			// already holds filtered data; a null or empty Properties leaves the input unchanged.
			sourceEDI = new ConfigurableFilterInputStream( sourceEDI, filter, this.out );
		}
		/**Read complete inputstream into byte array*/
		byte[] ediBuffer	= getFileContents( sourceEDI );
		try
		{
			// The cast requires the bundle class chosen for the default locale to be a
			// MecResourceBundle; any other class causes a ClassCastException here.
			this.rb = (MecResourceBundle)ResourceBundle.getBundle(
					"de.dalladex.eagle.converter.ResourceBundleConverter",
					Locale.getDefault() );
		}
		catch( MissingResourceException e )
		{
			this.out.println( "Oops..resource bundle " + e.getClassName() + " not found." );
			// The message is both printed and thrown, so main's EagleException handler reports it
			// again with its own prefix.
			throw new EagleException( "Oops..resource bundle " + e.getClassName() + " not found." );
		}
		// Has to come after the bundle is loaded, because showStartMessage reads its text from rb.
		showStartMessage();
		EDIParser ediParser = null;
		try
		{
			/**The parser for the XML formatdefinition*/
			ParserFactory	factory	= new ParserFactory( this.out );
			/**the document holds the prepared dom-tree*/
			Document	formatDescription	= factory.getDocument( rulesSourceEDI );
			//store the messageNode attributes in a hashmap
			HashMap	hashMapMessageNode = getMessageAttributes( formatDescription );
			//clean the EDI format description
			EntityCleaner cleaner = new EntityCleaner();
			// The root attributes are read from the uncleaned tree just above; from here on, every
			// step works on the cleaned document returned by the cleaner.
			formatDescription = cleaner.clean( formatDescription );
			//check all nodes for correct logical setting
			LogicalTester	logicalTester	= new LogicalTester( this.rb );
			// Runs on the cleaned tree, before the reference lookups and the parser use it.
			logicalTester.performLogicalTest( formatDescription );
			
			//search for all !delimiterReference and escapereference in the format, store them into a hashmap
			//they are needed as parameter for the parser later
			HashMap	hashMapDelimiterReference = createDelimiterReference( formatDescription );
			// Either map may be null, the escape map when no escape is declared and the delimiter
			// map when no element holds a reference; both go to EDIParser unchanged.
			HashMap	hashMapEscapeReference = createEscapeReference( formatDescription );
			ediParser = new EDIParser(
					this.out, 
					formatDescription, 
					ediBuffer, 
					hashMapMessageNode, 
					this.rb, 
					hashMapDelimiterReference,
					hashMapEscapeReference );
			// parse must run before getDocument; debug here is the method parameter, which holds
			// the same value as the field set above.
			ediParser.setDebug( debug );
			ediParser.parse();
			Document outDocument = ediParser.getDocument();
			// When the parser yields no document, nothing is written and sourceXML is neither
			// written to nor flushed.
			if( outDocument != null )
			{
				// xmlEncoding only changes the text of the XML declaration; the bytes are encoded
				// by whatever Writer sourceXML wraps, such as the OutputStreamWriter that main
				// builds with the same encoding.
				XMLWriter	xmlWriter = new XMLWriter( sourceXML );
				if( xmlEncoding != null )
					xmlWriter.setEncoding( xmlEncoding );
				xmlWriter.write( outDocument );
				// XMLWriter is a BufferedWriter and is not closed here, so without this flush
				// buffered output could stay unwritten.
				xmlWriter.flush();
			}
		}
		catch( SAXParseException e )
		{
			throw new SAXParseException( e.getMessage() + "(eagle formatdescription " + ", line " + 
				e.getLineNumber() + ")",
				e.getPublicId(), e.getSystemId(), e.getLineNumber(), e.getColumnNumber() );
		}
		catch( Exception ee )
		{
			throw( ee );
		}
	}

	protected void showStartMessage()
	{
		out.println(
				this.rb.getString(
					"product.edi2xml", 
					new Object[]{
							Eagle.getVersion(), Eagle.getBuild()
						} ) );
			out.println( "(c) Example Software Company" );
	}

	/**Reads the attributes of the root-node and returns them in a hashmap*/
	public HashMap getMessageAttributes( Document document ) throws Exception
	{
		// Root element of the format description; its attributes describe the message standard.
		Element element	= document.getDocumentElement();
		/**Reads standard, version, release and title of the formatdescription*/
		HashMap hashMap = new HashMap();
		// DOM getAttribute returns an empty string for a missing attribute, so these map values
		// are never null, although they can be empty.
		hashMap.put( "standard", 
						element.getAttribute( "standard" ) );
		hashMap.put( "version", 
						element.getAttribute( "version" ) );
		hashMap.put( "release", 
						element.getAttribute( "release" ) );
		// Used only for the progress message; a missing name attribute leaves only the trailing
		// space.
		String	text	= "The formatdescription defines the data as ";
		text	+= hashMap.get( "standard" ) + " ";
		text	+= hashMap.get( "version" ) + " ";
		text	+= hashMap.get( "release" ) + " ";
		text	+= element.getAttribute( "name" );
		out.println( text );
		out.println();
		//store the description of the messagenode, you can put this somewhere else if you want
		hashMap.put( "description", 
					(new StringBuffer())
					.append( "Created by " )
					.append( Eagle.getProductName() ).append( " " )
					.append( Eagle.getVersion() ).append( " " )
					.append( Eagle.getBuild() ).append( ", " )
					.append( (new Date( System.currentTimeMillis() )).toLocaleString() ).append( ", " )
					.append( System.getProperty( "user.name" ) ).append( ", " )
					.append( System.getProperty( "os.name" ) )
					.toString() );
		// The map holds standard, version and release, plus a "description" line built from
		// product, version, build, local time, user name and OS name; start passes it to
		// EDIParser.
		return( hashMap );
	}

	/**Loads the whole content of the incoming stream and returns it*/
	public byte[] getFileContents( InputStream is ) throws IOException
	{
		// Copies the stream in 2048-byte chunks until read returns -1, so the whole input ends up
		// in memory; an empty stream gives a zero-length array, and the input stream itself is
		// left open for the caller.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer		= new byte[2048];
		int readBytes	= -1;
		while (true)
		{
			readBytes	= is.read( buffer );
			if (readBytes == -1)
				break;
			else
				bos.write(buffer, 0, readBytes);
		}
		bos.flush();
		bos.close();
		return( bos.toByteArray() );
	}

	/**Creates a hashmap consiting of escape->escapevalue*/
	public HashMap createEscapeReference( Document formatDescription ) throws EagleException
	{
		// An empty escape setting means no escape handling, and null is returned instead of a map.
		if( Tags.getEscape( formatDescription ).length() == 0 )
		{
			return( null );
		}
		else
		{
			// Holds exactly one entry: either "$ESCAPE" mapped to the literal escape value, or the
			// reference path mapped to the default value found at that path from the root.
			HashMap hashMap = new HashMap( 1 );
			if( !Tags.hasEscapeReference( formatDescription ) )
			{
				hashMap.put( "$ESCAPE", Tags.getEscape( formatDescription ) );
			}
			else
			{
				String path = Tags.getEscapeReference( formatDescription );
				hashMap.put( path, DOMToolz.getDefaultValue( formatDescription, path, formatDescription.getDocumentElement(), this.rb ) );
			}
			return( hashMap );
		}
	}

	/**Creates a hashmap consiting of !path -> value*/
	public HashMap createDelimiterReference( Document formatDescription ) throws EagleException
	{
		// The search begins at the children of the root element and covers the whole tree beneath
		// it.
		HashMap hashMap	= new HashMap();
		NodeList nodeList	= formatDescription.getDocumentElement().getChildNodes();
		searchDelimiterReferences( formatDescription, nodeList, hashMap );
		if( this.debug )
		{
			Iterator iterator = hashMap.keySet().iterator();
			while( iterator.hasNext() )
			{
				Object key	= iterator.next();
				this.out.println( "KEY=" + key + " VALUE = " + hashMap.get( key ) );
			}
		}
		// An empty map comes back as null, so callers can test for null to learn that no element
		// holds a delimiter reference.
		if( hashMap.size() > 0 )
			return( hashMap );
		else
			return( null );
	}

	/**
	 * Depth-first walk over element nodes only; each value is looked up relative to the
	 * referencing element, and when two elements name the same path, the one visited later
	 * overwrites the earlier entry.
	 */
	protected void searchDelimiterReferences( Document document, NodeList nodeList, HashMap hashMap ) throws EagleException
	{
		for( int i = 0; i < nodeList.getLength(); i++ )
		{
			Node node = nodeList.item( i );
			if( node.getNodeType() == Node.ELEMENT_NODE )
			{
				Element element = (Element)node;
				if( Tags.hasDelimiterReference( element ) )
				{
					hashMap.put(
							Tags.getDelimiterReference( element ), 
							DOMToolz.getDefaultValue( 
								document, Tags.getDelimiterReference( element ), element, this.rb ) );
				}
				searchDelimiterReferences( document, element.getChildNodes(), hashMap );
			}
		}
	}

	public static void printUsage( PrintStream out )
	{
		out.println( "usage: java de.dalladex.eagle.converter.edixml.EDIXMLConverter [parameter]" );
		out.println();
		out.println( "mandatory parameter:" );
		out.println( "-ediin <EDI data input>: Incoming EDI data file name" );
		out.println( "-formatin <format description>: Format of incoming EDI data" );
		out.println( "-xmlout <Outgoing XML file>: Outgoing XML file name" );
		out.println();
		out.println( "optional parameter:" );
		out.println( "-host <eagleserver>: Name or IP of the eagle host, default: localhost" );
		out.println( "-xmlenc <encoding>: Encoding to use for the created XML file, default is UTF-8" );
		out.println( "-filter <filter>: Filter to use on the data before it is processed" );
		out.println( "-ncs: No Client-Server: run conversion directly," );
		out.println( "      Use this option if you are lack of memory" );
		out.println( "      or need maximal performance. The operation will" );
		out.println( "      not been logged in the serverlog!" );
		out.println( "-debug: enables debug option" );
		out.println( "-debugfile <debugfile>: File to write debug info to, default: debug.txt" );
		out.println( "-test: start the converter with developers settings, do not use!" );
	}

	/**Call from the command line*/
	public static void main( String[] args )
	{
		PrintStream		out					= System.out;
		String inDataFile = null;
		String outFile = null;
		String formatFile = null;
		String xmlEncoding = null;
		boolean clientServerMode = true;
		String eagleServer = "localhost";
		boolean	debug				= false;
		String debugFile = "./debug.txt";
		String filterFile = null;
		Properties filter = null;
		int optind;
		// Option names match case-insensitively, except "--"; options that take a value consume
		// the next argument through ++optind, and parsing stops at "--" or at the first argument
		// that does not begin with "-", leaving later arguments unread.
		for( optind = 0; optind < args.length; optind++)
		{
			if (args[optind].toLowerCase().equals("-ediin"))
				inDataFile = args[++optind];
			else if (args[optind].toLowerCase().equals("-formatin"))
				formatFile = args[++optind];
			else if (args[optind].toLowerCase().equals("-xmlout"))
				outFile = args[++optind];
			else if (args[optind].toLowerCase().equals("-host"))
				eagleServer = args[++optind];
			else if (args[optind].toLowerCase().equals("-debug"))
				debug = true;
			else if (args[optind].toLowerCase().equals("-ncs"))
				clientServerMode = false;
			else if (args[optind].toLowerCase().equals("-debugfile"))
				debugFile = args[++optind];
			else if (args[optind].toLowerCase().equals("-filter"))
				filterFile = args[++optind];
			else if (args[optind].toLowerCase().equals("-xmlenc"))
				xmlEncoding = args[++optind];
			//for test only
			else if( args[optind].toLowerCase().equals("-test"))
			{
				// Sets all three mandatory file names, so the check after the loop passes even
				// without -ediin, -formatin or -xmlout.
				inDataFile = "c:/source/eagle/ediin/edifact.orders.test";
				formatFile = "c:/source/eagle/formatdescription/edifact.93.A.orders.test.xml";
				outFile	 = "c:/temp/sample.out.xml";
				out.println( "Warning: Starting developers test version" );
			}
			//help screen
			else if(args[optind].toLowerCase().equals("--help"))
			{
				// Each help variant prints the usage text and exits with status -1.
				printUsage( out );
				System.exit(-1);
			}
			else if(args[optind].toLowerCase().equals("-help"))
			{
				printUsage( out );
				System.exit(-1);
			}
			else if(args[optind].toLowerCase().equals("-?"))
			{
				printUsage( out );
				System.exit(-1);
			}
			else if (args[optind].equals("--"))
			{
				optind++;
				break;
			}
			else if (!args[optind].startsWith("-"))
				break;
			else
			{
				out.println("EDIXMLConverter: unknown parameter " + args[optind]);
				printUsage( out );
				System.exit(-1);
			}
		}
		// Taken after option parsing; it is used for the final running-time message and is sent to
		// the server inside the log command.
		long startTime	= System.currentTimeMillis();
		// All three of input, format and output must be present, whether set through options or
		// through -test.
		if( inDataFile == null || outFile == null || formatFile == null )
		{
			out.println( "Missing mandatory parameter!" );
			printUsage( out );
			System.exit(-1);
		}
		if( filterFile != null )
		{
			try
			{
				filter = new Properties();
				// The filter file is loaded as Properties, and any failure to load it ends the
				// program before a conversion starts.
				filter.load( new FileInputStream( filterFile ) );
			}
			catch( Exception e )
			{
				out.println( "Unable to load filter: " + e );
				System.exit( -1 );
			}
		}
		out.println();
		out.println( "EDI data   : " + inDataFile );
		out.println( "OUT file   : " + outFile );
		out.println( "Format file: " + formatFile );
		if( debug )
			out.println( "Debug info will be written to " + debugFile );
		out.println();
		if( !clientServerMode )
		{
			out.println( "Warning: Client-Server mode disabled, no process logging!" );
			try
			{
				// In debug mode, all progress output from start and the final timing line go to
				// the debug file instead of the console.
				if( debug )
					out	= new PrintStream( new FileOutputStream( debugFile ) );
				//run without any client-server connection, just forward the stream directly
				EDIXMLConverter converter	= new EDIXMLConverter();
				// The output Writer is an XMLWriter over an OutputStreamWriter in the chosen
				// encoding, with UTF-8 as the default, so the encoded bytes match the declaration
				// that start writes.
				converter.start( 
						out,
						new FileInputStream( inDataFile ), 
						new XMLWriter( new OutputStreamWriter( new FileOutputStream( outFile ),
								xmlEncoding == null ? "UTF-8" : xmlEncoding ) ), 
						new FileReader( formatFile ), 
						filter,
						xmlEncoding,
						debug );
			}
			catch( EagleException e )
			{
				// An EagleException reports only its message; any other Throwable prints its
				// message when there is one, then its class name, and both paths exit with -1.
				out.println( "Error parsing EDI data: " );
				out.println( e.getMessage() );
				System.exit( -1 );
			}
			catch( Throwable e )
			{
				if( e.getMessage() != null )
					out.println( e.getMessage() );
				out.println( e.getClass().getName() );
				System.exit(-1);
			}
		}
		else
		{
			//sending the command object for EDI2XML conversion to the server
			RMISender	sender	= 
					new RMISender( null, 
					eagleServer, 
					EagleServer.RMI_PORT, 
					EagleServer.SERVICE_EXECUTE);
			// Results and log entries come back in the command object, and the program does not
			// read them from the console.
			sender.setTextOnly( true );
			ArrayList log	= new ArrayList();
			ErrorObject	errorObject	= new ErrorObject();
			// The log list and error object travel inside the command; after sendRequest, the
			// copies returned from the server replace these local ones.
			CommandObjectConvertEDI2XML commandObject	= new CommandObjectConvertEDI2XML(
								inDataFile,
								formatFile,
								filterFile,
								xmlEncoding,
								debug,
								inDataFile,
								outFile,
								log,
								errorObject );
			/**Only send the request to the server if everything is proper*/
			if( errorObject.noErrorsAndWarnings() )
			{
				// The reply is a new command object, so log and errorObject are read again from it
				// rather than reused.
				commandObject	= (CommandObjectConvertEDI2XML)sender.sendRequest( commandObject );
				log			= commandObject.getLog();
				errorObject	= commandObject.getErrorObject();
				/**Write the target to disk now; a failed conversion returns no XML*/
				try
				{
					// A null XML output means the conversion produced nothing, and the target file
					// is not created; an IOException while writing is added to the log and counted
					// as an error.
					if( commandObject.getXMLOutput() != null )
					{
						Writer	fileWriter = new OutputStreamWriter( new FileOutputStream( outFile ),
								xmlEncoding == null ? "UTF-8" : xmlEncoding );
						fileWriter.write( commandObject.getXMLOutput() );
						fileWriter.flush();
						fileWriter.close();
						log.add( "Target file written successfully." );
					}
				}
				catch( IOException e )
				{
					log.add( e.getMessage() );
					errorObject.incErrors();
				}
			}
			/**If an error occurred -> build an email*/
			if( !errorObject.noErrorsAndWarnings() )
			{
				// Runs when errors or warnings were recorded either by the server or by the local
				// write above.
				CommandObjectSendMailError.sendEmailIfDefined( sender, log, errorObject );
			}
			/**Send log to server*/
			CommandObjectLog commandObjectLog	= 
					new CommandObjectLog(
						log, 
						errorObject, 
						commandObject.getCommandType(), 
						CommandConstants.MODE_SCRIPT, 
						startTime );
			// The log is sent in every client-server run, including runs where the conversion
			// request was never sent.
			sender.sendRequest( commandObjectLog );
			/**Print the local log, into the debug file if requested*/
			FileOutputStream	fos	= null;
			try
			{
				// The collected log is printed only after the server calls finish, and goes to the
				// debug file instead of the console in debug mode.
				if( debug )
					out	= new PrintStream( new FileOutputStream( debugFile ) );
				for( int i = 0; i < log.size(); i++ )
				{
					out.println( log.get( i ) );
				}
			}
			catch( Exception e )
			{
				// Written to System.out directly, because out may still be the console or may be
				// the debug stream that failed.
				System.out.println( "Error writing data into debug file: " + e );
			}
		}
		// Printed in both modes; in debug mode it goes to the debug file rather than the console.
		out.println( "Full EDI to XML Converter running time: " + ( System.currentTimeMillis() - startTime ) + " ms." );
	}
}
