package de.dalladex.eagle.clientserver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Properties;
import java.util.Vector;

import org.apache.avalon.framework.logger.ConsoleLogger;
import org.apache.fop.apps.Driver;
import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.DefaultLogger;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.xml.sax.InputSource;

import de.dalladex.eagle.EagleException;
import de.dalladex.eagle.IJavaExecution;
import de.dalladex.eagle.converter.edixml.EDIXMLConverter;
import de.dalladex.eagle.converter.xmledi.XMLEDIConverter;
import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.eagle.script.ScriptPropertiesObject;
import de.dalladex.eagle.script.TargetObject;
import de.dalladex.util.AntLogger;

/**
 * Server side part of the conversions: routes the conversion commands to the converters.
 */
public class ConvertingServer {

	protected EagleProperties properties = null;

	public ConvertingServer( EagleProperties eagleProperties ) {
		this.properties = eagleProperties;
	}

	public void edi2xml( PrintStream out, CommandObjectConvertEDI2XML cmd ) throws Exception {
		// The same command object carries the input and, after this call, the XML result.
		cmd.setXMLOutput( this.convertEDI2XML( out, cmd.getEDIData(), cmd.getFormatDescription(), cmd.getFilter(), cmd.getXMLEncoding(), cmd.getDebug() ) );
	}

	/**
	 * The EDI to XML step: converts the EDI data by the format description, after the filter
	 * (may be null), and returns the XML.
	 */
	protected char[] convertEDI2XML( PrintStream out, byte[] edi, char[] formatDescription, Properties filter, String xmlEncoding, boolean debug ) throws Exception {
		CharArrayWriter writer = new CharArrayWriter();
		new EDIXMLConverter().start( out, new ByteArrayInputStream( edi ), writer, new CharArrayReader( formatDescription ), filter, xmlEncoding, debug );
		return ( writer.toCharArray() );
	}

	public void xml2xml( PrintStream out, CommandObjectConvertXML2XML cmd ) throws Exception {
		cmd.setXMLTarget( this.transformXML( out, cmd.getXMLSource(), cmd.getXSLT(), cmd.getProperties() ) );
	}

	/**
	 * The XSLT step: transforms the XML with the stylesheet and its parameters (may be null)
	 * through the IJavaExecution named by VALUE_XML_TO_XML and returns the result.
	 */
	protected char[] transformXML( PrintStream out, char[] xml, char[] xslt, Properties parameter ) throws Exception {
		// A new instance is created for every call from the class named by CLASS_XML2XML, so that
		// class needs a public no-argument constructor and must implement IJavaExecution.
		IJavaExecution execution = (IJavaExecution) Class.forName( this.properties.getProperty( EagleProperties.CLASS_XML2XML ) ).newInstance();
		CharArrayWriter writer = new CharArrayWriter();
		try {
			execution.start( out, new Object[]{ new CharArrayReader( xml ), new CharArrayReader( xslt ), writer, parameter } );
		}
		catch ( Exception e ) {
			// Exceptions pass through unchanged. Only Errors and other Throwables get wrapped
			// below.
			throw e;
		}
		catch ( Throwable e ) {
			// the caller catches Exceptions only
			throw new EagleException( e.toString() );
		}
		return ( writer.toCharArray() );
	}

	public void xml2edi( PrintStream out, CommandObjectConvertXML2EDI cmd ) throws Exception {
		cmd.setEDIData( this.convertXML2EDI( out, cmd.getXMLInput(), cmd.getFormatDescription(), cmd.getFilter(), cmd.getDebug() ) );
	}

	/**
	 * The XML to EDI step: writes the XML as EDI data by the format description, then applies
	 * the filter (may be null), and returns the EDI data.
	 */
	protected byte[] convertXML2EDI( PrintStream out, char[] xml, char[] formatDescription, Properties filter, boolean debug ) throws Exception {
		ByteArrayOutputStream edi = new ByteArrayOutputStream();
		new XMLEDIConverter().start( out, new CharArrayReader( xml ), edi, new CharArrayReader( formatDescription ), filter, debug );
		return ( edi.toByteArray() );
	}

