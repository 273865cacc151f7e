package com.i2.explore.srmsecure;

/**
 * Generic exception class for crypto functions.
 */

public class CryptoException extends Exception
{ 
 
    /**
     * Creates a new instance of
     * <code>CryptoException</code> without detail message.
     */
    public CryptoException() {
    }

    /**
     * Constructs an instance of
     * <code>CryptoException</code> with the specified detail message.
     * @param msg the detail message.
     */
    public CryptoException(String msg) {
        super(msg);
    }  
  
}

// End of file
