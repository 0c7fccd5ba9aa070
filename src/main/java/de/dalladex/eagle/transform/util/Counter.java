package de.dalladex.eagle.transform.util;

import java.util.HashMap;

/**Provides services for counting elements, e.g. positions in a sales order*/
public class Counter {
        
	/**
	 * Key used by every overload that takes no counter name.
	 */
	protected final String DEFAULT_COUNTER = "__DEFAULT_COUNTER__";
    protected HashMap hashMap = null;

    /**
     * Defaults are step 1, length 1 and fill char '0', so an unpadded counter counts 0, 1, 2, ...
     */
    public class CounterObject{
        protected int value = 0;
        protected int step = 1;
        protected int length = 1;
        protected char fillChar = '0';
    }

    /** Creates a new instance of Counter */
    public Counter() {
		this.hashMap = new HashMap();
            // The default counter always exists, so the unnamed nextValue works without setup and
            // first returns "0".
            this.setParameter( new Double ( 0 ) );
    }

	/**Initialize the default counter*/
    public String setParameter( Double startValue) {
		// Returns "" so a call from an xsl:value-of adds nothing to the output.
		return( setParameter( DEFAULT_COUNTER, startValue ));
    }

	/**Initialise a named counter*/
    public String setParameter( String counterName, Double startValue) {
        CounterObject counterObject = new CounterObject();
        // The stored value is the start minus the step, so the first nextValue returns exactly the
        // start. With start 5 and step 12 it stores -7.
        counterObject.value = startValue.intValue() - counterObject.step;
        this.hashMap.put(counterName, counterObject);
        return( "" );
    }

	/**Initialize the default counter*/
    public String setParameter( Double startValue, Double step) {
		return( setParameter( DEFAULT_COUNTER, startValue, step ));
	}

	/**Initialize a named counter*/
    public String setParameter( String counterName, Double startValue, Double step) {
        CounterObject counterObject = new CounterObject();
        // intValue truncates toward zero, so a step of 2.9 counts by 2.
        counterObject.step = step.intValue();
        counterObject.value = startValue.intValue() - step.intValue();
        this.hashMap.put(counterName, counterObject);
        return( "" );
    }

	/**Initialize the default counter*/
    public String setParameter( Double startValue, Double step, Double length) {
		return( setParameter( DEFAULT_COUNTER, startValue, step, length ));
    }

	/**Initialize a named counter*/
    public String setParameter( String counterName, Double startValue, Double step, Double length) {
        CounterObject counterObject = new CounterObject();
        counterObject.step = step.intValue();
        counterObject.value = startValue.intValue() - step.intValue();
        counterObject.length = length.intValue();
        this.hashMap.put(counterName, counterObject);
        return( "" );
    }

	/**Initialize the default counter*/
    public String setParameter( Double startValue, Double step, Double length, Character fillChar ) {
		return( setParameter( DEFAULT_COUNTER, startValue, step, length, fillChar ));
	}

	/**Initialize a named counter*/
    public String setParameter( String counterName, Double startValue, Double step, Double length, Character fillChar ) {
        CounterObject counterObject = new CounterObject();
        counterObject.step = step.intValue();
        counterObject.value = startValue.intValue() - step.intValue();
        counterObject.length = length.intValue();
        counterObject.fillChar = fillChar.charValue();
        this.hashMap.put(counterName, counterObject);
        return( "" );
    }

	/**return the next value set for the default counter*/
    public String nextValue( ) {
		return( nextValue( DEFAULT_COUNTER) );
    }

	/**return the next value set for a named counter*/
    public String nextValue( String counterName) {
        // The counter name must have been set before; otherwise the lookup gives null and the
        // increment throws NullPointerException.
        CounterObject counterObject = (CounterObject)this.hashMap.get(counterName);

        counterObject.value += counterObject.step;		//increment counter

		//pad with the fill char up to the counter length, if necessary
        String outString = counterObject.value + "";
        // Left-pads up to length and never truncates. In main, start 5, step 12 and length 3 print
        // "005", "017", "029".
        while( outString.length() < counterObject.length ){
            outString = counterObject.fillChar + outString;
        }
        return( outString );
    }

	/**return the current value set for the default counter*/
	public String getValue( ){
		return( getValue( DEFAULT_COUNTER ) );
	}

	/**return the current value set for a named counter*/
	public String getValue( String counterName ){
        // Returns the unpadded value; before the first nextValue this is start minus step.
        CounterObject counterObject = (CounterObject)this.hashMap.get(counterName);
		return( counterObject.value + "" );
	}

    public static void main(String[] args) {
        Counter counter = new Counter();
        counter.setParameter( new Double( 5 ), new Double( 12 ), new Double( 3 ) );
        System.out.println( counter.nextValue() );
        System.out.println( counter.nextValue() );
        System.out.println( counter.nextValue() );
	}

}
