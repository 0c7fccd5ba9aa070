package de.dalladex.util;

/** This class serves to support version dependent Java tasks */
public class JVMUtil{
    
    public static final String JAVA_1_0 = "java 1.0x";
    public static final String JAVA_1_1 = "java 1.1x";
    public static final String JAVA_1_2 = "java 1.2x";
    public static final String JAVA_1_3 = "java 1.3x";
    
    /**
     * Detects the JVM version (1.0x-1.3x) by probing for classes
     * introduced in each version
     */
    public static String detectJavaVersion(){
        // "UNKNOWN" is overwritten immediately, so it is never returned.
        String version = "UNKNOWN";
        try{
            // Each assignment is reached only if the class probed before it was found; the first
            // missing class leaves the last version set.
            version="java 1.0x";
            Class.forName( "java.lang.Void" );
            version="java 1.1x";
            Class.forName( "java.lang.ThreadLocal" );
            version="java 1.2x";
            Class.forName( "java.lang.StrictMath" );
            version="java 1.3x";
        }catch( java.lang.ClassNotFoundException cnfe ){
        }
        return( version );
    }
    
}
