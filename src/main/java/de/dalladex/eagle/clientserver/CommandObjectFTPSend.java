package de.dalladex.eagle.clientserver;

import de.dalladex.eagle.ErrorObject;
import de.dalladex.eagle.ftp.FTPObject;
import de.dalladex.util.ArrayListOutputStream;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

/**The class that defines the command object for ftp transfer
 * for further client-server communication.
 * That class contains some methods to easily create command objects.
 *
 *
 */
public class CommandObjectFTPSend extends CommandObjectFTP implements Serializable{
    /**Creates new CommandObject for an ftp transfer
     *@param ftpObject FTP object of the command
     */
    public CommandObjectFTPSend(FTPObject ftpObject){
        this(ftpObject, null, null);
    }

    /**Creates new CommandObject for an ftp transfer
     *@param ftpObject FTP object of the command
     *@param errorObject error object used to pass cross component error informations on the server side
     *@param log protocoll on the server side (e.g. a launcher writes in it before logging to the result file)
     */
    public CommandObjectFTPSend(FTPObject ftpObject, ArrayList log, ErrorObject errorObject){
        super(ftpObject, log, errorObject);
        try{
            // ftpObject must be non-null here; a null one throws NullPointerException, which the
            // IOException handler does not catch.
            this.sendData = this.getFileContentsByte(ftpObject.localFile);
        }catch(IOException e){
            // A read failure is logged and counted, and sendData stays null.
            LogPrintStream out = new LogPrintStream(new ArrayListOutputStream(this.logList));
            out.println(e);
            this.errorObject.incErrors();
        }
    }

    /**Returns the command type of that object
     */
    public int getCommandType() {
        return (CommandConstants.COMMAND_FTP_SEND);
    }

    /**Returns the request text (identifier of the entry in a log file)
     */
    public String getRequestText(){
        return("Send FTP data");
    }

}
