/*
 * Swing panel that lists a mailbox's messages in a table and lets the user view, save, decrypt and
 * delete them. Listing and deletion go through RMI requests to the server named in
 * actualServerInfo: server properties supply host, user and protocol, a password dialog completes
 * the EMailAddressInfo, and a list command returns the messages that feed MailboxTableModel.
 * setParentFrame and setStatusBar must be called before setProperties, because setProperties
 * connects, builds the components and loads the first message list, and all of these use the frame
 * and the status bar. Toolbar buttons and popup items share handlers, and jTableMouseClicked and
 * jTableKeyReleased recompute which buttons are enabled. An attachment is the second body part of
 * a multipart message; it can be PGP-decrypted with key rings named in the panel properties.
 */
package de.dalladex.eagle.mail;

import de.dalladex.eagle.ActualServerInfo;
import de.dalladex.eagle.EagleException;
import de.dalladex.eagle.ErrorObject;
import de.dalladex.eagle.IEagleConsole;
import de.dalladex.eagle.PersistenceManager;
import de.dalladex.eagle.clientserver.CommandConstants;
import de.dalladex.eagle.clientserver.CommandObjectLog;
import de.dalladex.eagle.clientserver.CommandObjectMailBox;
import de.dalladex.eagle.clientserver.CommandObjectMailBoxDel;
import de.dalladex.eagle.clientserver.CommandObjectMailBoxList;
import de.dalladex.eagle.clientserver.CommandObjectProperties;
import de.dalladex.eagle.clientserver.EagleServer;
import de.dalladex.eagle.clientserver.LogWindow;
import de.dalladex.eagle.properties.EagleProperties;
import de.dalladex.eagle.security.KeyPasswordInputDialog;
import de.dalladex.util.ExternalEditorSpawner;
import de.dalladex.util.JButtonFlat;
import de.dalladex.util.MecFileChooser;
import de.dalladex.util.MecResourceBundle;
import de.dalladex.util.MecStatusBar;
import de.dalladex.util.rmi.RMISender;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.activation.DataHandler;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.table.TableColumn;

/**
 * Shows the messages of a mailbox using a table
 */
public class MailboxPanel extends JPanel implements IEagleConsole, MouseListener {

    /**
     * Shared helper for PGP detection, attachment counting and content extraction. The save
     * handler uses its own local instance instead.
     */
    protected MailUtil mailUtil = new MailUtil();
    /**
     * Mailbox credentials sent with every list and delete command. This stays null until connect
     * gets a non-null password, so the first listing may run without it.
     */
    protected EMailAddressInfo addressInfo = null;
    protected MecResourceBundle rb = null;
    protected JFrame parentFrame = null;
    /**
     * Panel properties from setProperties. They supply the viewer, the key ring files, the save
     * directory, the native-dialog flag and the host shown while deleting.
     */
    protected Properties properties = null;
    /**
     * Status bar from setStatusBar. Most methods write to it without a null check, so it must be
     * set before setProperties.
     */
    protected MecStatusBar status = null;
    /**
     * Supplies the server name for every RMISender this panel creates.
     */
    protected ActualServerInfo actualServerInfo = null;
    private JPopupMenu jPopupMenu;
    private JMenuItem jMenuItemSave;
    private JMenuItem jMenuItemView;
    private JMenuBar jMenuBar;
    private JMenu jMenuOptions;
    private JCheckBoxMenuItem jCheckBoxMenuItemAlwaysDecrypt;
    private JPanel jPanelMain;
    private JPanel jPanelInfo;
    private JLabel jLabelServerInfo;
    private JLabel jLabelIcon;
    private JLabel jLabelMsgInfo;
    private JTextArea jTextAreaPOP3Warning;
    private JScrollPane jScrollPaneTable;
    private JTable jTable;
    private JToolBar jToolBar;
    private JButtonFlat jButtonFlatReconnect;
    private JButtonFlat jButtonFlatRefresh;
    private JButtonFlat jButtonFlatDeleteMarked;
    private JButtonFlat jButtonFlatSaveMsg;
    private JButtonFlat jButtonFlatView;

