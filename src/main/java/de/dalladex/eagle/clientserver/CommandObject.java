package de.dalladex.eagle.clientserver;

import de.dalladex.eagle.ErrorObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Date;

/**The abstract class that defines the fundamental attributes of the cms
 * command object for further client-server communication.
 * That class contains some methods to easily create command objects.
 *
 */
public abstract class CommandObject implements Serializable {
    /**general information listed in derived objects*/
    protected String clientOS = "unknown", userName = "unknown", clientName = "unknown",
            clientAddress = "unknown";
    /**log container used by the launcher to write some information in the result file*/
    protected ArrayList logList = null;
    /**describes the quality of the data*/
    protected ErrorObject errorObject = null;
    /**an exception nested into the command*/
    protected Exception nestedException = null;
    /**Base mode for conversions using a script, using the webinterface ...*/
    protected int mode = CommandConstants.MODE_SCRIPT;

    /**Creates new CommandObject, adds informations about the client os and user
     *@param errorObject error object used to pass cross component error informations on
     *the server side
     *@param log protocoll on the server side (e.g. a launcher writes in it before logging to the result file)
     */
    public CommandObject(ArrayList log, ErrorObject errorObject) {
        // A null log or error object is replaced by a fresh one, so logList and errorObject are
        // never null after construction and subclasses may use them freely.
        if (log == null){
            this.logList = new ArrayList();
        }else{
            this.logList = log;
        }
        if (errorObject == null){
            this.errorObject = new ErrorObject();
        }else{
            this.errorObject = errorObject;
        }
        // Host, user and OS lookups may fail; on failure the fields keep the value "unknown", and
        // any lookup that already succeeded keeps its value.
        try {
            InetAddress address = InetAddress.getLocalHost();
            this.clientAddress = address.getHostAddress();
            this.clientName = address.getHostName();
            this.userName = System.getProperty("user.name");
            clientOS = (new StringBuffer()).append(System.getProperty("os.name")).append(" ").append(System.getProperty("os.version")).toString();
        } catch (Exception e) { //make sure the command creation is allways possible, even on security errors
            System.out.println(e);
        }
        // This runs from the base constructor before subclass fields are set, so getRequestText()
        // overrides must return a constant and must not read subclass state.
        logList.add((new StringBuffer()).append("[").append((new Date()).toGMTString()).append("] ").append(this.getRequestText()).toString());
    }

    /**Returns the ip address of the client*/
    public String getClientAddress(){
        return(this.clientAddress);
    }

    /**Returns the client name*/
    public String getClientName(){
        return(this.clientName);
    }

    /**Returns the username of the client*/
    public String getUserName(){
        return(this.userName);
    }

    /**Returns the OS where the user is working*/
    public String getOSName(){
        return(this.clientOS);
    }

    /**Returns a character field containing all characters of a file
     *@param name Name of the file
     *@throws FileNotFoundException File not found.
     *@throws IOException Something wrong happened when reading.
     */
    public char[] getFileContentsChar(String name)
    throws FileNotFoundException, IOException {
        // The buffer is sized from the file length in bytes; multi-byte text decodes to fewer
        // characters, so only the characters read are returned. Files over 2 GB overflow the int
        // cast.
        File tmp = new File(name);
        FileInputStream fis = new FileInputStream(tmp);
        InputStreamReader reader = new InputStreamReader(fis);
        int fileLength = (int) tmp.length();
        char[] fileBuffer = new char[fileLength];
        // A single read call is made. The stream is closed only if reading returns normally.
        int length = reader.read(fileBuffer, 0, fileLength);
        reader.close();
        return (new String(fileBuffer, 0, length).toCharArray());
    }

    /**Returns a byte field containing all bytes of a file
     *@param name Name of the file
     *@throws FileNotFoundException File not found.
     *@throws IOException Something wrong happened when reading.
     */
    public byte[] getFileContentsByte(String name)
    throws FileNotFoundException, IOException {
        // The buffer length comes from File.length() cast to int, so a file of 0 bytes gives an
        // empty array. A missing file throws FileNotFoundException before the buffer is created.
        File tmp = new File(name);
        FileInputStream fis = new FileInputStream(tmp);
        int fileLength = (int) tmp.length();
        byte[] fileBuffer = new byte[fileLength];
        // A single read call is made and its return count is ignored. On an exception the stream
        // is left open.
        fis.read(fileBuffer, 0, fileLength);
        fis.close();
        return (fileBuffer);
    }

    /**Returns the response object included in that request on the server
     *@return Error message and quality flags of the data
     */
    public ErrorObject getErrorObject() {
        return (this.errorObject);
    }

    /**Returns the log, should be written on the client to the result file
     */
    public ArrayList getLog() {
        return (this.logList);
    }

    /**Returns the command type of that object
     */
    public abstract int getCommandType();

    /**Returns the request text (identifier of the entry in a log file)
     */
    public abstract String getRequestText();

   /**Clears the request data (the big one :-) )
     */
    public abstract void clearClientData();

    /**Returns a nested exception (delivers the information "e" from the
     *catch(Exception e) clause on the server)
     */
    public Exception getNestedException(){
        return(this.nestedException);
    }

    /**Sets a nested exception (Passes the information "e" from the
     *catch(Exception e) clause on the server to the client)
     */
    public void setNestedException(Exception nestedException){
        this.nestedException = nestedException;
    }

}
