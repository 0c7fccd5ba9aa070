package de.dalladex.eagle.mail;

import java.util.Date;

import javax.mail.Address;
import javax.mail.Flags;
import javax.mail.Message;
import javax.swing.ImageIcon;
import javax.swing.table.AbstractTableModel;

/**
 * The messages of a mailbox, one a row. Columns: encryption icon, sender, date, subject,
 * attachments, delete. The column names are the passed header texts. Setting the delete column
 * sets the DELETED flag of the message.
 */
public class MailboxTableModel extends AbstractTableModel
{
	protected final ImageIcon ICON_ENCRYPTED = new ImageIcon( getClass().getResource( "/de/dalladex/eagle/security/key16x16.gif" ) );
	/**
	 * Index matches the columns filled in setData. header must have exactly these six entries, in
	 * this order.
	 */
	protected final Class[] COLUMN_CLASSES = new Class[]{ ImageIcon.class, String.class, Date.class, String.class, Integer.class, Boolean.class };
	protected Message[] messages = null;
	protected String[] header = null;
	/** row-major: data[row][col] */
	protected Object[][] data = null;

	public MailboxTableModel( Message[] messages, String[] header, boolean[] encrypted )
	{
		this.header = header;
		this.setData( messages, encrypted );
	}

	public Message[] getMessages()
	{
		return ( this.messages );
	}

	/** passes a new data set to the underlying model */
	public void passNewData( Message[] messages, boolean[] encrypted )
	{
		this.setData( messages, encrypted );
		// Tells the table that row count and all cells changed.
		this.fireTableDataChanged();
	}

	/** reads the shown values of the messages once */
	protected void setData( Message[] messages, boolean[] encrypted )
	{
		MailUtil mailUtil = new MailUtil();
		this.messages = messages;
		// encrypted must be at least as long as messages.
		this.data = new Object[ messages.length ][ this.header.length ];
		for( int row = 0; row < messages.length; row++ )
		{
			this.data[ row ][ 0 ] = encrypted[ row ] ? this.ICON_ENCRYPTED : null;
			// Per row: if reading a message fails, that row keeps null in the cells not yet set
			// and the other rows still fill.
			try
			{
				Address[] from = messages[ row ].getFrom();
				// A mail without From shows "".
				this.data[ row ][ 1 ] = from != null && from.length > 0 ? from[ 0 ].toString() : "";
				this.data[ row ][ 2 ] = messages[ row ].getSentDate();
				this.data[ row ][ 3 ] = messages[ row ].getSubject();
				this.data[ row ][ 4 ] = Integer.valueOf( mailUtil.getAttachmentCount( messages[ row ] ) );
				this.data[ row ][ 5 ] = Boolean.valueOf( messages[ row ].isSet( Flags.Flag.DELETED ) );
			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
		}
	}

	public int getRowCount()
	{
		return ( this.data.length );
	}

	public int getColumnCount()
	{
		return ( this.header.length );
	}

	public Object getValueAt( int row, int col )
	{
		// Returns the values cached by setData. Later changes to a message show only after
		// passNewData.
		return ( this.data[ row ][ col ] );
	}

	public String getColumnName( int col )
	{
		return ( this.header[ col ] );
	}

	public Class getColumnClass( int col )
	{
		return ( this.COLUMN_CLASSES[ col ] );
	}

	/** only the delete column is editable */
	public boolean isCellEditable( int row, int col )
	{
		// Only the delete column is editable, so setValueAt only receives a Boolean for column 5.
		return ( col == 5 );
	}

	public void setValueAt( Object value, int row, int col )
	{
		try
		{
			// The flag is set first. If that throws, the cell keeps its old value and stays in
			// step with the message.
			this.messages[ row ].setFlag( Flags.Flag.DELETED, ( (Boolean)value ).booleanValue() );
			this.data[ row ][ col ] = value;
			this.fireTableCellUpdated( row, col );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}
}
