package de.dalladex.eagle.http;

import com.sun.net.ssl.internal.ssl.Provider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.Security;

/**
 * Class to download data via HTTP using HTTPS
 *
 */
public class HTTPSClient {

    /**
     * PrintSteam for outputing messages
     */
    protected PrintStream out = null;

    /**
     * Constructor
     *
     * @param	out	PrintSteam for outputing messages.
     */
    public HTTPSClient(PrintStream out) {
        this.out = out;
        // Both settings apply to the whole JVM, not just this client, and they are made again each
        // time an instance is constructed.
        System.setProperty("java.protocol.handler.pkgs", "com.sun.net.ssl.internal.www.protocol");
        Security.addProvider(new Provider());
    }

    /**
     * Fetches data from a part of a website.
     *
     * @return			Fetched binary data
     */
    public byte[] read(String urlStr) throws IOException, MalformedURLException {
        URL url = new URL(urlStr);
        byte[] buffer = new byte[4096];
        long startTime = System.currentTimeMillis();
        URLConnection urlConnection = url.openConnection();
        InputStream is = urlConnection.getInputStream();
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        int read = 0;
        // Reads until the stream reports end of data (-1). The whole body is held in memory, so
        // large downloads need matching heap.
        while (read != -1) {
            read = is.read(buffer);
            if (read != -1) {
                outStream.write(buffer, 0, read);
            }
        }
        // Reports the byte count and the elapsed time, measured from before the connection was
        // opened.
        out.println(outStream.size() + " bytes received in " + (System.currentTimeMillis() - startTime) + " ms.");
        return (outStream.toByteArray());
    }
}