    /**
     * Creates new MailboxPanel and loads its resource bundle
     */
    public MailboxPanel() throws Exception {
        //set resource bundle
        try {
            // The cast requires the bundle class found for the locale to be a MecResourceBundle,
            // because getResourceString with arguments is used throughout.
            rb = (MecResourceBundle) ResourceBundle.getBundle(
                    "de.dalladex.eagle.mail.ResourceBundleMailbox",
                    Locale.getDefault());
        } //load up  resourcebundle
        catch (MissingResourceException e) {
            System.out.println("Oops..resource bundle " + e.getClassName() + " not found.");
            // A missing bundle makes the panel unusable, so construction fails instead of leaving
            // rb null.
            throw new EagleException("Oops..resource bundle " + e.getClassName()
                    + " not found.");
        }
    }

    /**
     * Returns the header for the message table
     */
    protected String[] getHeader() {
        // The index order is a contract: setProperties looks up columns 0 (encryption icon), 4
        // (parts) and 5 (delete) by these header strings to set their widths.
        String[] header = new String[6];
        for (int i = 0; i < 6; i++) {
            switch (i) {
                case 0:
                    header[i] = rb.getResourceString("header.icon.encrypted");
                    break;
                case 1:
                    header[i] = rb.getResourceString("header.sender");
                    break;
                case 2:
                    header[i] = rb.getResourceString("header.date");
                    break;
                case 3:
                    header[i] = rb.getResourceString("header.subject");
                    break;
                case 4:
                    header[i] = rb.getResourceString("header.parts");
                    break;
                case 5:
                    header[i] = rb.getResourceString("header.delete");
                    break;
            }
        }
        return (header);
    }

    /**
     * Checks if messages in a list are PGP encoded
     */
    protected boolean[] getEncrypted(Message[] messages) {
        // Analysis can take a while because each message is inspected, so a status message is
        // shown until the loop ends.
        status.setMessage(4, rb.getResourceString("status.messages.analyzing"));
        // The result is parallel to messages: encrypt[i] describes messages[i], and an empty input
        // gives an empty array.
        boolean[] encrypt = new boolean[messages.length];
        for (int i = 0; i < messages.length; i++) {
            try {
                encrypt[i] = mailUtil.isPGPEncoded(messages[i]);
            } catch (Exception e) {
                // Any failure while inspecting a message counts as not encrypted, so one bad
                // message does not stop the table from loading.
                encrypt[i] = false;
            }
        }
        status.clear();
        return (encrypt);
    }

    protected void setButtonState() {
        try {
            // getSelectedRow gives -1 when nothing is selected. That value is guarded before it is
            // used as an index.
            int selectedRow = this.jTable.getSelectedRow();
            Message[] messages = ((MailboxTableModel) this.jTable.getModel()).getMessages();
            // The short-circuit keeps messages[-1] from being evaluated when no row is selected. A
            // selected message with zero attachments disables save and view as well.
            boolean isMultipartWithAttachments =
                    selectedRow >= 0
                    && this.mailUtil.getAttachmentCount(messages[selectedRow]) > 0;
            this.jButtonFlatSaveMsg.setEnabled(selectedRow >= 0 && isMultipartWithAttachments);
            this.jMenuItemSave.setEnabled(selectedRow >= 0 && isMultipartWithAttachments);
            this.jButtonFlatView.setEnabled(selectedRow >= 0 && isMultipartWithAttachments);
            this.jMenuItemView.setEnabled(selectedRow >= 0 && isMultipartWithAttachments);
            //Is there any message marked as deleted?
            boolean deleteMarked = false;
            // The delete button is enabled if at least one message carries the DELETED flag. For
            // example, if three messages are listed and only the second is flagged, the button is
            // enabled.
            for (int i = 0; i < messages.length; i++) {
                deleteMarked |= messages[i].isSet(javax.mail.Flags.Flag.DELETED);
            }
            this.jButtonFlatDeleteMarked.setEnabled(deleteMarked);
        } catch (Exception e) {
            // On failure the buttons keep the state they had before, and only a stack trace is
            // printed.
            e.printStackTrace();
        }
    }

