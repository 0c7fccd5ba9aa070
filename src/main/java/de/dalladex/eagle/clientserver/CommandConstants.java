package de.dalladex.eagle.clientserver;

/**Contains the definition of the command type the client wants to run on the server.
 *
 *
 */
public class CommandConstants {

    /**Convert EDI to XML*/
    public static final int COMMAND_EDI2XML = 1;
    /**Convert XML to XML*/
    public static final int COMMAND_XML2XML = 2;
    /**Convert XML to EDI*/
    public static final int COMMAND_XML2EDI = 3;
    /**Convert XML to FO*/
    public static final int COMMAND_FOP = 4;
    /**send email*/
    public static final int COMMAND_SEND_EMAIL = 5;
    /**request properties*/
    public static final int COMMAND_REQUEST_PROPERTIES = 6;
    /**set properties*/
    public static final int COMMAND_SET_PROPERTIES = 7;
    /**call the RFCConnector*/
    public static final int COMMAND_RFC = 8;
    /**FTP send data*/
    public static final int COMMAND_FTP_SEND = 9;
    /**FTP receive data*/
    public static final int COMMAND_FTP_RECEIVE = 10;
    /**HTTP receive data*/
    public static final int COMMAND_HTTP_RECEIVE = 11;
    /**List messages in the mailbox*/
    public static final int COMMAND_MAILBOX_LIST_MSG = 12;
    /**Delete a message in the mailbox*/
    public static final int COMMAND_MAILBOX_DEL_MSG = 13;
    /**Logs a message in the result file used by the server admin*/
    public static final int COMMAND_LOG = 14;
    /**Signalize that the script has been finished*/
    public static final int COMMAND_SCRIPT_END = 15;
    /**Signalize that the script has been started*/
    public static final int COMMAND_SCRIPT_START = 16;
    /**Private polling command for the mailbox*/
    public static final int COMMAND_MAILBOX_POLLING = 17;
    /**The server should stop the service*/
    public static final int COMMAND_SHUTDOWN_SERVER = 18;
    /**Info message for the server*/
    public static final int COMMAND_INFO = 19;
    /**Convert EDI to EDI*/
    public static final int COMMAND_EDI2EDI = 20;


    /**Base mode for conversions using a script.*/
    public static final int MODE_SCRIPT = 1;
    /**Base mode for conversions using the webinterface*/
    public static final int MODE_WEBSUITE = 2;
    /**Base mode for conversions using the batch compiler*/
    public static final int MODE_MANUAL = 3;
    /**Base mode for conversions used to define the runtime of clienside tools*/
    public static final int MODE_NO_MODE = 4;
}
