/*
 * Generates launcher scripts as text files for either Windows batch or Unix shell, chosen by an
 * integer platform code. The constructor passes that code to createScripts, which opens four files
 * in the target directory and fills each one through the writer for that platform. The four files
 * differ only in the main class passed to the writer, and the universal starter passes an empty
 * class name. The Windows writer builds its classpath by listing the library directory while the
 * scripts are being generated, so the jar list is fixed inside the script. The Unix writer instead
 * emits shell loops that collect jars each time the script runs. main calls the constructor twice,
 * once per platform, with the same arguments.
 */
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Creates start scripts for windows, unix and the jCLASS utility for all platforms
 */
public class StartScriptCreator{
	/**
	 * Platform code for shell output; with any code other than this or OS_WIN, createScripts still
	 * creates the four files, but with no extension and no content.
	 */
	public static final int OS_UNIX = 1;
	public static final int OS_WIN = 2;

	/**
	 * Creating an instance writes all the files; an IOException from any file propagates out of
	 * the constructor and leaves the files already written in place.
	 */
	public StartScriptCreator(int os, String productName, String version, String build, String shortName, String path, String jlibPath) throws IOException{
		if(os==OS_WIN){
			System.out.println("Creating WINDOWS start scripts");
		}
		if(os==OS_UNIX){
			System.out.println("Creating universal UNIX start scripts");
		}
		this.createScripts(productName,version,build,shortName,os,path,jlibPath);
		System.out.println("done.");
	}

	/**
	 * Writes the client, server, universal and help scripts in that order. Example with path
	 * "dist", shortName "eg" and OS_WIN: "dist/eg-client.bat", "dist/eg-server.bat",
	 * "dist/jstart.bat", "dist/eg-help.bat". FileWriter truncates any existing file of the same
	 * name.
	 */
	protected void createScripts(String productName, String version, String build, String shortName, int os, String path, String jlibPath) throws IOException{
		BufferedWriter writer;
		String extension="";
	  if(os==OS_WIN){
			extension=".bat";
	  }
		if(os==OS_UNIX){
			extension=".sh";
	  }
		// Without a trailing separator the concatenation would glue the directory to the file
		// name, so "dist" plus "eg-client.bat" would become "disteg-client.bat". Either separator
		// is accepted, and java.io.File also takes a forward slash on Windows.
		if(!path.endsWith("\\") && !path.endsWith("/")){
			path+="/";
		}
		//create OS specific scripts
		//(1) client start script
		File fileClient = new File(path+shortName+"-client"+extension);
		// FileWriter encodes text in the platform default charset, so the umlaut characters in the
		// Windows messages come out in that encoding.
		writer = new BufferedWriter(new FileWriter( fileClient));
		System.out.println("\tCreating client start script "+fileClient.getAbsoluteFile());
		if(os==OS_WIN){
			this.writeStartScriptWindows(writer,productName,version,build,"de.dalladex.eagle.Eagle",jlibPath);
	  }
		if(os==OS_UNIX){
			this.writeStartScriptUnix(writer,productName,version,build,"de.dalladex.eagle.Eagle");
	  }
		// The writer variable is reused for each file, so each stream is closed before the next
		// file is opened.
		writer.flush();
		writer.close();

		//(2) server start script
		File fileServer = new File(path+shortName+"-server"+extension);
		writer = new BufferedWriter(new FileWriter( fileServer));
		System.out.println("\tCreating server start script "+fileServer.getAbsoluteFile());
		if(os==OS_WIN){
			this.writeStartScriptWindows(writer,productName,version,build,"de.dalladex.eagle.clientserver.EagleServer",jlibPath);
	  }
		if(os==OS_UNIX){
			this.writeStartScriptUnix(writer,productName,version,build,"de.dalladex.eagle.clientserver.EagleServer");
	  }
		writer.flush();
		writer.close();
		//create the universal universal jclass starter
		File fileStart = new File(path+"jstart"+extension);
		writer = new BufferedWriter(new FileWriter( fileStart));
		System.out.println("\tCreating universal class starter "+fileStart.getAbsoluteFile());
		if(os==OS_WIN){
			this.writeStartScriptWindows(writer,productName,version,build,"",jlibPath);
	  }
		if(os==OS_UNIX){
			this.writeStartScriptUnix(writer,productName,version,build,"");
	  }
		writer.flush();
		writer.close();
		//help starter script
		File fileHelp = new File(path+shortName+"-help"+extension);
		writer = new BufferedWriter(new FileWriter( fileHelp));
		System.out.println("\tCreating standalone help starter script "+fileHelp.getAbsoluteFile());
		if(os==OS_WIN){
			this.writeStartScriptWindows(writer,productName,version,build,"de.dalladex.eagle.EagleHelpStandalone",jlibPath);
	  }
		if(os==OS_UNIX){
			this.writeStartScriptUnix(writer,productName,version,build,"de.dalladex.eagle.EagleHelpStandalone");
	  }
		writer.flush();
		writer.close();
	}

