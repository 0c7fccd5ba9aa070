/*
 * Splits one SAP export that holds several IDOCs into one export file per IDOC, then converts each
 * of those files with SAPParser. The reader is consumed in order: scanService first collects the
 * leading record section, then scanIdocs is called again and again to copy one IDOC per call.
 * transformAllIDOCs comes last and reads the idocs list. Each written file repeats the record
 * section and wraps the IDOC's lines in segment-section and IDOC markers, so it can be parsed on
 * its own.
 */
package de.dalladex.eagle.formatparser.sap;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class SplitSAPExport {
	/**
	 * Lines of the record section, up to and including the END_RECORD_SECTION line, copied at the
	 * head of every split file.
	 */
	protected ArrayList serviceArray = null;
	/**
	 * IDOC names in the order found; scanIdocs adds to it and transformAllIDOCs reads it.
	 */
	protected ArrayList idocs = new ArrayList();

	public SplitSAPExport(String inFile,String path,String version) throws Exception{
		// Ensures a trailing separator, so "out" becomes "out/" and file names can be appended
		// directly.
		if( !path.endsWith("/") && !path.endsWith("\\")){
			path = path + "/";
		}
		BufferedReader in = new BufferedReader (new FileReader (inFile));
		System.out.println("Scanning record section...");
		this.serviceArray = this.scanService(in);
		System.out.println("Scanning segment section...");
		boolean idocFound = true;
		// scanIdocs returns true after each complete IDOC and false once input ends.
		while( idocFound ){
			idocFound = this.scanIdocs(in,path);
		}
		System.out.println("All splitted IDOCs written.");
		System.out.println("Transforming all created idocs to m-e-c eagle formatdescriptions...");
		this.transformAllIDOCs(path,version);
		in.close();
	}


	/**
	 * Converts each split file with SAPParser. Version "4.0b" and IDOC "X1" give path +
	 * "SAP.R3.4.0b.X1.xml". A failure is printed and the loop moves on to the next IDOC.
	 */
	protected void transformAllIDOCs(String path, String version){
		for( int i=0;i<this.idocs.size();i++){
			String idocName = this.idocs.get(i).toString();
			String outFile = path + idocName + ".export";
			try{
				new SAPParser(outFile, path + "SAP.R3." + version + "." + idocName + ".xml","SAP","R3",version,idocName);
			}catch(Exception e){System.out.println("Fatal error in transformation...Better forget this format!");}
		}
	}


	/**
	 * Skips lines until the first whitespace-separated token is BEGIN_IDOC and takes the next
	 * token as the name. It then copies lines into the new file until a line starting with
	 * END_IDOC.
	 */
	protected boolean scanIdocs(BufferedReader in, String path) throws IOException{
		String currentLine, idocName = "";
		while( true ){
			//read the next line
			currentLine = in.readLine();
			if( currentLine == null ){
				// Input ended before another BEGIN_IDOC, so there are no more IDOCs.
				return(false);
			}
			StringTokenizer st = new StringTokenizer (currentLine);
			if (st.hasMoreTokens () ){
				String token = st.nextToken ();
				if( token.equals("BEGIN_IDOC")){
					//found a new idoc
					idocName = st.nextToken();
					System.out.println("Found IDOC: " + idocName);

					//write the current idoc to a new file
					File exportFile = this.resolveExportFile(path, idocName);
					BufferedWriter out = new BufferedWriter (new FileWriter (exportFile));
					// The name is recorded only after the file opened.
					this.idocs.add(idocName);
					//write the record section
					for( int i=0;i<this.serviceArray.size();i++){
						out.write( this.serviceArray.get(i).toString());
						out.newLine();
					}
					out.write("BEGIN_SEGMENT_SECTION");
					out.newLine();
					// The BEGIN_IDOC line is written again with just the name, so other tokens on
					// the original line are dropped.
					out.write("BEGIN_IDOC" + " " + idocName);
					out.newLine();
					while( true ){
						currentLine = in.readLine ();
						if( currentLine == null ){
							// Input ended inside an IDOC. Its name is already in idocs, so
							// transformAllIDOCs still tries it.
							return(false);
						}
						StringTokenizer stInner = new StringTokenizer (currentLine);
						if (stInner.hasMoreTokens () ){
							token = stInner.nextToken ();
							if( token.equals("END_IDOC") ){
								// The END_IDOC line is kept verbatim, then the segment section is
								// closed to match the BEGIN_SEGMENT_SECTION written above.
								out.write(currentLine);
								out.newLine();
								out.write("END_SEGMENT_SECTION");
								out.newLine();
								out.flush();
								out.close();
								return(true);
							}
						}
						// Every other line is copied unchanged, blank lines included.
						out.write(currentLine);
						out.newLine();
					}
				}


			}
		}
	}


	/**
	 * Compares canonical paths, so ".." parts and links are resolved first. With path "out/", the
	 * name "../x" resolves outside "out" and throws.
	 */
	private File resolveExportFile(String path, String idocName) throws IOException{
		File base = new File(path).getCanonicalFile();
		File target = new File(path + idocName + ".export").getCanonicalFile();
		String prefix = base.getPath();
		// The trailing separator stops a sibling folder such as "out2" from passing as a prefix
		// match for "out".
		if( !prefix.endsWith(File.separator) ){
			prefix = prefix + File.separator;
		}
		if( !target.getPath().startsWith(prefix) ){
			throw new IOException("IDOC name leads outside of the output folder: " + idocName);
		}
		return(target);
	}


	/**
	 * Collects lines until one whose first token is END_RECORD_SECTION and includes that line. It
	 * leaves the reader positioned just after it for scanIdocs.
	 */
	protected ArrayList scanService(BufferedReader in) throws IOException{
		ArrayList servAr = new ArrayList();
		while( true ){
			//read the next line of the record section
			String currentLine = in.readLine();
			StringTokenizer st = new StringTokenizer (currentLine);
			if (st.hasMoreTokens () ){
				String token = st.nextToken ();
				if( token.equals("END_RECORD_SECTION")){
					servAr.add(currentLine);
					return(servAr);
				}
			}
			// Lines with no tokens are kept too, so the header is copied exactly.
			servAr.add(currentLine);
		}
	}

	/**
	*	Main method to run the splitter via console
	*/
	public static void main(String[] args) {
		// Needs the export file, the output folder and a version string; any other count prints
		// usage and exits with -1.
		if (args.length != 3 ){
			System.out.println("usage: java de.dalladex.eagle.formatparser.sap.SplitSAPExport <exported file> <path to write exports to> <version, e.g. 4.0b>");
			System.exit(-1);
		}
		try {
			new SplitSAPExport(args[0],args[1],args[2]);
		}catch (Exception e){
			System.out.println(e);
			e.printStackTrace();
			System.exit(-1);
		}
	}
}
