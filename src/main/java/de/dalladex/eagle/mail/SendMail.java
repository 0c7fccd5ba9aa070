/*
 * Builds a two-part MIME email and sends it over SMTP. The first part is a body text; the optional
 * second part carries EDI data. Each constructor fills in the address info, then calls
 * createMessage and send in that order, so creating an instance sends the mail at once. The
 * attachment comes from one of three sources: a local file read and PGP-encrypted with keyrings,
 * bytes passed by the server, or a local file attached unchanged. main does not build a mail
 * itself: it parses options into an EMailAddressInfo, sends them over RMI as a send-mail command,
 * sends a log command and prints the log lines.
 */
package de.dalladex.eagle.mail;

import de.dalladex.eagle.Eagle;
import de.dalladex.eagle.ErrorObject;
import de.dalladex.eagle.clientserver.CommandConstants;
import de.dalladex.eagle.clientserver.CommandObjectLog;
import de.dalladex.eagle.clientserver.CommandObjectSendMail;
import de.dalladex.eagle.clientserver.EagleServer;
import de.dalladex.eagle.security.KeyRingManager;
import de.dalladex.util.rmi.RMISender;

import java.io.File;
import java.io.FileInputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.InternetHeaders;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Sample application to sent EDI via email with attachment. There are two
 * ways to call the class: internally via the constructor with the parameters
 * for the email and the content and as a batch program.
 *
 */
public class SendMail {

    protected EMailAddressInfo email = new EMailAddressInfo();
    protected boolean debug = false;
    /**
     * Built once per instance from product name, version and build, and written into the X-Mailer
     * header of every message.
     */
    protected final String MAILER = Eagle.getProductName() + " " + Eagle.getVersion() + " " + Eagle.getBuild();
    /**
     * Only the batch constructor sets this, so the server constructor keeps false; createMessage
     * also needs a file name and no passed content before it encrypts.
     */
    protected boolean encrypt = false;
    /**
     * Paths of the secret and public keyring files; createMessage opens both only in its
     * encryption branch.
     */
    protected String secRing = null;
    protected String pubRing = null;
    /**
     * Passphrase handed to encryptAndSign to unlock the signing key.
     */
    protected String passPhrase = null;
    /**
     * Identity that signs the encrypted data; the batch constructor falls back to the sender
     * address when none is given.
     */
    protected String signEMail = null;
    //out to print messages
    protected PrintStream out = null;
    //attachment content passed by the server, null for a file attached here
    protected byte content[] = null;

    /**
     * Sends a mail from the eagle server with the passed information
     */
    public SendMail(PrintStream out, EMailAddressInfo email, byte content[], String contentDescription) throws Exception {
        // The passed EMailAddressInfo is stored by reference, so the default subject set below is
        // also visible to the caller.
        this.out = out;
        this.email = email;
        // Must be stored before send runs, because send reports the length of this array as the
        // attachment size.
        this.content = content;
        // Only a null subject gets the default; an empty string is kept as is.
        if (this.email.subject == null) {
            this.email.subject = "EDI data sent by " + Eagle.getProductName();
        }
        //create and send it
        MimeMessage message = this.createMessage(null, content, contentDescription);
        // encrypt keeps its false default here, so a non-null content always takes the
        // passed-content branch of createMessage.
        this.send(message);
    }

    /**
     * Use this constructor to call this class from a batch
     */
    public SendMail(PrintStream out, String protocol, String smtpHost, String subject,
            String from, String cc, String bcc, boolean debug, String filename,
            String to, String replyTo, boolean encrypt,
            String pubRing, String secRing, String passPhrase, String signEMail) throws Exception {
        // Each non-null argument overrides the default held by the new EMailAddressInfo; a null
        // argument keeps that default.
        this.out = out;
        if (subject != null) {
            this.email.subject = subject;
        } else {
            this.email.subject = "EDI data sent by " + Eagle.getProductName();
        }
        if (protocol != null) {
            this.email.protocol = protocol;
        }
        if (smtpHost != null) {
            this.email.host = smtpHost;
        }
        if( from != null ){
            this.email.from = from;
        }
        if (cc != null) {
            this.email.cc = cc;
        }
        if (bcc != null) {
            this.email.bcc = bcc;
        }
        this.debug = debug;
        if (filename != null) {
            this.email.filename = filename;
        }
        if (to != null) {
            this.email.to = to;
        }
        // Unlike the other fields, replyTo is copied even when null, so a null argument leaves the
        // message without a Reply-To header.
        this.email.replyTo = replyTo;
        this.encrypt = encrypt;
        if (pubRing != null) {
            this.pubRing = pubRing;
        }
        if (secRing != null) {
            this.secRing = secRing;
        }
        if (passPhrase != null) {
            this.passPhrase = passPhrase;
        }
        if (signEMail != null) {
            this.signEMail = signEMail;
        }
        // Runs after from has been applied, so the fallback signer is the sender address given on
        // this call or the default one.
        if (this.signEMail == null) {
            this.out.println("Using " + this.email.from + " as signers email.");
            this.signEMail = email.from;
        }
        //create and send it
        MimeMessage message = this.createMessage(this.email.filename, null, null);
        this.send(message);
    }