	/**Returns a classpath String with all files of the passed directory in it*/
	protected String getAllJars(String jarDir){
		// jarDir must name an existing directory; otherwise listFiles returns null and the loop
		// throws NullPointerException. Every entry is taken, whether file or directory, with no
		// filter on extension, and listFiles gives no guaranteed order.
		File dir = new File(jarDir);
		File[] jars = dir.listFiles();
		// The result starts with jarDir itself and adds "jlib/" plus each entry name, joined by
		// ";" with no trailing separator. Example: jarDir "lib" holding a.jar and b.zip gives
		// "lib;jlib/a.jar;jlib/b.zip", and an empty directory gives "lib;".
		StringBuffer classPath = new StringBuffer(jarDir+";");
		for(int i=0;i<jars.length;i++){
			classPath.append( "jlib/"+jars[i].getName() );
			if(i<jars.length-1){
				classPath.append(";");
			}
		}
		return(classPath.toString());
	}

	/**Creates the universal start script for unix platforms*/
	protected void writeStartScriptUnix(BufferedWriter writer, String productName, String version, String build, String classToExecute) throws IOException{
		// The shebang has to be the very first line for the script to run under sh. The body saves
		// the working directory, finds the home directory, sources a user rc file, finds java,
		// builds the classpath, launches the class, and restores the environment.
		writer.write("#!/bin/sh");writer.newLine();
		writer.write("#");writer.newLine();
		writer.write("# ---------------------------------------------------------------------------");writer.newLine();
		writer.write( "# "+productName+" starter script for unix(es)");writer.newLine();
		writer.write("# author: A.Example "); writer.newLine();
		writer.write("# --------------------------------------------------------------------------- ");writer.newLine();
		writer.write("# Copyright (C) Example Corp");writer.newLine();
		writer.write("#");writer.newLine();
		writer.write("# This program is free software; you can redistribute it and/or");writer.newLine();
		writer.write("# modify it under the terms of the Mozilla Public License");writer.newLine();
		writer.write("# as published by the Mozilla Software Foundation");writer.newLine();
		writer.write("# http://www.mozilla.org/MPL");writer.newLine();writer.write("#");writer.newLine();
		writer.write("# This program is distributed in the hope that it will be useful,");writer.newLine();
		writer.write("# but WITHOUT ANY WARRANTY; without even the implied warranty of");writer.newLine();
		writer.write("# MERCHANTABILITY or FITNESS FOR A PARTICULAR PURPOSE.  See the");writer.newLine();
		writer.write("# Mozilla Public License for more details.");writer.newLine();
		writer.write("# ---------------------------------------------------------------------------");writer.newLine();
		writer.newLine();
		writer.write("# (1) determine current working directory and current classpath");writer.newLine();
		writer.newLine();
		// The caller's directory is kept so the script can cd back both at the end and before
		// exiting when java is missing.
		writer.write("LAST_WORKING_DIRECTORY=`pwd`");writer.newLine();
		writer.newLine();
		writer.write("# (2) try to determine install directory, jump to it");writer.newLine();
		// The home directory is looked up only when the variable is empty. If $0 is an existing
		// file (the script was called with a path), its directory is used; otherwise which locates
		// the script on PATH. Example: calling "./eg-client.sh" gives ".".
		writer.write("if [ -z \"${EAGLE_HOME}\" ] ; then        # when no eagle-home is set ...");writer.newLine();
		writer.write("  if [ -f $0 ] ; then                   # call not via PATH");writer.newLine();
		writer.write("    EAGLE_HOME=`dirname \"$0\"`");writer.newLine();
		writer.write("  else                                  # call via PATH");writer.newLine();
		writer.write("    EAGLE_PATH=`which \"$0\"`");writer.newLine();
		writer.write("    EAGLE_HOME=`dirname \"${EAGLE_PATH}\"`");writer.newLine();
		writer.write("  fi");writer.newLine();
		writer.write("fi");writer.newLine();
		writer.write("cd \"${EAGLE_HOME}\"");writer.newLine();
		writer.write("# (3) launch");writer.newLine();
		// The caller's classpath is saved so it can be appended after the script's own entries and
		// put back at the end.
		writer.write("OLD_CLASSPATH=\"${CLASSPATH}\"");writer.newLine();
		writer.write("# (*) run customized eaglerc");writer.newLine();
		// The rc file is sourced with "." so any variables it sets, such as EAGLE_HOME or
		// JAVA_HOME, take effect in this shell for the later steps.
		writer.write("if [ -f \"$HOME/.eagle/eaglerc\" ] ; then");writer.newLine();
		writer.write("  . \"$HOME/.eagle/eaglerc\"");writer.newLine();
		writer.write("fi");writer.newLine();
		// The home lookup runs again after the rc file, so a home directory that file sets or
		// clears is honoured before the final cd.
		writer.write("# (2) try to determine install directory, jump to it");writer.newLine();
		writer.write("if [ -z \"${EAGLE_HOME}\" ] ; then        # when no eagle-home is set ...");writer.newLine();
		writer.write("  if [ -f \"$0\" ] ; then                 # call not via PATH");writer.newLine();
		writer.write("    EAGLE_HOME=`dirname \"$0\"`");writer.newLine();
		writer.write("  else                                  # call via PATH");writer.newLine();
		writer.write("    EAGLE_PATH=`which \"$0\"`");writer.newLine();
		writer.write("    EAGLE_HOME=`dirname \"${EAGLE_PATH}\"`");writer.newLine();
		writer.write("  fi");writer.newLine();
		writer.write("fi");writer.newLine();
		writer.write("cd \"${EAGLE_HOME}\"                      # jump to install directory");writer.newLine();
		writer.write("echo -e \"Eagle home directory set to: `pwd`\\n\"");writer.newLine();
		// Replacing a relative home such as "." with the absolute pwd makes every classpath entry
		// built below absolute, so the entries stay valid after the script changes directory
		// again.
		writer.write("EAGLE_HOME=`pwd`");writer.newLine();
		writer.write("# (3) try to determine java home directory");writer.newLine();
		// With JAVA_HOME unset, java is taken from PATH and JAVA_HOME becomes the parent of its
		// bin directory, e.g. /usr/bin/java gives "/usr/bin/..". If java is not on PATH, the
		// script returns to the caller's directory and exits with status 1. With JAVA_HOME set,
		// the script uses JAVA_HOME/bin/java.
		writer.write("if [ -z \"${JAVA_HOME}\" ] ; then         # when no java-home is set ...");writer.newLine();
		writer.write("  JAVA_BIN=`which java`");writer.newLine();
		writer.write("if [ -z \"${JAVA_BIN}\" ] ; then");writer.newLine();
		writer.write("  cd \"${LAST_WORKING_DIRECTORY}\"");writer.newLine();
		writer.write("  echo -e \"NO JAVA found. Please set your PATH or JAVA_HOME.\\n\"");writer.newLine();
		writer.write("  exit 1");writer.newLine();
		writer.write("fi");writer.newLine();
		writer.write("JAVA_BINDIR=`dirname \"${JAVA_BIN}\"`");writer.newLine();
		writer.write("JAVA_HOME=\"${JAVA_BINDIR}/..\"");writer.newLine();
		writer.write("# possibly you need this work around:");writer.newLine();
		writer.write("#   cd ${JAVA_HOME}");writer.newLine();
		writer.write("#   JAVA_HOME=`pwd`");writer.newLine();
		writer.write("#   cd ${EAGLE_HOME}");writer.newLine();
		writer.write("else");writer.newLine();
		writer.write("  JAVA_BINDIR=\"${JAVA_HOME}/bin\"");writer.newLine();
		writer.write("  JAVA_BIN=\"${JAVA_HOME}/bin/java\"");writer.newLine();
		writer.write("fi");writer.newLine();
		writer.write("\"${JAVA_BIN}\" -version                  # print java version");writer.newLine();
		writer.write("echo -e \"Java home directory set to: ${JAVA_HOME}\\n\"");writer.newLine();
		writer.write("# (4) determine classpath");writer.newLine();
		// The base entries come first and are joined with ":", the Unix path separator; the loops
		// below append after them in the order written.
		writer.write("CLASSPATH=\".:${EAGLE_HOME}:${EAGLE_HOME}/eagle.jar:${EAGLE_HOME}/eaglehelp:${EAGLE_HOME}/jlib\"");writer.newLine();
		writer.write("for i in ${EAGLE_HOME}/jlib/*.jar ; do  # all JARs in jlib directory");writer.newLine();
		writer.write("  if [ -f \"$i\" ] ; then");writer.newLine();
		writer.write("    CLASSPATH=\"${CLASSPATH}:$i\"");writer.newLine();
		writer.write("  fi");writer.newLine();
		writer.write("done");writer.newLine();
		writer.write("for i in ${EAGLE_HOME}/jlib/*.zip ; do  # all ZIPs in jlib directory");writer.newLine();
		writer.write("  if [ -f \"$i\" ] ; then");writer.newLine();
		writer.write("    CLASSPATH=\"${CLASSPATH}:$i\"");writer.newLine();
		writer.write("  fi");writer.newLine();
		writer.write("done");writer.newLine();
		// The -d test keeps only subdirectories here, since the jar and zip files were already
		// added by the two loops above.
		writer.write("for i in ${EAGLE_HOME}/jlib/* ; do      # all dirs in jlib directory");writer.newLine();
		writer.write("  if [ -d \"$i\" ] ; then");writer.newLine();
		writer.write("    CLASSPATH=\"${CLASSPATH}:$i\"");writer.newLine();
		writer.write("  fi");writer.newLine();
		writer.write("done");writer.newLine();
		writer.write("                                        # all JARs in tomcat directory");writer.newLine();
		writer.write("for i in ${EAGLE_HOME}/tomcat/classes/*.jar ; do");writer.newLine();
		writer.write("  if [ -f \"$i\" ] ; then");writer.newLine();
		writer.write("    CLASSPATH=\"${CLASSPATH}:$i\"");writer.newLine();
		writer.write("  fi");writer.newLine();
		writer.write("done");writer.newLine();
		writer.write("                                        # all dirs in tomcat directory");writer.newLine();
		writer.write("for i in ${EAGLE_HOME}/tomcat/classes/* ; do");writer.newLine();
		writer.write("  if [ -d \"$i\" ] ; then");writer.newLine();
		writer.write("    CLASSPATH=\"${CLASSPATH}:$i\"");writer.newLine();
		writer.write("  fi");writer.newLine();
		writer.write("done");writer.newLine();
		writer.write("                                        # user classes");writer.newLine();
		// A classes directory under the user's home is added only when it exists, followed by the
		// jars and subdirectories inside it.
		writer.write("if [ -d \"${HOME}/.eagle/classes\" ] ; then");writer.newLine();
		writer.write("  CLASSPATH=\"${CLASSPATH}:${HOME}/.eagle/classes\"");writer.newLine();
		writer.write("                                       # all JARs in user classes");writer.newLine();
		writer.write("  for i in ${HOME}/.eagle/classes/*.jar ; do");writer.newLine();
		writer.write("    if [ -f \"$i\" ] ; then");writer.newLine();
		writer.write("      CLASSPATH=\"${CLASSPATH}:$i\"");writer.newLine();
		writer.write("    fi");writer.newLine();
		writer.write("  done");writer.newLine();
		writer.write("                                        # all directories in user classes");writer.newLine();
		writer.write("  for i in ${HOME}/.eagle/classes/* ; do");writer.newLine();
		writer.write("    if [ -d \"$i\" ] ; then");writer.newLine();
		writer.write("      CLASSPATH=\"${CLASSPATH}:$i\"");writer.newLine();
		writer.write("    fi");writer.newLine();
		writer.write("  done");writer.newLine();
		writer.write("fi");writer.newLine();
		writer.write("                                        # JDK-Libs");writer.newLine();
		// The JDK's tools.jar is appended when present. Otherwise a warning class is run with the
		// classpath built so far and the fixed arguments shown, and the launch still goes ahead
		// afterwards.
		writer.write("if [ -f \"${JAVA_HOME}/lib/tools.jar\" ] ; then");writer.newLine();
		writer.write("  CLASSPATH=\"${CLASSPATH}:${JAVA_HOME}/lib/tools.jar\"");writer.newLine();
		writer.write("else");writer.newLine();
		writer.write("  ${JAVA_BIN} -cp \"${CLASSPATH}\" de.dalladex.eagle.install.StartupWarning properties/eagle.properties 17351");writer.newLine();
		writer.write("fi");writer.newLine();
		// The caller's classpath goes last, so entries found by the script take precedence in
		// class lookup.
		writer.write("if [ -n \"${OLD_CLASSPATH}\" ] ; then     # append old classpath");writer.newLine();
		writer.write("  CLASSPATH=\"${CLASSPATH}:${OLD_CLASSPATH}\"");writer.newLine();
		writer.write("fi");writer.newLine();
		writer.write("echo -e \"Using CLASSPATH: ${CLASSPATH}\\n\"");writer.newLine();
		writer.write("# (5) start class");writer.newLine();
		writer.write("echo \"-----------------------------------------------------------------\"");writer.newLine();
		writer.write("echo \"Launching class: $1\"");writer.newLine();
		writer.write("echo \"-----------------------------------------------------------------\"");writer.newLine();
		writer.write("echo \"\"");writer.newLine();
		// classToExecute is spliced in verbatim, and "$@" passes each script argument as its own
		// word, keeping embedded spaces. The heap is fixed at 64 MB, both initial and maximum.
		writer.write("${JAVA_BIN} -Xmx64M -Xms64M -cp \"${CLASSPATH}\" " +  classToExecute + " \"$@\"");writer.newLine();
		writer.write("# (6) restore environment");writer.newLine();
		// An originally empty classpath is unset rather than left as an empty string.
		writer.write("if [ -z \"${OLD_CLASSPATH}\" ] ; then");writer.newLine();
		writer.write("  unset CLASSPATH");writer.newLine();
		writer.write("else");writer.newLine();
		writer.write("  CLASSPATH=\"${OLD_CLASSPATH}\"");writer.newLine();
		writer.write("fi");writer.newLine();
		writer.write("# (3) restore environment");writer.newLine();
		// No newLine follows this last write, so the file ends without a trailing line break.
		writer.write("cd \"${LAST_WORKING_DIRECTORY}\"");
	}

