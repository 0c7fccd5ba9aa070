/*
 * Runs a script on a remote server over RMI and prints the resulting log on the console. main
 * turns the command line into a server name, a script file, target names and -D properties, and
 * the constructor does the rest. The constructor sends a start log record and analyzes the script
 * locally, writing the analyzer's messages into a shared log list. It then marks the requested
 * targets, sends the script for execution only if no errors or warnings were recorded, sends a
 * closing log record and prints the log. The requests go out in a fixed order: start record,
 * script (when allowed), final record.
 */
package de.dalladex.eagle.script;

import de.dalladex.eagle.Eagle;
import de.dalladex.eagle.ErrorObject;
import de.dalladex.eagle.clientserver.CommandConstants;
import de.dalladex.eagle.clientserver.CommandObjectLog;
import de.dalladex.eagle.clientserver.CommandObjectScript;
import de.dalladex.eagle.clientserver.EagleServer;
import de.dalladex.util.ArrayListOutputStream;
import de.dalladex.util.rmi.RMISender;

import java.io.PrintStream;
import java.util.ArrayList;

public class ExecuteScript {

    /**
     * The whole run happens inside the constructor. targets holds plain target-name Strings and
     * arrayProperties holds the ScriptPropertiesObject entries that main builds.
     */
    public ExecuteScript(String server, String script, ArrayList targets, ArrayList arrayProperties) {
        // Taken once and passed to both log records, so the start record and the final record
        // carry the same start time.
        long startTime = System.currentTimeMillis();
        RMISender sender = new RMISender(null, server, EagleServer.RMI_PORT, EagleServer.SERVICE_EXECUTE);
        sender.setTextOnly(true);
        //this ArrayList holds the log and other warnings or error messages
        ArrayList log = new ArrayList();
        ErrorObject errorObject = new ErrorObject();
        CommandObjectLog commandObjectLogStart = new CommandObjectLog(log, errorObject,
                CommandConstants.COMMAND_SCRIPT_START, CommandConstants.MODE_NO_MODE, startTime);
        sender.sendRequest(commandObjectLogStart);
        // The analyzer prints through a stream wrapped around the log list, so its messages can
        // end up in the same log that is sent to the server and printed at the end.
        ScriptAnalyzer analyzer = new ScriptAnalyzer(new PrintStream(new ArrayListOutputStream(log)), script);
        ArrayList arrayTargets = analyzer.getTargets();
        //set the "check" flag of the targets passed by the user
        for (int i = 0; i < targets.size(); i++) {
            for (int ii = 0; ii < arrayTargets.size(); ii++) {
                TargetObject tmpTarget = (TargetObject) arrayTargets.get(ii);
                if (tmpTarget.targetname.equals((String) targets.get(i))) {
                    tmpTarget.check = true;
                }
            }
        }
        CommandObjectScript commandObject = new CommandObjectScript(script, arrayTargets, arrayProperties, log, errorObject);
        //send the analyzer target list and the params to the server
        if (errorObject.noErrorsAndWarnings()) {
            // The reply replaces the local command object, and its log and error object replace
            // the local ones. The final record and the console output therefore show the server's
            // result.
            commandObject = (CommandObjectScript) sender.sendRequest(commandObject);
            log = commandObject.getLog();
            errorObject = commandObject.getErrorObject();
        }
        //a script execution has finished - send the resulting log to the server
        CommandObjectLog commandObjectLog = new CommandObjectLog(log, errorObject, commandObject.getCommandType(), CommandConstants.MODE_NO_MODE,
                startTime);
        sender.sendRequest(commandObjectLog);
        //print the log of the run
        for (int i = 0; i < log.size(); i++) {
            System.out.println(log.get(i));
        }
    }

    /**
     * Called for the help options and for any malformed or unknown argument; each of those callers
     * exits with -1 right after.
     */
    public static void printUsage() {
        System.out.println(ExecuteScript.class.getName() + " options");
        System.out.println("options:");
        System.out.println("-server <" + Eagle.getProductName() + " server, default is localhost>");
        System.out.println("-script <Script to execute, default is build.xml>");
        System.out.println("-D<prop>=<value> <Property to pass to the engine as property>");
        System.out.println();
        System.out.println("All other params are targets, default is \"init\".");
    }

    /**
     * starts the application
     */
    public static void main(String args[]) {
        //parse startup arguments
        String script = "build.xml";
        String server = "localhost";
        ArrayList targets = new ArrayList();
        ArrayList properties = new ArrayList();
        // -script, -server and the help options match case-insensitively, while -D and "--" match
        // case-sensitively. -script and -server take the next argument as their value by advancing
        // optind.
        for (int optind = 0; optind < args.length; optind++) {
            if (args[optind].toLowerCase().equals("-script")) {
                script = args[++optind];
            } else if (args[optind].toLowerCase().equals("-server")) {
                server = args[++optind];
            } else if (args[optind].startsWith("-D")) {
                //Get property
                String full = args[optind];
                // The split happens at the first '='. -Dversion=1.2 gives key "version" and value
                // "1.2", and -Da=b=c gives key "a" and value "b=c".
                int index = full.indexOf("=");
                if (index < 0) {
                    System.out.println("Passed property \"" + args[optind] + "\" is in wrong format!");
                    printUsage();
                    System.exit(-1);
                }
                String key = full.substring(2, index);
                String value = full.substring(index + 1);
                properties.add(new ScriptPropertiesObject(key, null, value));
            } //help
            else if (args[optind].toLowerCase().equals("--help")) {
                printUsage();
                System.exit(-1);
            } else if (args[optind].toLowerCase().equals("-help")) {
                printUsage();
                System.exit(-1);
            } else if (args[optind].toLowerCase().equals("-?")) {
                printUsage();
                System.exit(-1);
            } else if (args[optind].equals("--")) {
                optind++;
                break;
            } else if (!args[optind].startsWith("-")) {
                targets.add(args[optind]);
            } else {
                System.out.println("ExecuteScript: unknown parameter " + args[optind]);
                printUsage();
                System.exit(-1);
            }
        }
        new ExecuteScript(server, script, targets, properties);
    }
}
