package de.dalladex.eagle.websuite;

import java.util.Properties;

/** Returns the value for an product id in the declared ProductList */
public class DepencyProductPrice implements FormElementDepency {
	private FormElement elem = null;
	private ProductList list = null;

/**
 Gets the value for an product id in the declared ProductList
 @param elem  Field that contains the product id
 @param list Product list
 */
	public DepencyProductPrice( FormElement elem, ProductList list) {
		this.elem = elem;
		this.list = list;
	}

/** Searches the product id on the declared list and returns the corresponding value
 @param index Index that is actually rendered
 */
	public String getValue( int index) {
		String id = elem.getValue( index);
        try {
		// hash maps a product id to its position in list. An unknown id yields null, and unboxing
		// it throws the exception caught below. A product without a "price" property returns null,
		// not "".
		int i = (Integer)list.hash.get( id);
		return( ((Properties)list.list.get( i)).getProperty("price"));
        }
        catch( NullPointerException e ) {
            return( "");
        }
    }
}
