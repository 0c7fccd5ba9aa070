/*
 * Stand-in for com.sun.net.ssl.internal.ssl.Provider, which Java 17 no longer has.
 * A plain security provider under the old name; the JDK's own JSSE does the TLS work.
 */
package com.sun.net.ssl.internal.ssl;

public final class Provider extends java.security.Provider
{
	public Provider()
	{
		// Registers no algorithms, unlike the old JSSE provider; Security.addProvider returns -1
		// for it, as the JDK already has a SunJSSE.
		super( "SunJSSE", "1.0", "Stand-in: TLS is done by the JDK's own JSSE provider" );
	}
}
