package de.dalladex.eagle.websuite;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

/**
 * Products of a form, read from a file with one line "id;label;price" per product.
 */
public class ProductList implements DataSource {

	/** product id -> row in list */
	HashMap hash = new HashMap();
	/** Properties with the keys id, label and price */
	ArrayList list = new ArrayList();

	public ProductList( String filename ) throws IOException {
		BufferedReader reader = new BufferedReader( new FileReader( filename ) );
		String line = null;
		while ( ( line = reader.readLine() ) != null ) {
			// For example, "a;Apple;1.20" gives id "a", label "Apple" and price "1.20".
			String[] fields = line.split( ";" );
			// Blank lines and lines with fewer than three fields are skipped. Fields after the
			// third are ignored.
			if ( fields.length < 3 ) {
				continue;
			}
			Properties product = new Properties();
			product.setProperty( "id", fields[0] );
			product.setProperty( "label", fields[1] );
			product.setProperty( "price", fields[2] );
			// For a repeated id both rows stay in list, but hash maps the id to the later row.
			this.hash.put( fields[0], Integer.valueOf( this.list.size() ) );
			this.list.add( product );
		}
		reader.close();
	}

	public int size() {
		return ( this.list.size() );
	}

	/**
	 * index follows the order of the lines kept from the file.
	 */
	public String getValue( int index ) {
		return ( ( (Properties) this.list.get( index ) ).getProperty( "id" ) );
	}

	public String getLabel( int index ) {
		return ( ( (Properties) this.list.get( index ) ).getProperty( "label" ) );
	}
}