    protected Message[] getMessages() {
        Message[] messages = null;
        CommandObjectMailBox co = null;
        try {
            // The server properties are fetched only so that the incoming host can be shown in the
            // status text.
            EagleProperties serverProperties = this.requestServerProperties();
            status.setMessage(4,
                    rb.getResourceString("status.connect",
                    new Object[]{
                        serverProperties.getProperty("VALUE_MAIL_HOST_IN")
                    }));
            RMISender send = new RMISender(this.parentFrame,
                    this.actualServerInfo.serverName, EagleServer.RMI_PORT,
                    EagleServer.SERVICE_EXECUTE);
            // The list command carries addressInfo. If sendRequest succeeds, co is replaced by the
            // server's reply object, which holds the messages, log and error state.
            co = new CommandObjectMailBoxList(this.addressInfo);
            co = (CommandObjectMailBox) send.sendRequest(co);
            messages = co.getMessages();
        } catch (Exception e) {
            // Any failure is reported in the status bar. messages stays null and is replaced by an
            // empty array below.
            status.setPredefined("no.success", e);
            e.printStackTrace();
        }
        if (messages == null) {
            // Callers and the table model always get a non-null array, so an empty mailbox and a
            // failed request look the same to the table.
            messages = new Message[0];
        }
        //if there was an error and a logfile is available: show it
        if (co != null && co.getNestedException() != null) {
            // The log window opens only when the reply reports a nested exception and there are
            // log lines to show.
            if( co.getLog().size() > 0 ){
                new LogWindow(this.parentFrame, co.getLog(), this.getAdditionalWindowTitle(), co.getErrorObject());
            }
        }
        status.clear();
        // The message count label is updated on every fetch, including failed ones, which show 0.
        setLabelText(messages.length);
        return (messages);
    }

    protected EagleProperties requestServerProperties() throws Exception {
        // A new RMISender is created for each request. No connection object is kept between calls.
        RMISender send = new RMISender(this.parentFrame,
                this.actualServerInfo.serverName, EagleServer.RMI_PORT,
                EagleServer.SERVICE_EXECUTE);
        CommandObjectProperties co = new CommandObjectProperties(CommandConstants.COMMAND_REQUEST_PROPERTIES);
        co = (CommandObjectProperties) send.sendRequest(co);
        return (co.getProperties());
    }