	/**
	 * Renders a PDF with FOP: EDI data is converted to XML first, the FO template turns the XML
	 * into XSL-FO (an empty template means the XML is FO already). Each char of the result holds
	 * one byte of the PDF.
	 */
	public void fo( PrintStream out, CommandObjectFO cmd ) throws Exception {
		char[] xml = cmd.getXMLInput();
		if ( cmd.getEDIData() != null ) {
			// When EDI data are present they replace the XML input. They are converted without
			// filter, XML encoding or debug output.
			xml = this.convertEDI2XML( out, cmd.getEDIData(), cmd.getFormatDescription(), null, null, false );
		}
		// A template of only whitespace counts as empty, and the XML then goes to FOP as it is.
		// getFOTemplate must not return null here.
		if ( new String( cmd.getFOTemplate() ).trim().length() > 0 ) {
			xml = this.transformXML( out, xml, cmd.getFOTemplate(), null );
		}
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		Driver driver = new Driver( new InputSource( new CharArrayReader( xml ) ), pdf );
		// Only FOP warnings and errors are logged.
		driver.setLogger( new ConsoleLogger( ConsoleLogger.LEVEL_WARN ) );
		driver.setRenderer( Driver.RENDER_PDF );
		driver.run();
		// ISO-8859-1 maps each byte 0-255 to the char of the same value, so the PDF passes through
		// a char[] unchanged. For example, byte 0xE4 becomes char 0x00E4. The receiver must turn
		// it back with ISO-8859-1 as well.
		cmd.setPDF( new String( pdf.toByteArray(), "ISO-8859-1" ).toCharArray() );
	}

	/**
	 * Runs the script with Ant: the checked targets, or the default target when none is checked,
	 * with the given properties as user properties; Ant's output goes into the command's log.
	 */
	public void executeScript( PrintStream out, CommandObjectScript cmd ) throws Exception {
		// Written into the working directory, so that the script's basedir counts from there.
		File scriptFile = File.createTempFile( "script", ".xml", new File( System.getProperty( "user.dir" ) ) );
		FileOutputStream scriptOut = new FileOutputStream( scriptFile );
		scriptOut.write( cmd.getScript() );
		scriptOut.close();
		Project project = new Project();
		DefaultLogger logger = new DefaultLogger();
		// Errors and normal output both go to the request log, so they appear in the order they
		// happen.
		logger.setOutputPrintStream( out );
		logger.setErrorPrintStream( out );
		logger.setMessageOutputLevel( Project.MSG_INFO );
		project.addBuildListener( logger );
		project.addBuildListener( new AntLogger() );
		try {
			project.fireBuildStarted();
			project.init();
			ArrayList properties = cmd.getScriptProperties();
			for ( int i = 0; i < properties.size(); i++ ) {
				ScriptPropertiesObject property = (ScriptPropertiesObject) properties.get( i );
				// User properties are set before the script is configured. Ant does not let
				// property tasks in the script override them.
				project.setUserProperty( property.propertyName, property.value );
			}
			ProjectHelper.configureProject( project, scriptFile );
			Vector targets = new Vector();
			ArrayList scriptTargets = cmd.getScriptTargets();
			for ( int i = 0; i < scriptTargets.size(); i++ ) {
				TargetObject target = (TargetObject) scriptTargets.get( i );
				if ( target.check ) {
					targets.add( target.targetname );
				}
			}
			if ( targets.isEmpty() ) {
				// With no target checked, the script's default target runs.
				targets.add( project.getDefaultTarget() );
			}
			project.executeTargets( targets );
			project.fireBuildFinished( null );
		}
		catch ( BuildException e ) {
			// A failed build does not throw. It is counted in the command's error object, and its
			// message reaches the log through the listeners. Other exceptions propagate, and the
			// finally block removes the temporary script in both cases.
			project.fireBuildFinished( e );
			cmd.getErrorObject().incErrors();
		}
		finally {
			scriptFile.delete();
		}
	}

	public void edi2edi( PrintStream out, CommandObjectConvertEDI2EDI cmd ) throws Exception {
		// EDI in, XSLT, then EDI out. The intermediate XML gets no explicit encoding, and the
		// debug flag applies to both conversions.
		char[] xml = this.convertEDI2XML( out, cmd.getEDIIn(), cmd.getSourceFormat(), cmd.getFilterIn(), null, cmd.getDebug() );
		xml = this.transformXML( out, xml, cmd.getStylesheet(), cmd.getParameter() );
		cmd.setEDIOut( this.convertXML2EDI( out, xml, cmd.getTargetFormat(), cmd.getFilterOut(), cmd.getDebug() ) );
	}

}
