package de.dalladex.util.rmi;

import java.rmi.Naming;

import javax.swing.JFrame;

/** A wrapper class for a RMI sender. This class is important for us: If you're
 *  using this class to make your RMI communication, you'll not need to care
 *  if there is a running RMI server. This is very important if you want to
 *  run a RMI server and connect with one running instance to the server process.
 *  The client searches automatically for a running RMI server with this class
 * and can show you a dialog to ask what should be done if no server is running.
 *
 * @see de.dalladex.util.rmi.MecRemote
 */
public class RMISender 
{
    /** Host name to view by default */
    protected String host = null;
    
    /** Port to view by default */
    protected int port = -1;
    
    /** Service to view by default */
    protected String service = null;
    
    /** Our main frame to show the dialogs */
    protected JFrame parentFrame = null;

    /** If this is set to true all outputs are text typed only and there
     * will be no graphical dialog to connect ot the server
     */
    protected boolean textOnly = false;

    /** Creates new RMISender
     * @param parent The frame where the ClientStartConnect dialog should be centered to. Can be null if there is no frame
     */
    public RMISender(JFrame parent, String host, int port, String service)
    {
        this.host = host;
        this.port = port;
        this.service = service;        
        this.parentFrame = parent;
    }

    public void setTextOnly( boolean textOnly )
    {
        this.textOnly = textOnly;
    }

    public void setParentFrame( JFrame parentFrame )
    {
        this.parentFrame = parentFrame;
    }

    /**
     * Any exception from the lookup counts as no server. No dialog is shown here, whatever
     * textOnly is set to.
     */
    public boolean hostIsAlive()
    {
        try{
                Naming.lookup ("rmi://" + host + ":" + port 
                                + "/" + this.service);  
        }
        catch( Exception e )
        {
            System.out.println( "No running server detected on "+this.host );
            return( false ); 
        }
        return( true );
    }

    /**
     * Only host and port change. The service name is kept for later lookups.
     */
    public void setNewServer(String host, int port)
    {
        this.host = host;
        this.port = port;
    }

    public String getHost()
    {
        return( this.host );
    }

    public Object sendRequest(Object requestObject)
    {
        MecRemote request = null;
        boolean retry = true;
        // The loop ends when a lookup succeeds, when textOnly is set, or when the user cancels the
        // broken-connection dialog.
        while( retry )
        {
            try{
                    request = (MecRemote)Naming.lookup ("rmi://" + this.host + ":" + this.port 
                                                         + "/" + this.service);  
                    retry = false;
               }
            catch( Exception e )
            {
                    if( this.textOnly )
                    {
                         System.out.println( "Fatal: Unable to detect a running server on "+this.host );
                         retry = false;
                    }
                    else
                    {
                        // The dialog is modal, so show() blocks until the user decides. A new
                        // dialog is built and disposed of on each failed attempt.
                        ConnectionBrokenDialog dialog = new ConnectionBrokenDialog( this.parentFrame, this.host, this.port );
                        dialog.show();
                        retry = !dialog.isCanceled();
                        dialog.dispose();
                    }
            }
        }
        // If no lookup succeeded, request is still null. The exception this raises is caught
        // below, so the caller gets requestObject back.
        Object requestReturn = null;
        try{
                requestReturn = request.execute(requestObject);
        }
        catch( Exception e )
        {
          System.out.println("FATAL! Error on the server site: "+e );
          System.out.println("The request could NOT be executed on the server site!");
          // On any failure the unchanged request object is returned instead of null. Callers can
          // detect failure only by comparing identity with what they passed.
          return( requestObject );
        }
        return( requestReturn );
    }
}
