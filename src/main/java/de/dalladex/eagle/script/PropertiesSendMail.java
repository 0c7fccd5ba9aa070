/*
 * Ant task that sends a mail by building a command line and passing it to SendMail.main. Each
 * value can come from a task attribute or from a properties file. A non-empty attribute always
 * wins over the file, and the file is always loaded, so it must exist even when every attribute is
 * set.
 */
package de.dalladex.eagle.script;

import de.dalladex.eagle.mail.SendMail;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Properties;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class PropertiesSendMail extends Task {

    public static final String KEY_SENDER = "SENDER";
    public static final String KEY_RECEIVER = "RECEIVER";
    public static final String KEY_SUBJECT = "SUBJECT";
    public static final String KEY_ATTACHMENT = "ATTACHMENT";
    public static final String KEY_CC = "CC";
    protected String propertiesFile = null;
    protected String subject = null;
    protected String attachmentFile = null;
    protected String sender = null;
    protected String receiver = null;
    protected String cc = null;

    public void setPropertiesFile(String filename) {
        this.propertiesFile = filename;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setCC(String cc) {
        this.cc = cc;
    }

    public void setAttachment(String attachmentFile) {
        this.attachmentFile = attachmentFile;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    /**
     * Returns oldValue when it is non-empty, and otherwise the file's value for key. Only a
     * missing key fails, and only when the value is required; an empty property value is returned
     * as it is.
     */
    protected String tryToGetProperty(Properties properties, String key, String oldValue, boolean optional)
            throws BuildException {
        if (oldValue != null && oldValue.length() > 0) {
            return (oldValue);
        }
        String value = properties.getProperty(key);
        if (value == null && !optional) {
            throw new BuildException("You have to set the value " + key + ".");
        }
        return (value);
    }

    public void execute() throws BuildException {
        try {
            Properties properties = new Properties();
            // Any failure to read the file, including an unset propertiesFile, ends up in the
            // catch below and is rethrown as a BuildException.
            properties.load(new FileInputStream(this.propertiesFile));
            // Attachment, sender and receiver are required. cc and subject may stay null.
            this.attachmentFile = this.tryToGetProperty(properties, KEY_ATTACHMENT, this.attachmentFile, false);
            this.cc = this.tryToGetProperty(properties, KEY_CC, this.cc, true);
            this.sender = this.tryToGetProperty(properties, KEY_SENDER, this.sender, false);
            this.receiver = this.tryToGetProperty(properties, KEY_RECEIVER, this.receiver, false);
            this.subject = this.tryToGetProperty(properties, KEY_SUBJECT, this.subject, true);
            //call the SendMail module
            ArrayList array = new ArrayList();
            // The arguments are passed as pairs: -s subject, -f attachment, -r receiver, and -c cc
            // only when cc is present.
            array.add("-s");
            array.add(this.subject);
            array.add("-f");
            array.add(attachmentFile);
            array.add("-r");
            array.add(receiver);
            if (this.cc != null && this.cc.length() > 0) {
                array.add("-c");
                array.add(cc);
            }
            String[] args = new String[array.size()];
            array.toArray(args);
            SendMail.main(args);
        } catch (Exception e) {
            throw new BuildException(e);
        }
    }
}
