package de.dalladex.eagle;

import de.dalladex.eagle.clientserver.EagleServer;
import de.dalladex.util.rmi.RMISender;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;
import java.util.ArrayList;

/**
 * An EagleServer in its own JVM with a temporary EAGLE_HOME, for tests. Its properties are the
 * shipped ones with a free database port and the values given to setProperty before start. Only
 * one can run at a time, as the RMI port is fixed.
 */
public class TestServer
{
	protected File home = null;
	protected StringBuffer overrides = new StringBuffer();
	protected ArrayList command = new ArrayList();
	protected Process process = null;
	protected int dbPort = 0;

	public TestServer() throws Exception
	{
		this.home = Files.createTempDirectory( "eaglehome" ).toFile();
		// Uses the same java as the tests, so the server runs on the same runtime.
		this.command.add( System.getProperty( "java.home" ) + "/bin/java" );
		// Makes the server's RMI stubs point at localhost, which the tests connect to.
		this.command.add( "-Djava.rmi.server.hostname=localhost" );
		// Port 0 yields a free port, which is released at once for the database. Another process
		// could take it before the server binds it.
		ServerSocket socket = new ServerSocket( 0 );
		this.dbPort = socket.getLocalPort();
		socket.close();
		this.setProperty( "VALUE_DB_SERVER_PORT", String.valueOf( this.dbPort ) );
	}

	/** The port of the server's database */
	public int dbPort()
	{
		return ( this.dbPort );
	}

	/** Sets a line of properties/eagle.properties; call it before start */
	public void setProperty( String key, String value )
	{
		// Each line follows the shipped file, and a later key replaces an earlier one when the
		// properties are loaded. The leading newline keeps the first line apart from a shipped
		// last line without a line break.
		this.overrides.append( "\n" + key + "=" + value );
	}

	/** Adds an argument of the server's java command (e.g. -Dkey=value); call it before start */
	public void addJvmArg( String arg )
	{
		this.command.add( arg );
	}

	/** The server's EAGLE_HOME (its working directory); its console output is in server.out */
	public File home()
	{
		return ( this.home );
	}

	/**
	 * Copies the files of src/main/eagle, writes the properties, starts the server and waits until
	 * its RMI service answers
	 */
	public void start() throws Exception
	{
		// Copies only top-level files, not subdirectories. The basedir property falls back to the
		// working directory.
		File[] files = new File( System.getProperty( "basedir", "." ), "src/main/eagle" ).listFiles();
		for ( int i = 0; files != null && i < files.length; i++ )
		{
			if ( files[i].isFile() )
			{
				Files.copy( files[i].toPath(), new File( this.home, files[i].getName() ).toPath() );
			}
		}
		new File( this.home, "properties" ).mkdirs();
		InputStream product = this.getClass().getResourceAsStream( "/properties/product.properties" );
		Files.copy( product, new File( this.home, "properties/product.properties" ).toPath() );
		product.close();
		OutputStream out = new FileOutputStream( new File( this.home, "properties/eagle.properties" ) );
		InputStream in = this.getClass().getResourceAsStream( "/properties/eagle.properties" );
		in.transferTo( out );
		in.close();
		// ISO-8859-1 is the encoding Properties uses when loading from a byte stream.
		out.write( this.overrides.toString().getBytes( "ISO-8859-1" ) );
		out.close();
		// Checked before launching, as the RMI port is fixed and the tests would otherwise talk to
		// the other server.
		if ( this.sender().hostIsAlive() )
		{
			throw new Exception( "Another server answers on port " + EagleServer.RMI_PORT );
		}
		this.command.add( "-cp" );
		// The test class path, so the server runs with the same classes.
		this.command.add( System.getProperty( "java.class.path" ) );
		this.command.add( EagleServer.class.getName() );
		ProcessBuilder builder = new ProcessBuilder( this.command );
		builder.directory( this.home );
		builder.redirectErrorStream( true );
		builder.redirectOutput( new File( this.home, "server.out" ) );
		this.process = builder.start();
		// Up to 600 × 100 ms = 60 s. The loop ends early when the process has already exited.
		for ( int i = 0; i < 600; i++ )
		{
			try
			{
				LocateRegistry.getRegistry( "localhost", EagleServer.RMI_PORT ).lookup( EagleServer.SERVICE_EXECUTE );
				return;
			}
			catch ( Exception e )
			{
				if ( !this.process.isAlive() )
				{
					break;
				}
				Thread.sleep( 100 );
			}
		}
		// Ends the process before reporting, so the port is free for the next TestServer.
		this.stop();
		throw new Exception( "EagleServer did not start: "
			+ new String( Files.readAllBytes( new File( this.home, "server.out" ).toPath() ) ) );
	}

	/** A sender to the server that shows no dialogs */
	public RMISender sender()
	{
		RMISender sender = new RMISender( null, "localhost", EagleServer.RMI_PORT, EagleServer.SERVICE_EXECUTE );
		sender.setTextOnly( true );
		return ( sender );
	}

	/** Ends the server process and waits for it, so that the RMI port is free again */
	public void stop() throws Exception
	{
		if ( this.process != null )
		{
			this.process.destroy();
			// Waits for the exit so the RMI port is released when stop returns.
			this.process.waitFor();
		}
	}
}
