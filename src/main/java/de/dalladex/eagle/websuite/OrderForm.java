package de.dalladex.eagle.websuite;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * The order form "order": lines of products with their prices; Send converts the order to EDI.
 * Its files (config, products, stylesheet, format description) are in websuite/ below EAGLE_HOME.
 */
public class OrderForm {

	public static final String DIRECTORY = "websuite/";

	public static WebSuiteData create( String language ) throws IOException {
		Properties config = new Properties();
		FileInputStream in = new FileInputStream( DIRECTORY + "order.properties" );
		config.load( in );
		in.close();
		WebSuiteData webSuite = new WebSuiteData( "order", language, config );

		FormElementGroup lines = new FormElementGroup( "line" );
		ElementSelection product = new ElementSelection( "product",
			new ProductList( DIRECTORY + "products.txt" ), "(choose a product)" );
		product.setAutoUpdate( true );
		FormElement price = new FormElement( "price", "" ) {
			public String getHtmlSequence( int index ) {
				return ( this.getValue( index ) );
			}
		};
		price.setDepency( new DepencyProductPrice( product, (ProductList) product.source ) );
		price.setRequestWithValue( false );
		lines.addElement( product );
		lines.addElement( price );
		webSuite.addGroup( lines );

		FormElementGroup buttons = new FormElementGroup( "buttons" );
		buttons.addElement( new ElementSubmit( "addline", "Add line", new ActionAddLine( lines ) ) );
		buttons.addElement( new ElementSubmit( "send", "Send order", new ActionSendEDI() ) );
		webSuite.addGroup( buttons );
		return ( webSuite );
	}
}
