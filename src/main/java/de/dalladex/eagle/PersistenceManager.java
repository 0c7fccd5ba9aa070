package de.dalladex.eagle;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

/**
 * Keeps Swing component state between runs in one serialized map, keyed by the registered type
 * name followed by the component's array index.
 */
public class PersistenceManager
{
    /**Local data pool*/
    protected HashMap hashMap = null;

    /**Name of the actual observed class*/
    protected String                      actualClass = null;
    /**Filled component array of the current observed class*/
    protected JComponent[]          arrayComponent = null;

    /**Creates a new persistence manager and loads the stored data*/
    public PersistenceManager()
    {
        // The map is read once, here; a missing or unreadable file leaves an empty map, so the
        // first run starts with no stored values.
        this.hashMap = this.loadPersistentObject();
    }

    /**Registers the component set and fills in all data into this components*/
    public void register( final String serverType, final JComponent[] component )
    {
        // Only one component set is tracked at a time, so a later register call replaces the set
        // that unregister would otherwise save.
        this.actualClass = serverType;
        this.arrayComponent = component;
        for( int i = 0; i < component.length; i++ )
        {
            // Keys are the type name plus the index, e.g. "ftp" and index 2 give "ftp2", so
            // reordering the array maps stored values onto other components.
            if( this.hashMap.containsKey( serverType + i ) )
            {
                // JComboBox is tested first; it is neither a JTextComponent nor an AbstractButton,
                // so moving the branches does not change the result.
                if( component[ i ] instanceof JComboBox )
                {
                    this.fillInPersistentData( serverType + i, (JComboBox)component[ i ] );
                }
                else if( component[ i ] instanceof JTextComponent )
                {
                    this.fillInPersistentData( serverType + i, (JTextComponent)component[ i ] );
                }
                else if( component[ i ] instanceof AbstractButton )
                {
                    this.fillInPersistentData( serverType + i, (AbstractButton)component[ i ] );
                }
                else
                {
                    System.out.println( "Warning (PersistenceManager): " );
                    System.out.println( "The component type" + component[ i ].getClass().getName() + " is not supported." );
                }
            }
        }
    }

    /**Unregisters the current component set and collects all data in the registered component set*/
    public void unregister()
    {
        // Calling this without a prior register, or twice in a row, does nothing.
        if( this.arrayComponent == null )
        {
            return;
        }
        for( int i = 0; i < this.arrayComponent.length; i++ )
        {
            if( this.arrayComponent[ i ] instanceof JComboBox )
            {
                // Values are saved for every component whether or not a key existed, so components
                // shown for the first time get stored too.
                this.saveActualData( this.actualClass + i, (JComboBox)this.arrayComponent[ i ] );
            }
            else if( this.arrayComponent[ i ] instanceof JTextComponent )
            {
                this.saveActualData( this.actualClass + i, (JTextComponent)this.arrayComponent[ i ] );
            }
            else if( this.arrayComponent[ i ] instanceof AbstractButton )
            {
                this.saveActualData( this.actualClass + i, (AbstractButton)this.arrayComponent[ i ] );
            }
            else
            {
                System.out.println( "Warning (PersistenceManager): " );
                System.out.println( "The component type" + this.arrayComponent[ i ].getClass().getName() + " is not supported." );
            }
        }
        // Clearing the array makes a second unregister a no-op and stops it from saving stale
        // components.
        this.arrayComponent = null;
    }

    /**Save the persistent data object*/
    public void writePersistentObject()
    {
        // Values reach the file only when this method runs; unregister changes just the map in
        // memory.
        try
        {
            // The file name is relative, so it resolves against the working directory of the
            // process.
            ObjectOutputStream oos = new ObjectOutputStream(
                                         new FileOutputStream( "eagle.persistent" ) );
            oos.writeObject( this.hashMap );
            oos.flush();
            oos.close();
        }
        catch( Exception e )
        {
            // Write failures are only printed, so stored values can be lost with no further signal
            // to the caller.
            System.out.println( "Warning: " + e.getMessage() );
        }
    }

    /**Loads the persistent data object*/
    protected HashMap loadPersistentObject()
    {
        try
        {
            ObjectInputStream ois = new ObjectInputStream(
                                        new FileInputStream( "eagle.persistent" ) );
            // Any object in the file is accepted as long as it is a HashMap; a value of another
            // type fails later at the cast in fillInPersistentData.
            HashMap hashMap = (HashMap)ois.readObject();
            return( hashMap );
        }
        catch( Exception e )
        {
            // Any failure, including a missing file or a bad class, yields an empty map.
            return( new HashMap() );
        }
    }

    /**Extracts the data of a JComboBox*/
    protected void saveActualData( final String identifier, final JComboBox component )
    {
        // The stored list puts the selected item first, then the rest in their order; e.g. items
        // A,B,C with B selected give [B,A,C].
        ArrayList arrayList = new ArrayList( component.getItemCount() );
        if( component.getItemCount() != 0 )
        {
            Object actual = component.getSelectedItem();
            arrayList.add( actual );
            for( int i = 0; i < component.getItemCount(); i++ )
            {
                // Items equal to the selected one are left out, so duplicates of it are dropped; a
                // null item makes this call throw.
                if( !component.getItemAt( i ).equals( actual ) )
                {
                    arrayList.add( component.getItemAt( i ) );
                }
            }
        }
        this.hashMap.put( identifier, arrayList );
    }

    /**Extracts the data of a JTextComponent*/
    protected void saveActualData( final String identifier, final JTextComponent component )
    {
        // The text is stored even when it is empty, but an empty text is not restored.
        this.hashMap.put( identifier, component.getText() );
    }

    /**Extracts the data of an AbstractButton*/
    protected void saveActualData( final String identifier, final AbstractButton component )
    {
        this.hashMap.put( identifier, new Boolean( component.isSelected() ) );
    }

    /**Fills in data into the JComboBox*/
    protected void fillInPersistentData( final String identifier, final JComboBox component )
    {
        //a list of the stored items, the selected one first
        ArrayList arrayList = (ArrayList)this.hashMap.get( identifier );
        // Stored items are added to whatever the combo box already holds, skipping items it
        // already contains.
        if( (arrayList != null) && (arrayList.size() > 0) )
        {
            for( int i = 0; i < arrayList.size(); i++ )
            {
                if( !this.containsItem( component, arrayList.get( i ) ) )
                {
                    component.addItem( arrayList.get( i ) );
                }
            }
            // The first element is the item that was selected when saved.
            component.setSelectedItem( arrayList.get( 0 ) );
        }
    }

    /**Tells whether the JComboBox already holds an equal item*/
    private boolean containsItem( final JComboBox component, final Object item )
    {
        for( int i = 0; i < component.getItemCount(); i++ )
        {
            Object existing = component.getItemAt( i );
            if( (item == null) ? (existing == null) : item.equals( existing ) )
            {
                return( true );
            }
        }
        return( false );
    }

    /**Fills in data in the JTextComponent*/
    protected void fillInPersistentData( final String identifier, final JTextComponent component )
    {
        String text = (String)this.hashMap.get( identifier );
        // An empty stored text leaves the component's current text as it is.
        if( (text != null) && (text.length() > 0) )
        {
            component.setText( text );
        }
    }

    /**Fills in data into the AbstractButton*/
    protected void fillInPersistentData( final String identifier, final AbstractButton component )
    {
        Boolean checkState = (Boolean)this.hashMap.get( identifier );
        // A missing key leaves the button's current state unchanged.
        if( checkState != null )
        {
            component.setSelected( checkState.booleanValue() );
        }
    }
}
