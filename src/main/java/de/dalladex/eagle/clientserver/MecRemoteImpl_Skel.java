/*
 * Dispatcher on the server side for the remote interface's single operation. It checks the call's
 * method number and hash, reads the one serialized argument, calls MecRemoteImpl.execute and
 * writes the result back. Any other method number or hash is rejected with an exception.
 */
package de.dalladex.eagle.clientserver;

public final class MecRemoteImpl_Skel
    implements java.rmi.server.Skeleton
{
    /**
     * Index 0 is the only operation, matching case 0 in dispatch.
     */
    private static final java.rmi.server.Operation[] operations = {
	new java.rmi.server.Operation("java.lang.Object execute(java.lang.Object)")
    };
    
    private static final long interfaceHash = -762960461323416012L;
    
    public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall call, int opnum, long hash)
	throws java.lang.Exception
    {
	// A negative opnum means the caller named the method by hash, and only the one known hash maps
	// to operation 0. Otherwise the hash must equal interfaceHash.
	if (opnum < 0) {
	    if (hash == -58480644580075969L) {
		opnum = 0;
	    } else {
		throw new java.rmi.UnmarshalException("invalid method hash");
	    }
	} else {
	    if (hash != interfaceHash)
		throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
	}
	
	MecRemoteImpl server = (MecRemoteImpl) obj;
	switch (opnum) {
	case 0:	// execute(Object)
	{
	    Object $param_Object_1;
	    try {
		java.io.ObjectInput in = call.getInputStream();
		$param_Object_1 = (Object) in.readObject();
	    } catch (java.io.IOException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } catch (java.lang.ClassNotFoundException e) {
		throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
	    } finally {
		// Releases the input stream even when reading fails, and before execute runs.
		call.releaseInputStream();
	    }
	    Object $result = server.execute($param_Object_1);
	    try {
		// true marks a normal result rather than an exception.
		java.io.ObjectOutput out = call.getResultStream(true);
		out.writeObject($result);
	    } catch (java.io.IOException e) {
		throw new java.rmi.MarshalException("error marshalling return", e);
	    }
	    break;
	}
	default:
	    throw new java.rmi.UnmarshalException("invalid method number");
	}
    }
    
    public java.rmi.server.Operation[] getOperations() {
	// Returns a clone, so callers cannot replace entries in the shared static array.
	return (java.rmi.server.Operation[]) operations.clone();
    }
    
}