    /**
     * Prints to System.out, not to the out stream the constructors use.
     */
    public static void printUsage() {
        System.out.println("Usage: java de.dalladex.eagle.mail.SendMail");
        System.out.println(" [-s subject] [-c cc-addresses] [-f file to send]");
        System.out.println(" [-b bcc_addresses] [-eagleserver eagle_server] [-r receiver]");
        System.out.println(" [-reply reply_address]");
        System.out.println(" [[-encrypt] ");
        System.out.println("  [-secring secure_key_ring] [-pubring public_key_ring]");
        System.out.println("  [-passphrase passphrase]");
        System.out.println(" ]");
    }

    protected MimeMessage createMessage(String filename, byte content[], String contentDescription) throws Exception {
        //create the mail object
        Properties props = System.getProperties();
        // Only a non-empty host is written; otherwise any mail.smtp.host already in the system
        // properties stays in effect. System.getProperties returns the live JVM properties, so
        // this put is seen process-wide.
        if (email.host != null && email.host.length() > 0) {
            props.put("mail.smtp.host", email.host);
        }
        // Uses the JVM-wide default session, which JavaMail creates from the properties passed on
        // its first call and reuses afterwards.
        Session session = Session.getDefaultInstance(props, null);
        session.setDebug(this.debug);
        MimeMessage msg = new MimeMessage(session);
        if (this.email.from != null && this.email.from.length() > 0) {
            msg.setFrom(new InternetAddress(this.email.from));
        } else {
            // With no address, JavaMail derives the sender from the session properties or the
            // local user.
            msg.setFrom();
        }
        if (this.email.replyTo != null) {
            // Only a single reply address is supported; the string is parsed as one
            // InternetAddress.
            msg.setReplyTo(new InternetAddress[]{new InternetAddress(this.email.replyTo)});
        }
        //recipients
        // To is mandatory
        msg.setRecipients(Message.RecipientType.TO,
                InternetAddress.parse(email.to, false));
        // cc and bcc may hold comma-separated lists. They are parsed non-strictly, and a null or
        // empty string adds no header.
        if (this.email.cc != null && this.email.cc.length() > 0) {
            msg.setRecipients(Message.RecipientType.CC,
                    InternetAddress.parse(this.email.cc, false));
        }
        if (this.email.bcc != null && this.email.bcc.length() > 0) {
            msg.setRecipients(Message.RecipientType.BCC,
                    InternetAddress.parse(this.email.bcc, false));
        }
        msg.setSubject(this.email.subject);

        //set the body of the message
        MimeBodyPart mbp1 = new MimeBodyPart();
        // The server passes its own description; a batch call passes null and gets the fixed
        // product text.
        if (contentDescription == null) {
            mbp1.setText("This email contains EDI data created by " + Eagle.getProductName() + " " + Eagle.getVersion() + " " + Eagle.getBuild());
        } else {
            mbp1.setText(contentDescription);
        }
        //attach file
        MimeBodyPart mbp2 = null;
        //encrypt message with PGP/MIME
        if (this.encrypt && this.email.filename != null && content == null) {
            // Taken only for a local file with encryption on. The Content-Type header marks the
            // part as PGP/MIME so the raw encrypted bytes become its content.
            InternetHeaders header = new InternetHeaders();
            header.addHeader("Content-Type", "PGP/MIME");
            File file = new File(this.email.filename);
            // The whole file is read into one array sized by the file length cast to int.
            byte[] attachment = new byte[(int) file.length()];
            FileInputStream is = new FileInputStream(file);
            is.read(attachment);
            is.close();
            //encrypt the data
            KeyRingManager keyRing = new KeyRingManager(new FileInputStream(this.pubRing), new FileInputStream(this.secRing));
            // The attachment bytes are turned into a String as ISO-8859-1, one char for each byte,
            // so the file is encrypted unchanged.
            mbp2 = new MimeBodyPart(header, keyRing.encryptAndSign(new String(attachment, "ISO-8859-1"),
                    this.signEMail, this.passPhrase, this.email.to).getBytes());
            // Unlike the passed-content branch, the name keeps the full given path and adds
            // ".asc", e.g. "data/order.edi" becomes "data/order.edi.asc".
            mbp2.setFileName(this.email.filename + ".asc");
            // Overwrites the plaintext copy once the encrypted part holds its own bytes.
            Arrays.fill(attachment, (byte) 0);
        } else if (content != null) {
            //encryption already done, it is passed here in file content
            InternetHeaders header = new InternetHeaders();
            // Empty headers, so the passed bytes become the part content without any added type.
            mbp2 = new MimeBodyPart(header, content);
            if (this.email.filename != null) {
                // The part is named after the client's file without its path (of any client OS);
                // otherwise it has no file name.
                mbp2.setFileName(this.email.filename.substring(Math.max(
                        this.email.filename.lastIndexOf('/'), this.email.filename.lastIndexOf('\\')) + 1));
            }
        } else if (this.email.filename != null) {
            //attach a file
            mbp2 = new MimeBodyPart();
            // FileDataSource reads the file only when the message is written. Its name is the file
            // name without directories, e.g. "order.edi" for "/tmp/order.edi".
            FileDataSource fds = new FileDataSource(this.email.filename);
            mbp2.setDataHandler(new DataHandler(fds));
            mbp2.setFileName(fds.getName());
        }
        //create the mail with fixed body and with the attachment part
        Multipart mp = new MimeMultipart();
        // The body text is always the first part.
        mp.addBodyPart(mbp1);
        // No branch matched when there is neither passed content nor a file name, for example a
        // server call with null content. The mail then carries only the body text.
        if (mbp2 != null) {
            mp.addBodyPart(mbp2);
        }
        msg.setContent(mp);

        //set rest of the email information
        msg.setSentDate(new Date());
        // Set after setContent and the sent date, just before the message is returned to the
        // caller for sending.
        msg.setHeader("X-Mailer", this.MAILER);
        return (msg);
    }

