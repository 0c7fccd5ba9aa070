package de.dalladex.eagle.clientserver;

import java.io.PrintStream;

import de.dalladex.eagle.properties.EagleProperties;

/**
 * Server side part of the conversions: routes the conversion commands to the converters.
 */
public class ConvertingServer {

	protected EagleProperties properties = null;

	public ConvertingServer( EagleProperties eagleProperties ) {
		this.properties = eagleProperties;
	}

	public void edi2xml( PrintStream out, CommandObjectConvertEDI2XML cmd ) throws Exception {
		this.notAvailable( out, cmd );
	}

	public void xml2xml( PrintStream out, CommandObjectConvertXML2XML cmd ) throws Exception {
		this.notAvailable( out, cmd );
	}

	public void xml2edi( PrintStream out, CommandObjectConvertXML2EDI cmd ) throws Exception {
		this.notAvailable( out, cmd );
	}

	public void fo( PrintStream out, CommandObjectFO cmd ) throws Exception {
		this.notAvailable( out, cmd );
	}

	public void executeScript( PrintStream out, CommandObjectScript cmd ) throws Exception {
		this.notAvailable( out, cmd );
	}

	public void edi2edi( PrintStream out, CommandObjectConvertEDI2EDI cmd ) throws Exception {
		this.notAvailable( out, cmd );
	}

	/**
	 * A conversion whose converter is not there yet counts an error.
	 */
	protected void notAvailable( PrintStream out, CommandObject cmd ) {
		out.println( cmd.getRequestText() + ": this conversion is not available on this server yet." );
		cmd.getErrorObject().incErrors();
	}
}