	/**Creates start scripts for microsoft windows platforms*/
	protected void writeStartScriptWindows(BufferedWriter writer, String productName, String version, String build, String classToExecute, String jlibPath) throws IOException{
		//possible entries of java home dir!
		String[] possibleJavaHomeBase = {"\\Programme\\","\\Program Files\\","\\","\\JAVA\\"};
		// Every base is paired with every directory name, giving 4 × 4 = 16 candidate JDK homes,
		// e.g. "\Program Files\" + "JDK1.3\" gives "\Program Files\JDK1.3\". The leading backslash
		// makes each candidate relative to the root of the current drive.
		String[] possibleJavaHomeDir = {"JDK1.2.1\\","JDK1.2.2\\","JDK1.3\\","JDK1.3.0_01\\"};
		//-----------------------------------------------------------------------------------------------------------------
		writer.write("@echo off");writer.newLine();
		writer.write("rem ---------------------------------------------------------------------------");writer.newLine();
		writer.write("rem "+productName+" "+version+" "+build+" java class start script");writer.newLine();
		writer.write("rem ---------------------------------------------------------------------------");writer.newLine();
	  	writer.write("rem Copyright (C) Example Corp");writer.newLine();
	  	writer.write("rem");writer.newLine();
	  	writer.write("rem This program is free software; you can redistribute it and/or");writer.newLine();
	  	writer.write("rem modify it under the terms of the Mozilla Public License");writer.newLine();
	  	writer.write("rem as published by the Mozilla Software Foundation");writer.newLine();
	  	writer.write("rem http://www.mozilla.org/MPL");writer.newLine();
	  writer.write("rem");writer.newLine();
	  writer.write("rem This program is distributed in the hope that it will be useful,");writer.newLine();
	  writer.write("rem but WITHOUT ANY WARRANTY; without even the implied warranty of");writer.newLine();
	  writer.write("rem MERCHANTABILITY or FITNESS FOR A PARTICULAR PURPOSE.  See the");writer.newLine();
	  writer.write("rem Mozilla Public License for more details.");writer.newLine();
	  writer.write("rem ---------------------------------------------------------------------------");writer.newLine();
	  writer.write("rem Usage: jstart <class> [parameter]");writer.newLine();
	  writer.write("rem ---------------------------------------------------------------------------");writer.newLine();
	  writer.newLine();writer.newLine();
	  writer.write("echo "+productName+" "+version+" "+build+" java class start script for DOS/Windows");writer.newLine();
	  writer.write("echo Copyright (C) Example Corp");writer.newLine();
		writer.write("echo ---------------------------------------------------------------------------");writer.newLine();
		// create a environment and call a java main class
	  writer.write(":CreateEnvironment");writer.newLine();
	  writer.write("rem -- call user resource batch if exists");writer.newLine();
	  // The user rc batch is looked up relative to the current directory and run with call, so
	  // control comes back to this script afterwards.
	  writer.write("if exist .\\.eagle\\eaglerc.bat call .\\.eagle\\eaglerc.bat");writer.newLine();
	  writer.write("rem -- if eagle home environment is set, jump to this directory");writer.newLine();
	  // cd /d also changes drive, which a plain cd to a path on another drive would not do.
	  writer.write("if NOT \"%EAGLE_HOME%\" == \"\" cd /d %EAGLE_HOME%");writer.newLine();writer.newLine();
		writer.write("echo."); writer.newLine();
	  writer.write("echo set eagle home directory to:"); writer.newLine();
	  // A bare cd prints the current directory, which shows the user which home directory was
	  // chosen.
	  writer.write("cd"); writer.newLine();
	  writer.write("echo.");writer.newLine();writer.newLine();
	  writer.write("rem -- check whether eagle classes can be found");writer.newLine();
	  // The presence of eagle.jar in the current directory confirms the home directory. If it is
	  // missing, an English and German message is printed and control jumps to End, whose pause
	  // keeps the console window open.
	  writer.write("if exist .\\eagle.jar goto SearchJavaHome");writer.newLine();
	  writer.write("echo *** ERROR! The eagle home directory was not found! ***");writer.newLine();
	  writer.write("echo Please change to the eagle home directory and try it again.");writer.newLine();
	  writer.write("echo Or set the EAGLE_HOME environment in your AUTOEXEC.BAT file.");writer.newLine();
	  writer.write("echo Make the entry:");writer.newLine();
	  writer.write("echo.");writer.newLine();
	  writer.write("echo    SET EAGLE_HOME=your_Eagle_install_directory");writer.newLine();
	  writer.write("echo.");writer.newLine();
	  writer.write("echo into your AUTOEXEC.BAT file.");writer.newLine();
	  writer.write("echo.");writer.newLine();
	  writer.write("echo We will stop the programm execution now.");writer.newLine();
	  writer.write("echo.");writer.newLine();
	  writer.write("echo *** FEHLER! Eagle-Installationsverzeichnis nicht gefunden! ***");writer.newLine();
	  writer.write("echo Wechseln Sie bitte in Ihr Eagle-Programmverzeichnis und versuchen");writer.newLine();
	  writer.write("echo es erneut. Oder setzen Sie die EAGLE_HOME Umgebungs-Variable in");writer.newLine();
	  writer.write("echo Ihrer AUTOEXEC.BAT. F\u00fcgen Sie dazu den Eintrag:");writer.newLine();
	  writer.write("echo.");writer.newLine();
	  writer.write("echo    SET EAGLE_HOME=<Ihr_Eagle_Programmverzeichnis>");writer.newLine();
	  writer.write("echo.");writer.newLine();
	  writer.write("echo in Ihre AUTOEXEC.BAT ein.");writer.newLine();
	  writer.write("echo.");writer.newLine();
	  writer.write("echo Wir brechen die Programmausfuehrung nun ab.");writer.newLine();
	  writer.write("echo.");writer.newLine();
	  writer.write("goto End");writer.newLine();writer.newLine();
	  writer.write(":SearchJavaHome");writer.newLine();
	  writer.write("rem -- if no java home environment is set, print a warning message");writer.newLine();
	  // A set JAVA_HOME skips the probing. This line gets no newLine of its own, because each
	  // probe block below starts with one.
	  writer.write("if NOT \"%JAVA_HOME%\" == \"\" goto RunIt");
	  // The labels run from check0 to check15. Each block tests for lib\tools.jar under one
	  // candidate, jumps to the next label if it is missing, and otherwise sets JAVA_HOME and
	  // jumps to RunIt. Example: i=0, ii=0 writes ":check0", tests
	  // "\Programme\JDK1.2.1\lib\tools.jar" and on a miss goes to check1.
	  int checkNo=0;
	  for(int i=0;i<possibleJavaHomeBase.length;i++){
	  	for(int ii=0;ii<possibleJavaHomeDir.length;ii++){
	  		writer.newLine();				writer.write(":check"+checkNo);checkNo++;writer.newLine();
	  		String nextLabel="check"+checkNo;
	  		// Only the final pair (i=3, ii=3, label check15) sends a miss to JavaNotFound instead
	  		// of a check label that does not exist.
	  		if(i==possibleJavaHomeBase.length-1 && ii==possibleJavaHomeDir.length-1){nextLabel="JavaNotFound";}
	  		writer.write("if NOT exist \""+possibleJavaHomeBase[i]+possibleJavaHomeDir[ii]+"lib\\tools.jar\" goto "+nextLabel);writer.newLine();
	  		writer.write("SET JAVA_HOME="+possibleJavaHomeBase[i]+possibleJavaHomeDir[ii]);writer.newLine();
	  		// The missing line break is supplied by the newLine at the start of the next block, or
	  		// by the newLines before the JavaNotFound label.
	  		writer.write("goto RunIt");
	  	}
	  }
	  // This block runs only when no candidate matched. It prints the warnings and runs the
	  // warning class, then falls through into RunIt, so the launch is still attempted.
	  writer.newLine();writer.newLine();writer.write(":JavaNotFound");writer.newLine();
	  writer.write("echo *** WARNING! No JAVA_HOME environment is set! ***");writer.newLine();
	  writer.write("echo Some runtime problems can occure your "+productName);writer.newLine();
	  writer.write("echo system. Sorry, but anything will not work.");writer.newLine();
	  writer.write("echo Install the Java Runtime Environment. We recommend the");writer.newLine();
	  writer.write("echo sun JDK 1.3. You can get it from http://java.sun.com/");writer.newLine();
	  writer.write("echo Set your JAVA_HOME to your JDK installation directory.");writer.newLine();
	  writer.write("echo Add the entry:");writer.newLine();
	  writer.write("echo.");writer.newLine();
	  writer.write("echo    SET JAVA_HOME=<your_JDK_directory>");writer.newLine();
	  writer.write("echo.");writer.newLine();
	  writer.write("echo into your AUTOEXEC.BAT file.");writer.newLine();
	  writer.write("echo.");writer.newLine();
	  writer.write("echo We will try to start it nevertheless...");writer.newLine();
	  writer.write("echo.");writer.newLine();
	  writer.write("echo *** WARNUNG! Keine JAVA_HOME Umgebung gesetzt! ***");writer.newLine();
	  writer.write("echo Moeglicherweise werden einige Funktionen nicht verfuegbar");writer.newLine();
	  writer.write("echo sein oder fehlerhaft laufen. Installieren Sie eine Java");writer.newLine();
	  writer.write("echo Runtime Umgebung. Wir empfehlen das sun JDK 1.3, das");writer.newLine();
	  writer.write("echo Sie unter http://java.sun.com/ beziehen k\u00f6nnen. Und setzen");writer.newLine();
	  writer.write("echo Sie nach erfolgreicher Installation die JAVA_HOME Umgebungs-");writer.newLine();
	  writer.write("echo Variable auf Ihr JDK-Installationsverzeichnis.");writer.newLine();
	  writer.write("echo Fuegen Sie dazu den Eintrag:");writer.newLine();
	  writer.write("echo.");writer.newLine();
	  writer.write("echo    SET JAVA_HOME=<Ihr_JDK_Verzeichnis>");writer.newLine();
	  writer.write("echo.");writer.newLine();
	  writer.write("echo in Ihre AUTOEXEC.BAT ein.");writer.newLine();
	  writer.write("echo.");writer.newLine();
	  writer.write("echo Trotzdem probieren wir es zu starten...");writer.newLine();
	  writer.write("rem send a warning message to the user..");writer.newLine();
	  // This step uses java from PATH with only the main jar on the classpath, because at this
	  // point JAVA_HOME has not been set.
	  writer.write("java -classpath ./eagle.jar de.dalladex.eagle.install.StartupWarning properties/eagle.properties 17351");writer.newLine();
	  writer.newLine();writer.write(":RunIt");writer.newLine();
	  writer.write("echo Java found in PATH:");writer.newLine();
	  writer.write("java -version");writer.newLine();
	  writer.write("echo.");writer.newLine();
	  // getAllJars runs while the script is being generated, so the jar list is written into the
	  // batch file. Jars added to the directory later appear only after the scripts are
	  // regenerated.
	  writer.write("echo Using CLASSPATH: \".;./eagle.jar;./eaglehelp;./jlib;"+this.getAllJars(jlibPath)+";jlib/merlot;%JAVA_HOME%/lib/tools.jar\"");writer.newLine();
	  writer.write("echo.");writer.newLine();
	  writer.write("echo ---------------------------------------------------------------------------");writer.newLine();
	  writer.write("echo Launching class: de.dalladex.eagle.Eagle");writer.newLine();
	  writer.write("echo ---------------------------------------------------------------------------");writer.newLine();
	  writer.write("echo.");writer.newLine();
	  writer.write("");writer.newLine();
	  // Only %1 to %9 are forwarded, so a tenth or later argument is dropped. The heap is fixed at
	  // 64 MB, as in the Unix script.
	  writer.write("java -Xmx64M -Xms64M -classpath \".;./eagle.jar;./eaglehelp;./jlib;"+this.getAllJars(jlibPath)+";jlib/merlot;%JAVA_HOME%/lib/tools.jar\" " + classToExecute + " %1 %2 %3 %4 %5 %6 %7 %8 %9");writer.newLine();
	  // Jumping past End skips the pause, so a normal run closes without waiting for a key; End is
	  // reached only from the home-not-found branch.
	  writer.write("goto RealEnd");writer.newLine();writer.newLine();
	  writer.write(":End");writer.newLine();
	  writer.write("pause");writer.newLine();writer.newLine();
	  writer.write(":RealEnd");writer.newLine();
	}

	public static void main(String[] args){
		// Exactly six arguments are required. Note the order: the short name is args[2] and the
		// long product name is args[3].
		if(args.length!=6){
			System.out.println("StartScriptCreator <path> <jlibpath> <productShortName> <productLongName> <version> <build>");
			System.exit(-1);
		}
		String path = args[0];
		String jlibPath = args[1];
		String productName = args[3];
		String version = args[4];
		String build = args[5];
		String shortName = args[2];
		// Both platforms write into the same directory; an exception in the Windows pass skips the
		// Unix pass. The catch only prints the exception, so main then returns normally.
		try{
			System.out.println("Start script creator for "+productName+" "+version+" "+build);
			new StartScriptCreator(StartScriptCreator.OS_WIN,productName,version,build,shortName,path,jlibPath);
			new StartScriptCreator(StartScriptCreator.OS_UNIX,productName,version,build,shortName,path,jlibPath);
		}
		catch(Exception e){
			System.out.println(e);
		}
	}
}
