package de.dalladex.eagle.clientserver;

import de.dalladex.eagle.ErrorObject;

import java.io.Serializable;
import java.util.ArrayList;

/**The class that defines the command object for http transfer to the eagle server
 * for further client-server communication.
 * That class contains some methods to easily create command objects.
 *
 */
public class CommandObjectHttp extends CommandObject implements Serializable{

    /**Remote url of the http task*/
    protected String remoteURL = null;

    /**received data after accessing the url*/
    protected byte[] receivedData = null;

    /**Creates new CommandObject for http receive
     *@param remoteURL Remote url string for the call
     */
    public CommandObjectHttp(String remoteURL){
        // Null log and error object are replaced with fresh ones by the base constructor.
        this(remoteURL, null, null);
    }

    /**Creates new CommandObject for http receive
     *@param remoteURL Remote url string for the call
     *@param errorObject error object used to pass cross component error informations on the server side
     *@param log protocoll on the server side (e.g. a launcher writes in it before logging to the result file)
     */
    public CommandObjectHttp(String remoteURL, ArrayList log, ErrorObject errorObject){
        super(log, errorObject);
        this.remoteURL = remoteURL;
    }

    /**Returns the http url
     */
    public String getRemoteURL(){
        return(this.remoteURL);
    }

    /**Clears the request data (the big one :-) )
     */
    public void clearClientData(){
        // After clearing, getRemoteURL() returns null, while received data is kept.
        this.remoteURL = null;
    }

    /**Returns the data received during http receive
     */
    public byte[] getReceivedData(){
        return(this.receivedData);
    }

    /**
     * Sets the data received during http receive
     */
    public void setReceivedData(byte[] receivedData) {
        this.receivedData = receivedData;
    }

    /**Returns the command type of that object
     */
    public int getCommandType() {
        return (CommandConstants.COMMAND_HTTP_RECEIVE);
    }

    /** Returns the request text (identifier of the entry in a log file)
     */
    public String getRequestText(){
        return("Receive HTTP data");
    }
}