    protected void viewAttachment(Message message) {
        try {
            Multipart multiPart = null;
            // This assumes the message content is a Multipart. A plain single-part message makes
            // the cast throw, and the failure is reported in the status bar.
            DataHandler handler = message.getDataHandler();
            multiPart = (Multipart) handler.getContent();
            // Index 1 is the second body part, which this panel treats as the attachment. Part 0
            // is not used here.
            BodyPart bodyPart = multiPart.getBodyPart(1);
            //create a temp file for viewing; this file is marked
            //as "delete on exit" so after this vm ends the file will be deleted
            File file = File.createTempFile("temp", ".tmp");
            file.deleteOnExit();
            //If the "decrypt if possible" option is selected, an attempt is made to
            //decrypt the message:
            if (this.jCheckBoxMenuItemAlwaysDecrypt.isSelected()) {
                // Decryption is tried only when the option is on and the message is detected as
                // PGP encoded. Otherwise the raw part bytes are written.
                if (this.mailUtil.isPGPEncoded(message)) {
                    this.saveDecodedAttachment(message, bodyPart, file);
                } else {
                    this.mailUtil.saveContents(bodyPart, new FileOutputStream(file));
                }
            } else {
                this.mailUtil.saveContents(bodyPart, new FileOutputStream(file));
            }
            ExternalEditorSpawner spawn = new ExternalEditorSpawner(this.parentFrame);
            // The viewer program comes from the panel property VALUE_STANDARD_VIEWER and opens the
            // temp file by its absolute path.
            spawn.start(properties.getProperty("VALUE_STANDARD_VIEWER"), file.getAbsolutePath());
            status.clear();
        } catch (Exception e) {
            // The exception class name is included because many mail and IO exceptions carry
            // little detail in their message.
            status.setPredefined("no.success", e.getClass().getName() + ": " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Decrypts a PGP body part of the message into the file
     */
    protected void saveDecodedAttachment(Message message, BodyPart bodyPart, File file) throws Exception {
        // The passphrase is asked for the first recipient of the message; if the user
        // cancels, the "user.break" exception stops the action and is reported in the
        // status bar.
        String passPhrase = this.getPassPhrase(
                message.getAllRecipients()[0].toString());
        if (passPhrase == null) {
            throw new Exception(rb.getResourceString("user.break"));
        }
        // Both key rings are read from the files named by VALUE_PUBRING and
        // VALUE_SECRING in the panel properties. The plain text holds one char for each byte of
        // the sent file, so it is written back as ISO-8859-1.
        this.mailUtil.saveDecodedData(
                new ByteArrayInputStream(this.mailUtil.getContents(bodyPart)),
                passPhrase,
                new FileInputStream(
                properties.getProperty("VALUE_PUBRING")),
                new FileInputStream(
                properties.getProperty("VALUE_SECRING")),
                new OutputStreamWriter(new FileOutputStream(file), "ISO-8859-1"));
    }

    /**
     * Requests a passphrase using a password dialog for a certain user
     *
     * @return <code>String</code> The passphrase - NULL if no passphrase was
     * entered.
     * @param keyid Key-ID or E-Mail-Address
     */
    protected String getPassPhrase(final String keyid) {
        // Returns null both when the dialog is cancelled and when showing it fails.
        // saveDecodedAttachment treats either case as a user break.
        String passPhrase = null;
        try {
            KeyPasswordInputDialog keyDialog = new KeyPasswordInputDialog(this.parentFrame, keyid);
            keyDialog.show();
            // The dialog returns the password as a char array. It is turned into a String only
            // when present, so null stays null.
            passPhrase = keyDialog.getPassword() == null ? null : new String(keyDialog.getPassword());
            keyDialog.dispose();
        } catch (Exception e) {
            status.setPredefined("no.success", e.getMessage());
            e.printStackTrace();
        }
        return (passPhrase);
    }

    /**
     * Fetches host, user and protocol from the server, then asks the user for the password. Only
     * this method sets addressInfo, and it does not reload the table.
     */
    protected void connect() throws Exception {
        //get the mail data
        EagleProperties serverProperties = this.requestServerProperties();
        // These three values are shown in the dialog and copied into addressInfo only if the user
        // confirms.
        String host = serverProperties.getProperty("VALUE_MAIL_HOST_IN");
        String user = serverProperties.getProperty("VALUE_MAIL_USER");
        String protocol = serverProperties.getProperty("VALUE_MAIL_PROTOCOL");
        EMailDataFrame mailData = new EMailDataFrame(this.parentFrame, host, user, protocol);
        mailData.show();
        String password = mailData.getPassword();
        mailData.dispose();
        //null password means the user cancelled the action
        if (password != null) {
            // addressInfo is created lazily on the first confirmed connect. Later reconnects
            // overwrite its fields in place.
            if (this.addressInfo == null) {
                this.addressInfo = new EMailAddressInfo();
            }
            this.addressInfo.password = password;
            this.addressInfo.host = host;
            this.addressInfo.protocol = protocol;
            this.addressInfo.user = user;
        }
    }

    protected void setLabelText(int numberOfMessages) {
        // The server label needs addressInfo, so it keeps its previous text, or stays empty, until
        // a connect succeeds.
        if (this.addressInfo != null) {
            this.jLabelServerInfo.setText(
                    rb.getResourceString("label.serverinfo",
                    new Object[]{
                        this.addressInfo.host,
                        this.addressInfo.protocol
                    }));
        }
        this.jLabelMsgInfo.setText(
                rb.getResourceString("label.messagenumber",
                new Object[]{
                    numberOfMessages + ""
                }));
        // The protocol is compared case-insensitively. For example, "POP3" or "pop3" shows the
        // warning text. Other protocols leave the text area as it was.
        if (this.addressInfo != null && this.addressInfo.protocol.toLowerCase().equals("pop3")) {
            this.jTextAreaPOP3Warning.setText(
                    rb.getResourceString("label.pop3warning"));
        }
    }

    protected void refreshData() {
        // getMessages never returns null, so the table model always receives an array and a
        // matching encryption array of the same length.
        Message[] messages = getMessages();
        //pass the actual messages to the existing table model
        ((MailboxTableModel) this.jTable.getModel()).passNewData(messages, getEncrypted(messages));
    }

    protected void deleteMarkedMessages() {
        // The start time is sent with the log command below so that the server can record when the
        // manual deletion began.
        long startTime = System.currentTimeMillis();
        //delete the messages to be deleted
        status.setMessage(4,
                rb.getResourceString("status.connect",
                new Object[]{
                    properties.getProperty("VALUE_MAIL_HOST_IN")
                }));
        RMISender send = new RMISender(this.parentFrame,
                this.actualServerInfo.serverName, EagleServer.RMI_PORT,
                EagleServer.SERVICE_EXECUTE);
        // errorObject and log are handed to the delete command and are also used locally when
        // collecting the flagged messages fails.
        ErrorObject errorObject = new ErrorObject();
        ArrayList log = new ArrayList();
        CommandObjectMailBox commandObjectMailBox = new CommandObjectMailBoxDel(this.addressInfo, log,
                errorObject);
        Message[] messages = ((MailboxTableModel) this.jTable.getModel()).getMessages();
        //a list containing only the messages set to DELETED
        ArrayList arrayDelMessages = new ArrayList();
        try {
            for (int i = 0; i < messages.length; i++) {
                // Only messages flagged DELETED are sent. For example, with five listed messages
                // of which the first and fourth are flagged, messagesToDelete has length 2.
                if (messages[i].isSet(javax.mail.Flags.Flag.DELETED) == true) {
                    arrayDelMessages.add(messages[i]);
                }
            }
            Message[] messagesToDelete = new Message[arrayDelMessages.size()];
            arrayDelMessages.toArray(messagesToDelete);
            commandObjectMailBox.setMessages(messagesToDelete);
        } catch (Exception e) {
            // If reading the flags fails, the error is counted and logged, and the server delete
            // request below is skipped.
            errorObject.incErrors();
            log.add(e.getLocalizedMessage());
        }
        //request the message deletion from the server
        if (errorObject.noErrorsAndWarnings()) {
            // After a successful round trip, the server's error object and log replace the local
            // ones, so the log command and the status reflect what the server reported.
            commandObjectMailBox
                    = (CommandObjectMailBox) send.sendRequest(commandObjectMailBox);
            errorObject = commandObjectMailBox.getErrorObject();
            log = commandObjectMailBox.getLog();
        }
        // A log entry for the deletion is always sent to the server, whether or not the delete
        // request was made or succeeded.
        CommandObjectLog accCommand = new CommandObjectLog(log, errorObject,
                CommandConstants.COMMAND_MAILBOX_DEL_MSG,
                CommandConstants.MODE_MANUAL, startTime);
        send.sendRequest(accCommand);
        if (errorObject.noErrorsAndWarnings() == true) {
            status.clear();
        } else {
            status.setPredefined("no.success");
        }
        // The list is reloaded from the server so that deleted messages disappear and the delete
        // button state is recomputed from the new flags.
        refreshData();
        setButtonState();
    }

    /**
     * Builds all components and wires their handlers. It also performs the first message fetch, so
     * addressInfo, status, properties and actualServerInfo must already be in place.
     */
    private void initComponents() {

        this.jPopupMenu = new JPopupMenu();
        this.jMenuItemSave = new JMenuItem();
        this.jMenuItemView = new JMenuItem();
        this.jMenuBar = new JMenuBar();
        this.jMenuOptions = new JMenu();
        this.jCheckBoxMenuItemAlwaysDecrypt = new JCheckBoxMenuItem();
        this.jPanelMain = new JPanel();
        this.jPanelInfo = new JPanel();
        this.jLabelServerInfo = new JLabel();
        this.jLabelIcon = new JLabel();
        this.jLabelMsgInfo = new JLabel();
        this.jTextAreaPOP3Warning = new JTextArea();
        this.jScrollPaneTable = new JScrollPane();
        this.jTable = new JTable();
        this.jToolBar = new JToolBar();
        this.jButtonFlatReconnect = new JButtonFlat();
        this.jButtonFlatRefresh = new JButtonFlat();
        this.jButtonFlatDeleteMarked = new JButtonFlat();
        this.jButtonFlatSaveMsg = new JButtonFlat();
        this.jButtonFlatView = new JButtonFlat();

        this.jPopupMenu.setDoubleBuffered(true);
        // The popup items act on the selected row, and mousePressed shows the popup only when a
        // row is selected.
        this.jPopupMenu.setLabel(rb.getResourceString("label.selectedmessage"));
        this.jPopupMenu.setFont(new java.awt.Font("Dialog", 1, 11));
        this.jMenuItemSave.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/mail/mail_save.gif")));
        this.jMenuItemSave.setLabel(rb.getResourceString("button.savemessage"));
        this.jMenuItemSave.setActionCommand(rb.getResourceString("button.savemessage"));
        // The popup save item and the toolbar save button share one handler, and the same is true
        // for the view items.
        this.jMenuItemSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonFlatSaveMsgActionPerformed(evt);
            }
        });

        this.jPopupMenu.add(this.jMenuItemSave);

        this.jMenuItemView.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/mail/mail_view.gif")));
        this.jMenuItemView.setLabel(rb.getResourceString("button.viewmessage"));
        this.jMenuItemView.setText(rb.getResourceString("button.viewmessage"));
        this.jMenuItemView.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonFlatViewActionPerformed(evt);
            }
        });

        this.jPopupMenu.add(this.jMenuItemView);

        this.jMenuOptions.setLabel(rb.getResourceString("menu.options"));
        this.jMenuOptions.setText(rb.getResourceString("menu.options"));
        this.jCheckBoxMenuItemAlwaysDecrypt.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/security/key16x16.gif")));
        this.jCheckBoxMenuItemAlwaysDecrypt.setLabel(rb.getResourceString("option.decrypt.if.possible"));
        this.jCheckBoxMenuItemAlwaysDecrypt.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
        // Decryption is on by default. Both viewAttachment and the save handler read this checkbox
        // at action time.
        this.jCheckBoxMenuItemAlwaysDecrypt.setSelected(true);
        this.jCheckBoxMenuItemAlwaysDecrypt.setText(rb.getResourceString("option.decrypt.if.possible"));
        this.jMenuOptions.add(this.jCheckBoxMenuItemAlwaysDecrypt);

        this.jMenuBar.add(this.jMenuOptions);

        this.setLayout(new java.awt.BorderLayout());

        this.jPanelMain.setLayout(new GridBagLayout());

        this.jPanelInfo.setLayout(new GridBagLayout());

        this.jLabelServerInfo.setFont(new java.awt.Font("Dialog", 1, 11));
        // Info panel grid: the icon sits in column 0, row 0, and column 1 holds the server label
        // (row 0), the message count (row 1) and the POP3 warning (row 2).
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(10, 10, 5, 10);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        this.jPanelInfo.add(this.jLabelServerInfo, gridBagConstraints);

        this.jLabelIcon.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/mail/mail_info32x32.gif")));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 10, 5, 10);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        this.jPanelInfo.add(this.jLabelIcon, gridBagConstraints);

        this.jLabelMsgInfo.setFont(new java.awt.Font("Dialog", 1, 11));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 10, 10, 10);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        this.jPanelInfo.add(this.jLabelMsgInfo, gridBagConstraints);

        this.jTextAreaPOP3Warning.setWrapStyleWord(true);
        this.jTextAreaPOP3Warning.setLineWrap(true);
        this.jTextAreaPOP3Warning.setEditable(false);
        this.jTextAreaPOP3Warning.setFont(new java.awt.Font("Arial", 1, 12));
        // The control background makes the read-only warning area look like a label.
        this.jTextAreaPOP3Warning.setBackground(SystemColor.control);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 10, 10, 10);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        this.jPanelInfo.add(this.jTextAreaPOP3Warning, gridBagConstraints);

        GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.weightx = 1.0;
        this.jPanelMain.add(this.jPanelInfo, gridBagConstraints1);

        this.jTable.setDoubleBuffered(true);

        // The header strings and the encryption flags passed to the model must match the messages
        // array index by index.
        Message[] messages = getMessages();
        this.jTable.setModel(new MailboxTableModel(messages, getHeader(), getEncrypted(messages)));
        this.jTable.addKeyListener(new MailboxPanelTableKeyAdapter(this));
        this.jTable.addMouseListener(new MailboxPanelTableMouseAdapter(this));
        this.jScrollPaneTable.setViewportView(this.jTable);

        // The scroll pane takes row 1 of the main panel and gets all extra space in both
        // directions. The info panel above it only stretches horizontally.
        gridBagConstraints1 = new GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = GridBagConstraints.BOTH;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        this.jPanelMain.add(this.jScrollPaneTable, gridBagConstraints1);

        this.add(this.jPanelMain, BorderLayout.CENTER);

        this.jButtonFlatReconnect.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/mail/mail_reconnect.gif")));
        this.jButtonFlatReconnect.setLabel(rb.getResourceString("button.reconnect"));
        this.jButtonFlatReconnect.setText(rb.getResourceString("button.reconnect"));
        this.jButtonFlatReconnect.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonFlatReconnectActionPerformed(evt);
            }
        });

        this.jToolBar.add(this.jButtonFlatReconnect);

        this.jButtonFlatRefresh.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/mail/mail_refresh.gif")));
        this.jButtonFlatRefresh.setLabel(rb.getResourceString("button.refresh"));
        this.jButtonFlatRefresh.setText(rb.getResourceString("button.refresh"));
        this.jButtonFlatRefresh.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonFlatRefreshActionPerformed(evt);
            }
        });

        this.jToolBar.add(this.jButtonFlatRefresh);

        this.jButtonFlatDeleteMarked.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/mail/mail_delete.gif")));
        this.jButtonFlatDeleteMarked.setLabel(rb.getResourceString("button.deletemessages"));
        this.jButtonFlatDeleteMarked.setText(rb.getResourceString("button.deletemessages"));
        this.jButtonFlatDeleteMarked.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonFlatDeleteMarkedActionPerformed(evt);
            }
        });

        this.jToolBar.add(this.jButtonFlatDeleteMarked);

        this.jButtonFlatSaveMsg.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/mail/mail_save.gif")));
        this.jButtonFlatSaveMsg.setLabel(rb.getResourceString("button.savemessage"));
        this.jButtonFlatSaveMsg.setText(rb.getResourceString("button.savemessage"));
        this.jButtonFlatSaveMsg.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonFlatSaveMsgActionPerformed(evt);
            }
        });

        this.jToolBar.add(this.jButtonFlatSaveMsg);

        this.jButtonFlatView.setIcon(new javax.swing.ImageIcon(getClass().getResource("/de/dalladex/eagle/mail/mail_view.gif")));
        this.jButtonFlatView.setLabel(rb.getResourceString("button.viewmessage"));
        this.jButtonFlatView.setText(rb.getResourceString("button.viewmessage"));
        this.jButtonFlatView.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonFlatViewActionPerformed(evt);
            }
        });

        this.jToolBar.add(this.jButtonFlatView);

        // The toolbar is added to this panel and is also returned by getToolBar for the host
        // application.
        this.add(this.jToolBar, BorderLayout.NORTH);

    }

    private void jButtonFlatDeleteMarkedActionPerformed(ActionEvent evt) {
        this.deleteMarkedMessages();
    }

    private void jButtonFlatRefreshActionPerformed(ActionEvent evt) {
        this.refreshData();
    }

    private void jButtonFlatViewActionPerformed(ActionEvent evt) {
        // This relies on the view button being enabled only while a row is selected. A call with
        // row -1 would index outside the array.
        int selectedRow = this.jTable.getSelectedRow();
        this.viewAttachment(((MailboxTableModel) this.jTable.getModel()).getMessages()[selectedRow]);
    }

    /**
     * Saves the attachment of the selected message to a file chosen by the user, decrypted if the
     * decrypt option is on and it is PGP data; a cancelled chooser returns without any change.
     */
    private void jButtonFlatSaveMsgActionPerformed(ActionEvent evt) {
        int selectedRow = this.jTable.getSelectedRow();
        // The chooser starts in VALUE_DIRECTORY_EDIDATA_IN. A native dialog (mode 1) is used only
        // when VALUE_NATIVE_FILE_DIALOG is exactly "TRUE", otherwise mode 2. A missing property
        // makes equals throw.
        MecFileChooser mecFileChooser =
                new MecFileChooser(this.parentFrame,
                properties.getProperty("VALUE_DIRECTORY_EDIDATA_IN"),
                rb.getResourceString("filechooser.savefileedi"),
                (properties.getProperty("VALUE_NATIVE_FILE_DIALOG").equals("TRUE") ? 1 : 2));
        mecFileChooser.setTypeSave();
        String filename = mecFileChooser.browseFilename();
        // A null filename means the chooser was cancelled, so nothing is written.
        if (filename == null) {
            return;
        }
        MailUtil mailUtil = new MailUtil();
        try {
            Message message = ((MailboxTableModel) this.jTable.getModel()).getMessages()[selectedRow];
            // The decrypted path writes the second body part, fetched through getContent, straight
            // into the chosen file. Otherwise MailUtil saves the attachment itself.
            if (this.jCheckBoxMenuItemAlwaysDecrypt.isSelected() && mailUtil.isPGPEncoded(message)) {
                this.saveDecodedAttachment(message,
                        ((Multipart) message.getContent()).getBodyPart(1), new File(filename));
            } else {
                mailUtil.saveAttachment(message, filename);
            }
            // The success message names the target file and is shown for both the decrypted and
            // the raw save.
            status.setPredefinedWithParam("file.writesuccess", filename);
        } catch (Exception e) {
            status.setPredefined("no.success", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Package-visible so that helpers in this package can have the button states recomputed after
     * a key is released in the table.
     */
    final void jTableKeyReleased(KeyEvent evt) {
        this.setButtonState();
    }

    private void jButtonFlatReconnectActionPerformed(ActionEvent evt) {
        //do connection, initialize with address data
        try {
            connect();
        } catch (Exception e) {
            // A failed reconnect shows only the generic failure status, without the exception
            // text.
            status.setPredefined("no.success");
        }
    }

    /**
     * Package-visible entry point that recomputes the button states after a click in the table.
     */
    final void jTableMouseClicked(MouseEvent evt) {
        this.setButtonState();
    }

    /**
     * Always allows closing this panel
     */
    @Override
    public boolean canClose() {
        return (true);
    }

    /**
     * Nothing has to be released when the panel closes.
     */
    @Override
    public void beforeClose() {
    }

    @Override
    public JToolBar getToolBar() {
        // The toolbar is created in initComponents, so this returns null before setProperties has
        // run.
        return (this.jToolBar);
    }

    @Override
    public JMenu[] getMenu() {
        // A new array is built on each call, but it always holds the same options menu instance.
        return (new JMenu[]{this.jMenuOptions});
    }

    @Override
    /**
     * Sets the properties of this panel, connects to the mailbox and
     * initializes the UI
     */
    public void setProperties(EagleProperties properties, String propertiesFilename,
            Properties propertiesEagleDescription, PersistenceManager persistenceManager,
            ActualServerInfo actualServerInfo) throws Exception {
        // These two fields must be set before connect, which needs actualServerInfo for its RMI
        // request.
        this.properties = properties;
        this.actualServerInfo = actualServerInfo;
        //get address data
        this.connect();
        //initialize UI
        this.initComponents();
        String[] header = getHeader();
        //set the sizes of the icon, delete and parts columns
        TableColumn tc = this.jTable.getColumn(header[0]);
        tc.setMaxWidth(20);
        tc.setResizable(false);
        tc = this.jTable.getColumn(header[5]);
        tc.setMaxWidth(50);
        tc = this.jTable.getColumn(header[4]);
        tc.setMaxWidth(50);
        //disable column order
        this.jTable.getTableHeader().setReorderingAllowed(false);
        //set the invoker of the popup menu
        this.jPopupMenu.setInvoker(this.jScrollPaneTable);
        //include mouse listeners
        this.jTable.addMouseListener(this);
        //add popup menu
        this.jTable.add(this.jPopupMenu);
        // The initial button state is computed from whatever the first fetch returned. With an
        // empty list, every button that needs a selection or a flagged message starts disabled.
        this.setButtonState();
    }

    @Override
    public String getAdditionalWindowTitle() {
        return (rb.getResourceString("module.title"));
    }

    @Override
    public javax.swing.ImageIcon getImageIcon() {
        // No icon is supplied for this module.
        return (null);
    }

    @Override
    public void setParentFrame(JFrame frame) {
        this.parentFrame = frame;
    }

    @Override
    public void setStatusBar(MecStatusBar status) {
        this.status = status;
    }

    /**
     * MouseListener has no mouseDragged method, so registering this panel as a MouseListener never
     * causes this method to be called.
     */
    public void mouseDragged(java.awt.event.MouseEvent e) {
    }

    @Override
    public void mousePressed(java.awt.event.MouseEvent e) {
        // isMetaDown is also true for the right mouse button, so a right click opens the popup
        // even on platforms where the popup trigger comes on release.
        if (e.isPopupTrigger() || e.isMetaDown()) {
            //show the popup only if a row is selected
            int row = this.jTable.getSelectedRow();
            // The popup acts on the current selection. The pressed row is not selected here, so a
            // right click without an existing selection shows nothing.
            if (row < 0) {
                return;
            }
            // The popup appears at the pointer, relative to the component that received the press.
            this.jPopupMenu.show(e.getComponent(), e.getX(), e.getY());
        }
    }

    @Override
    public void mouseReleased(java.awt.event.MouseEvent e) {
    }

    @Override
    public void mouseEntered(java.awt.event.MouseEvent e) {
    }

    @Override
    public void mouseExited(java.awt.event.MouseEvent e) {
    }

    @Override
    public void mouseClicked(java.awt.event.MouseEvent e) {
    }
}
