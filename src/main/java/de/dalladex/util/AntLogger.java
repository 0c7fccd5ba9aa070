package de.dalladex.util;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Date;

import org.apache.tools.ant.BuildEvent;
import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.BuildListener;

/**
 * This class serves as logger for the ant project
 */
public class AntLogger implements BuildListener {

    /**
     * Opened in read-write mode and kept open for the listener's lifetime; nothing in this class
     * closes it.
     */
    protected RandomAccessFile logFile;
    protected long startTime;

    /** Construct a blank AntLogger */
    public AntLogger() {
	super();
        this.startTime = System.currentTimeMillis();
        try{
            File checkFile = new File( "logfile.log");
            if( checkFile.exists()){
                System.out.println( "Appending log to "+checkFile.getCanonicalPath());
            }else{
                System.out.println( "Creating new log "+checkFile.getCanonicalPath());
                checkFile.createNewFile();
            }
            // Opens the same file that was checked above, through a relative path, so it lands in
            // the working directory.
            logFile = new RandomAccessFile( "./logfile.log", "rw");
            // Seeking to the current length makes every write append instead of overwriting an
            // existing log from its start.
            logFile.seek( checkFile.length());
            this.write( "********************************************");
            this.writeTimeStamp( "New Build started." );
            this.write( "********************************************");
        }catch( Exception e ){
            System.out.println( "Error inizializing log: "+e );
        }
    }

    
    /**
     * Handle a build started event by recording the current time
     */
    public void buildStarted(BuildEvent event) {
        // Resets the clock so the total time covers the build itself, not the time since this
        // listener was constructed.
        this.startTime = System.currentTimeMillis();
    }

    protected void write( String s){
        try{
            // Uses the platform default charset and a bare newline regardless of operating system.
            logFile.write( (s+"\n").getBytes());
        }catch( Exception e ){
            System.out.println( e );
        }
    }
    protected void writeTimeStamp( String s){
            write( new Date().toGMTString()+": "+s );   
    }
    /**
       * Handle a build finished event.
       */
    public void buildFinished(BuildEvent event) {
            // A null exception means the build succeeded.
            Throwable cause = event.getException();
            
            if (cause == null) {
                    write( "Build was successfull." );
            } else {
                write( "Build failed");
                if( cause instanceof BuildException ){
                    write( cause.toString());
                    // A BuildException may wrap a deeper cause; only one level of nesting is
                    // written.
                    cause = ((BuildException)cause).getException();
                    if( cause != null ){
                        write( "Nested exception: "+cause );
                    }
                }else{
                    write( "Exception: "+cause );
                }
            }

            // Calculate and print the total build time
            writeTimeStamp( "Total time: " + formatTime(System.currentTimeMillis() - startTime));
            write( "");
    }

   /** Print the target name to the log file */
    public void targetStarted(
        BuildEvent event) {
            write( "" );
            write( "--------------------------------------------");
            writeTimeStamp( "New Target ("+event.getTarget().getName()+")");
            write( "--------------------------------------------");
    }

    /** Fired when a target has finished. We don't need specific action on this
     *  event. So the methods are empty.
     */
    public void targetFinished(BuildEvent event) {
    }

    /** Fired when a task is started. We don't need specific action on this
     *  event. So the methods are empty.
     */
    public void taskStarted(BuildEvent event) {
    }

    /** Fired when a task has finished. We don't need specific action on this
     *  event. So the methods are empty.
     */
    public void taskFinished(BuildEvent event) {
    }


    /** Write a message to the log file. */
    public void messageLogged(BuildEvent event) {

        // Messages with no target, such as project level ones, are dropped.
        if (event.getTarget() == null) { // A global message
            return;
        }
        write( event.getMessage() );
    }

    /**
    * Helper method to format the specified amount of
    * time in milliseconds as a string.
    */
    private static String formatTime(long milliseconds) {
        // Integer division truncates; for example 125400 ms gives 125 seconds and 2 minutes,
        // printed as "2 minutes 5 seconds".
        long seconds = milliseconds / 1000;
        long minutes = seconds / 60;

        if (minutes > 0) {
            return (minutes + " minutes " + (seconds % 60) + " seconds");
        } else {
            return (seconds + " seconds");
        }
    }
}
