package de.dalladex.eagle.websuite;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * The order form "order": lines of products with their prices, quantities and amounts, the sum,
 * tax and total, the buyer's mail address and the delivery date; Refresh computes the values
 * again, Send converts the order to EDI. Its files (config, products, stylesheet, format
 * description) are in websuite/ below EAGLE_HOME.
 */
public class OrderForm {

	public static final String DIRECTORY = "websuite/";

	public static WebSuiteData create( String language ) throws IOException {
		Properties config = new Properties();
		// The relative path is resolved against the process's working directory.
		FileInputStream in = new FileInputStream( DIRECTORY + "order.properties" );
		config.load( in );
		in.close();
		WebSuiteData webSuite = new WebSuiteData( "order", language, config );

		// The leading space separates the number from the currency, e.g. "12.50" followed by " X"
		// renders as "12.50 X".
		String currency = " " + WebSuiteProperties.getCurrency();

		FormElementGroup lines = new FormElementGroup( "line" );
		ElementSelection product = new ElementSelection( "product",
			new ProductList( DIRECTORY + "products.txt" ), "(choose a product)" );
		product.setAutoUpdate( true );
		// The price dependency reads the chosen product and its list. product must therefore be
		// built first.
		FormElement price = computed( "price", "", new DepencyProductPrice( product, (ProductList) product.source ), currency );
		ElementText quantity = new ElementText( "quantity", "Quantity" );
		// amount is derived from quantity and price of the same row. The stored values of amount
		// are never read.
		FormElement amount = computed( "amount", "", new DepencyMultiplication( quantity, price ), currency );
		lines.addElement( product );
		lines.addElement( price );
		lines.addElement( quantity );
		lines.addElement( amount );
		webSuite.addGroup( lines );

		FormElementGroup totals = new FormElementGroup( "totals" );
		// sum depends on amount, which lives in the lines group. totals has one row, so sum is
		// rendered and written for row 0 only.
		FormElement sum = computed( "sum", "Sum ", new DepencyRowSum( amount ), currency );
		FormElement taxRate = computed( "taxrate", "", null, "" );
		// The dependency is null, so this stored value in row 0 is what getValue returns. The
		// element is hidden but still goes into the XML, because outputXML stays true.
		taxRate.setValue( 0, WebSuiteProperties.getTaxValue() );
		taxRate.setVisibility( false );
		totals.addElement( sum );
		totals.addElement( taxRate );
		// The label takes the rate as read now, when the form is created. Later changes to taxRate
		// do not alter the label text.
		totals.addElement( computed( "tax", "Tax " + taxRate.getValue() + " % ", new DepencyPercent( sum, taxRate ), currency ) );
		totals.addElement( computed( "total", "Total ", new DepencyAddPercent( sum, taxRate ), currency ) );
		webSuite.addGroup( totals );

		FormElementGroup buyer = new FormElementGroup( "buyer" );
		ElementText mail = new ElementText( "mail", "Mail address" );
		mail.addCondition( new ConditionMail( "Please enter a mail address." ) );
		ElementText date = new ElementText( "date", "Delivery date (yyyy-mm-dd)" );
		date.addCondition( new ConditionDate( "Please enter a date as yyyy-mm-dd." ) );
		buyer.addElement( mail );
		buyer.addElement( date );
		webSuite.addGroup( buyer );

		FormElementGroup buttons = new FormElementGroup( "buttons" );
		// The action gets the same lines group so that it can add rows to it.
		buttons.addElement( new ElementSubmit( "addline", "Add line", new ActionAddLine( lines ) ) );
		buttons.addElement( new ElementSubmit( "refresh", "Refresh", new ActionRefresh() ) );
		buttons.addElement( new ElementSubmit( "send", "Send order", new ActionSendEDI() ) );
		webSuite.addGroup( buttons );
		return ( webSuite );
	}

	/**
	 * An element that shows its label, its value (computed by its dependency, where it has one)
	 * and the currency; the request sends no value for it.
	 */
	protected static FormElement computed( String name, final String label, FormElementDepency depency, final String currency ) {
		// label and currency are final because the anonymous subclass captures them.
		FormElement element = new FormElement( name, "" ) {
			public String getHtmlSequence( int index ) {
				return ( label + this.getValue( index ) + currency );
			}
		};
		element.setDepency( depency );
		// Posted values are ignored, so a request cannot overwrite a computed value.
		element.setRequestWithValue( false );
		return ( element );
	}
}
