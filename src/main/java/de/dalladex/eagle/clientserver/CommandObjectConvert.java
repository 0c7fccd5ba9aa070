package de.dalladex.eagle.clientserver;

import de.dalladex.eagle.ErrorObject;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * The abstract class that defines the fundamental attributes of the cms convert
 * command object for further client-server communication. That class contains
 * some methods to easily create command objects. This class does not contain
 * any content data.
 *
 *
 */
public abstract class CommandObjectConvert extends CommandObject implements
        Serializable {

    /**
     * Creates new CommandObject, adds informations about the client os and user
     *
     * @param errorObject
     *            error object used to pass cross component error informations
     *            on the server side
     * @param log
     *            protocoll on the server side (e.g. a launcher writes in it
     *            before logging to the result file)
     * @param source
     *            name of the source file
     * @param target
     *            name of the target file
     */
    public CommandObjectConvert(final ArrayList log,
            final ErrorObject errorObject, final String source,
            final String target) {
        // The super call has already added the request line with its timestamp, so these entries
        // follow it in the log.
        super(log, errorObject);
        // Source and target details are logged only when both names are given. If either is null,
        // nothing is added beyond the request line.
        if ((source != null) && (target != null)) {
            final File sourceFile = new File(source);
            final String sourceName = sourceFile.getAbsolutePath();
            // For a missing source file, lastModified() and length() both return 0, so the log
            // shows 0 bytes and the epoch date rather than failing.
            final long sourceLastModifiedDate = sourceFile.lastModified();
            final long sourceLength = sourceFile.length();
            final File targetFile = new File(target);
            final String targetName = targetFile.getAbsolutePath();
            this.logList.add((new StringBuffer()).append("   Source: ")
                    .append(sourceName).append("(").append(sourceLength)
                    .append(" bytes)").toString());
            this.logList.add((new StringBuffer()).append(
                    "           Last modified at ").append(
                    (new Date(sourceLastModifiedDate)).toGMTString())
                    .toString());
            this.logList.add((new StringBuffer()).append("   Target: ").append(
                    targetName).toString());
            // The empty entry separates this header block from later log lines.
            this.logList.add("");
        }
    }
}
