package de.dalladex.eagle.filter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Filters a data stream by the rules of a properties file: every key is a character sequence
 * that is replaced by its value wherever it occurs in the data (e.g. the line <code>\r\n=</code>
 * drops the line breaks). Where two keys match at the same position the longer one wins;
 * replaced text is not searched again. Keys and values are taken as ISO-8859-1 bytes.
 */
public class ConfigurableFilterInputStream extends FilterInputStream
{
	/**The filter rules, key -> replacement*/
	protected Properties filter = null;

	/**Stream to print the messages to*/
	protected PrintStream out = null;

	/**True once the whole input is read and filtered*/
	protected boolean filtered = false;

	/**
	 * Nothing is read here; the input is consumed on the first read or available call.
	 */
	public ConfigurableFilterInputStream( InputStream in, Properties filter, PrintStream out )
	{
		super( in );
		this.filter = filter;
		this.out = out;
	}

	public int read() throws IOException
	{
		this.filterInput();
		return( super.read() );
	}

	public int read( byte[] buffer, int offset, int length ) throws IOException
	{
		this.filterInput();
		return( super.read( buffer, offset, length ) );
	}

	public int available() throws IOException
	{
		this.filterInput();
		return( super.available() );
	}

	/**Reads the whole input once, applies the rules and reads on from the result*/
	protected void filterInput() throws IOException
	{
		if( this.filtered )
		{
			return;
		}
		// Set before reading so the source is read and filtered only once.
		this.filtered = true;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[2048];
		int readBytes = this.in.read( buffer );
		while( readBytes != -1 )
		{
			bos.write( buffer, 0, readBytes );
			readBytes = this.in.read( buffer );
		}
		// The source is closed and replaced by the filtered bytes, so the whole input is held in
		// memory.
		this.in.close();
		this.in = new ByteArrayInputStream( this.filter( bos.toByteArray() ) );
	}

	/**Replaces every occurrence of a key by its value*/
	protected byte[] filter( byte[] data ) throws IOException
	{
		byte[][] keys = new byte[this.filter.size()][];
		byte[][] values = new byte[this.filter.size()][];
		Enumeration enumeration = this.filter.propertyNames();
		// keys[i] and values[i] together form one rule.
		for( int i = 0; enumeration.hasMoreElements(); i++ )
		{
			String key = (String)enumeration.nextElement();
			keys[i] = key.getBytes( "ISO-8859-1" );
			values[i] = this.filter.getProperty( key ).getBytes( "ISO-8859-1" );
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		int replacements = 0;
		int position = 0;
		while( position < data.length )
		{
			int found = -1;
			for( int i = 0; i < keys.length; i++ )
			{
				// Empty keys are ignored because they would match without advancing. For keys "\r"
				// and "\r\n" on data "\r\n", the longer key wins; of equal lengths, the first in
				// enumeration order is kept.
				if( keys[i].length > 0 && this.startsWith( data, position, keys[i] ) &&
					( found == -1 || keys[i].length > keys[found].length ) )
				{
					found = i;
				}
			}
			if( found == -1 )
			{
				bos.write( data[position] );
				position++;
			}
			else
			{
				bos.write( values[found] );
				// Moving past the matched key means replaced text is never searched again.
				position += keys[found].length;
				replacements++;
			}
		}
		// Printed on every run, also when nothing matched.
		this.out.println( "Filter: " + replacements + " replacement(s) made." );
		return( bos.toByteArray() );
	}

	/**True if the data contain the key at the position*/
	protected boolean startsWith( byte[] data, int position, byte[] key )
	{
		// A key running past the end of the data never matches.
		if( position + key.length > data.length )
		{
			return( false );
		}
		for( int i = 0; i < key.length; i++ )
		{
			if( data[position + i] != key[i] )
			{
				return( false );
			}
		}
		return( true );
	}
}
