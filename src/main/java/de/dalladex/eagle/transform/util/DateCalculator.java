package de.dalladex.eagle.transform.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateCalculator
{

    /**Creates a new instance of DateCalculator*/
    public DateCalculator( )
    {
    }

    
    /**Add a given number of days to startDate*/
    public String addDays( String startDate, String dateFormat, Double inc )
    {
        // Input and output share one pattern.
        return( this.addDaysFormatted( startDate, dateFormat, inc, dateFormat ));
    }
    

    /**Add a given number of days to startDate*/
    public String addDaysFormatted( String startDate, String inDateFormat, Double inc, String outDateFormat )
    {
	Date date = null;
	// SimpleDateFormat is lenient by default, so "20000231" with yyyyMMdd parses as 2 March.
	// Unparseable input prints the error and returns "".
	SimpleDateFormat formatter = new SimpleDateFormat( inDateFormat );
        try{
            date =  formatter.parse( startDate );
        }catch( ParseException e ){
            System.out.println( "addDays or addDaysFormatted: Error parsing given date \"" + startDate + "\"." );
            System.out.println( e.getLocalizedMessage() );
            return( "" );
        }
        // The cast requires the default locale to give a GregorianCalendar.
        GregorianCalendar outDate = (GregorianCalendar) Calendar.getInstance( Locale.getDefault() );
        outDate.setTime( date);
        // inc is truncated to whole days; a negative inc goes back. Month and year rollover are
        // handled by add.
        outDate.add(Calendar.DATE, inc.intValue()); 
      	formatter.applyPattern( outDateFormat );
        return( formatter.format( outDate.getTime()) );
    }

    /**Get the begin of week of the date handed over*/
    public String getBeginOfWeekFormatted( String startDate, String inDateFormat, String outDateFormat )
    {
	Date date = null;
	SimpleDateFormat formatter = new SimpleDateFormat( inDateFormat );
        try{
            date =  formatter.parse( startDate );
        }catch( ParseException e ){
            System.out.println( "getBeginOfWeek or getBeginOfWeekFormatted: Error parsing given date \"" + startDate + "\"." );
            System.out.println( e.getLocalizedMessage() );
            return( "" );
        }
        GregorianCalendar outDate = (GregorianCalendar) Calendar.getInstance( Locale.getDefault() );
        outDate.setTime( date );
	int currentDay = outDate.get( java.util.Calendar.DAY_OF_WEEK );	//get the current day in the week
	// DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7 and MONDAY is 2. Saturday gives -5, the
	// Monday before, while Sunday gives +1, the Monday after.
	int offset = (Calendar.MONDAY - currentDay);	//calculated offset to the begin of the week
        outDate.add( Calendar.DAY_OF_WEEK, offset ); //change the date to the begin of the current week
      	formatter.applyPattern( outDateFormat );
        return( formatter.format( outDate.getTime()) );
    }


    /**Get the begin of week of the date handed over*/
    public String getBeginOfWeek( String startDate, String dateFormat )
    {
        return( this.getBeginOfWeekFormatted( startDate, dateFormat, dateFormat ));
    }
    

    /**Get the end of week of the date handed over*/
    public String getEndOfWeekFormatted( String startDate, String inDateFormat, String outDateFormat )
    {
	Date date = null;
	SimpleDateFormat formatter = new SimpleDateFormat( inDateFormat );
        try{
            date =  formatter.parse( startDate );
        }catch( ParseException e ){
            System.out.println( "getEndOfWeek or getEndOfWeekFormatted: Error parsing given date \"" + startDate + "\"." );
            System.out.println( e.getLocalizedMessage() );
            return( "" );
        }
        GregorianCalendar outDate = (GregorianCalendar) Calendar.getInstance( Locale.getDefault() );
        outDate.setTime( date );
	int currentDay = outDate.get( java.util.Calendar.DAY_OF_WEEK );	//get the current day in the week
	// FRIDAY is 6, so Saturday gives -1, the Friday before, and Sunday gives +5, the Friday after;
	// this pairs with the begin-of-week result.
	int offset = (Calendar.FRIDAY - currentDay);	//calculated offset to the end of the week
        outDate.add( Calendar.DAY_OF_WEEK, offset ); //change the date to the end of the current week
      	formatter.applyPattern( outDateFormat );
        return( formatter.format( outDate.getTime()) );
    }


    /**Get the end of week of the date handed over*/
    public String getEndOfWeek( String startDate, String dateFormat )
    {
        return( this.getEndOfWeekFormatted( startDate, dateFormat, dateFormat ));
    }
    

    /**Get the begin of the month of the date handed over*/
    public String getBeginOfMonthFormatted( String startDate, String inDateFormat, String outDateFormat )
    {
	Date date = null;
	SimpleDateFormat formatter = new SimpleDateFormat( inDateFormat );
        try{
            date =  formatter.parse( startDate );
        }catch( ParseException e ){
            System.out.println( "getBeginOfMonth or getBeginOfMonthFormatted: Error parsing given date \"" + startDate + "\"." );
            System.out.println( e.getLocalizedMessage() );
            return( "" );
        }
        GregorianCalendar outDate = (GregorianCalendar) Calendar.getInstance( Locale.getDefault() );
        outDate.setTime( date );
	// The time of day from the parsed input is kept; only the day changes.
	outDate.set( Calendar.DAY_OF_MONTH, 1 );
      	formatter.applyPattern( outDateFormat );
        return( formatter.format( outDate.getTime() ) );
    }


    /**Get the begin of the month of the date handed over*/
    public String getBeginOfMonth( String startDate, String dateFormat )
    {
        return( this.getBeginOfMonthFormatted( startDate, dateFormat, dateFormat ));
    }
    
    
    /**Get the end of the month of the date handed over*/
    public String getEndOfMonthFormatted( String startDate, String inDateFormat, String outDateFormat )
    {
	Date date = null;
	SimpleDateFormat formatter = new SimpleDateFormat( inDateFormat );
        try{
            date =  formatter.parse( startDate );
        }catch( ParseException e ){
            System.out.println( "getEndOfMonth or getEndOfMonthFormatted: Error parsing given date \"" + startDate + "\"." );
            System.out.println( e.getLocalizedMessage() );
            return( "" );
        }
        GregorianCalendar outDate = (GregorianCalendar) Calendar.getInstance( Locale.getDefault() );
        outDate.setTime( date );
	// The order matters: next month, then its 1st, then one day back. 20000217 goes to 17 March,
	// then 1 March, then 29 February, printed "29.02.2000" by main.
	outDate.add( Calendar.MONTH, 1 );
	outDate.set( Calendar.DAY_OF_MONTH, 1 );
	outDate.add( Calendar.DAY_OF_MONTH, -1 );
      	formatter.applyPattern( outDateFormat );
        return( formatter.format( outDate.getTime() ) );
    }


    /**Get the end of the month of the date handed over*/
    public String getEndOfMonth( String startDate, String dateFormat )
    {
        return( this.getEndOfMonthFormatted( startDate, dateFormat, dateFormat ));
    }
	
    
    public static void main(String[] args) {
        DateCalculator dateCalculator = new DateCalculator();
        System.out.println( dateCalculator.getEndOfMonthFormatted( "20000217", "yyyyMMdd", "dd.MM.yyyy" ));
    }
}