    /**
     * Transport.send throws before anything is printed if delivery fails, so these lines appear
     * only after the message is handed to the SMTP server.
     */
    protected void send(MimeMessage msg) throws Exception {
        //send it
        Transport.send(msg);
        this.out.println("Mail was sent successfully.");
        this.out.println();
        this.out.println("Sender: " + this.email.from);
        this.out.println("Receiver: " + this.email.to);
        // cc and bcc are printed whenever they are non-null, even when empty.
        if (this.email.cc != null) {
            this.out.println("CC: " + this.email.cc);
        }
        if (this.email.bcc != null) {
            this.out.println("BCC: " + this.email.bcc);
        }
        if (this.email.filename != null) {
            // Passed content is counted as sent; a file attached here is read again from disk.
            this.out.println("Attached: File \"" + this.email.filename + "\""
                    + " (" + (this.content != null ? this.content.length : new File(this.email.filename).length()) + " bytes )");
        }
        // Reports the flag, not what createMessage did; server-driven mails always show NONE.
        this.out.println("Encryption: " + (this.encrypt ? "PGP/MIME" : "NONE"));
    }

    /*-------------------------------------------------------------------------
    Static methods
    -------------------------------------------------------------------------*/
    public static void main(String args[]) {
        //try this program from a batch
        long startTime = System.currentTimeMillis();
        // Batch entry point: nothing is mailed from this JVM; the server does the sending.
        System.out.println(Eagle.getProductName() + " sendmail for " + Eagle.getProductName() + " " + Eagle.getVersion());
        int optind;
        //setup all mail parameters with default
        EMailAddressInfo email = new EMailAddressInfo();
        // Default server host when -eagleserver is not given.
        String eagleserver = "localhost";
        boolean debug = false;
        boolean encrypt = false;
        String pubRing = null;
        String secRing = null;
        String passPhrase = null;
        /*------------------------------------------------------------------------------------
        parse the arguments
        ------------------------------------------------------------------------------------*/
        for (optind = 0; optind < args.length; optind++) {
            // Options with a value advance optind to read it. Such an option given last, without
            // its value, ends with an ArrayIndexOutOfBoundsException.
            if (args[optind].equals("-s")) {
                //subject
                optind++;
                email.subject = args[optind];
            } else if (args[optind].toLowerCase().equals("-eagleserver")) {
                //eagle server host
                optind++;
                // Only this option is lowercased before comparing, so "-EagleServer" also matches;
                // all others are case-sensitive.
                eagleserver = args[optind];
            } else if (args[optind].equals("-c")) {
                //cc addresses
                optind++;
                email.cc = args[optind];
            } else if (args[optind].equals("-b")) {
                //bcc addresses
                optind++;
                email.bcc = args[optind];
            } else if (args[optind].equals("-d")) {
                //debug
                debug = true;
            } else if (args[optind].equals("-f")) {
                //attachment file
                optind++;
                email.filename = args[optind];
            } else if (args[optind].equals("-r")) {
                //receiver
                optind++;
                email.to = args[optind];
            } else if (args[optind].equals("-reply")) {
                //reply address
                optind++;
                email.replyTo = args[optind];
            } else if (args[optind].equals("-encrypt")) {
                //encrypt mail
                encrypt = true;
            } else if (args[optind].equals("-pubring")) {
                //keyring with all public keys
                optind++;
                pubRing = args[optind];
            } else if (args[optind].equals("-secring")) {
                //keyring with all secret keys
                optind++;
                secRing = args[optind];
            } else if (args[optind].equals("-passphrase")) {
                //passphrase
                optind++;
                passPhrase = args[optind];
            } else if (args[optind].equals("--")) {
                // "--" ends option parsing; optind then points past it, but later arguments are
                // not read.
                optind++;
                break;
            } else if (args[optind].startsWith("-")) {
                //unknown option!
                System.out.println("Unknown option " + args[optind]);
                // Any other dash argument is rejected with usage and exit status -1.
                printUsage();
                System.exit(-1);
            } else {
                // The first argument without a dash also stops parsing, and it and everything
                // after it are ignored.
                break;
            }
        }//for all params

        //check - are all needed parameters defined?
        boolean error = false;
        // Both missing parameters are reported before the single exit, so the user sees every
        // problem at once.
        if (email.filename == null) {
            System.out.println("Missing parameter \"filename\".");
            error = true;
        }
        if (email.to == null) {
            System.out.println("Missing parameter \"to\".");
            error = true;
        }
        if (error) {
            printUsage();
            System.exit(-1);
        }
        if (encrypt) {
            //check if passphrase, keyrings and so far are defined
            error = false;
            // These checks run only with -encrypt, and all three are reported together before
            // exiting.
            if (pubRing == null) {
                System.out.println("Define a keyring with public keys for encryption!");
                error = true;
            }
            if (secRing == null) {
                System.out.println("Define a keyring with private keys for encryption!");
                error = true;
            }
            if (passPhrase == null) {
                System.out.println("Define a passphrase to sign mail for encryption!");
                error = true;
            }
            if (error) {
                printUsage();
                System.exit(-1);
            }
        }
        //init the mail object and execute it
        if (encrypt) {
            System.out.println("Warning: Encryption not yet supported in batch mode.");
        }

        // Connects to the chosen host on the server's RMI port and execute service.
        RMISender sender = new RMISender(null, eagleserver, EagleServer.RMI_PORT, EagleServer.SERVICE_EXECUTE);
        sender.setTextOnly(true);
        //send the command
        ErrorObject errorObject = new ErrorObject();
        ArrayList log = new ArrayList();
        // The command takes the error object, so problems found while it is built are recorded
        // there before anything is sent.
        CommandObjectSendMail commandObject = new CommandObjectSendMail(email, email.filename, log, errorObject);
        // Only a clean command is sent. The returned object replaces the local one, and its error
        // object and log replace the local ones.
        if (errorObject.noErrorsAndWarnings()) {
            commandObject = (CommandObjectSendMail) sender.sendRequest(commandObject);
            errorObject = commandObject.getErrorObject();
            log = commandObject.getLog();
        }
        //log the result
        CommandObjectLog commandObjectLog = new CommandObjectLog(log, errorObject,
                CommandConstants.COMMAND_SEND_EMAIL, CommandConstants.MODE_SCRIPT, startTime);
        sender.sendRequest(commandObjectLog);
        //print the messages from the server 
        for (int i = 0; i < log.size(); i++) {
            System.out.println(log.get(i));
        }
    }
}
