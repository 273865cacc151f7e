package com.i2.explore.srmsecure;

/**
 * Generic exception class for crypto functions.
 */

public class SRMSecureException extends Exception
{ 
  /**
     * Creates a new instance of
     * <code>SRMSecureException</code> without detail message.
     */
  public SRMSecureException() 
  {
  }
  
  /**
     * Constructs an instance of
     * <code>SRMSecureException</code> with the specified detail message.
     * @param msg the detail message.
     */
  public SRMSecureException(String msg) 
  {
    super(msg);
  }  

  public SRMSecureException(CryptoException ce) 
  {
    super(ce);
  }
  
}

// End of file
