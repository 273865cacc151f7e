/*
 * Command-line tool and static helpers that encrypt and decrypt text through CryptoGraph,
 * accepting only the three built-in key strings. encrypt prepends a six-character tag, chosen by
 * the key, to CryptoGraph's output, and decrypt drops the first six characters before handing the
 * rest to CryptoGraph with the given key. Any other key fails with an "Authorization Failure"
 * SRMSecureException, and each CryptoException from CryptoGraph is rethrown wrapped in
 * SRMSecureException.
 */
package com.i2.explore.srmsecure;

public class SRMSecure
{
  // XJS key
  private static final String XJS_KEY =
    "rO0ABXNyAB5jb20uc3VuLmNyeXB0by5wcm92aWRlci5ERVNLZXlrNJw12hVomAIAAVsAA2tleXQAAltCeHB1cgACW0Ks8xf4BghU4AIAAHhwAAAACCqbvK5i1TIT";

  // SRM key
  private static final String SRM_KEY =
    "rO0ABXNyAB5jb20uc3VuLmNyeXB0by5wcm92aWRlci5ERVNLZXlrNJw12hVomAIAAVsAA2tleXQAAltCeHB1cgACW0Ks8xf4BghU4AIAAHhwAAAACEmw/Uoj32Rw";

  // EXU key
  private static final String EXU_KEY =
    "rO0ABXNyAB5jb20uc3VuLmNyeXB0by5wcm92aWRlci5ERVNLZXlrNJw12hVomAIAAVsAA2tleXQAAltCeHB1cgACW0Ks8xf4BghU4AIAAHhwAAAACBMZev09aIq/";

  // XJS pre-key
  private static final String XJS_PRE_KEY = "{1xjs}";

  // SRM pre-key
  private static final String SRM_PRE_KEY = "{1srm}";

  // EXU pre-key
  private static final String EXU_PRE_KEY = "{1exu}";

  /**
   * Each of the three tags, for example "{1xjs}", is six characters long, which is how decrypt
   * knows how much to strip.
   */
  private static final int PRE_KEY_LEN = 6;

  // A utility class should not be instantiated.
  private SRMSecure()
  {
  }

  private static String generateKey()
    throws SRMSecureException
  {
    try
    {
      return CryptoGraph.getKey();
    }
    catch (CryptoException ce)
    {
      throw new SRMSecureException(ce);
    }

  }

  /**
   * Keys are matched by exact string equality, so a null key throws NullPointerException rather
   * than the authorization failure.
   */
  public static String encrypt(String data, String key)
    throws SRMSecureException
    {
      try
      {
        if (key.equals(XJS_KEY))
        {
          return XJS_PRE_KEY + CryptoGraph.encrypt(data, key);
        }
        else if (key.equals(SRM_KEY))
        {
          return SRM_PRE_KEY + CryptoGraph.encrypt(data, key);
        }
        else if (key.equals(EXU_KEY))
        {
          return EXU_PRE_KEY + CryptoGraph.encrypt(data, key);
        }
        else
        {
          throw new SRMSecureException("Authorization Failure");
        }
      }
      catch (CryptoException ce)
      {
        throw new SRMSecureException(ce);
      }
    }

  public static String decrypt(String encryptedPassword, String key)
    throws SRMSecureException
    {
      // strip the pre-key prefix
      encryptedPassword = encryptedPassword.substring(PRE_KEY_LEN);

      // The stripped tag is not compared with the key, so the result depends only on which allowed
      // key is passed; input shorter than six characters has already thrown
      // StringIndexOutOfBoundsException outside this try.
      try
      {
        if (key.equals(XJS_KEY))
        {
          return CryptoGraph.decrypt(encryptedPassword, key);
        }
        else if (key.equals(SRM_KEY))
        {
          return CryptoGraph.decrypt(encryptedPassword, key);
        }
        else if (key.equals(EXU_KEY))
        {
          return CryptoGraph.decrypt(encryptedPassword, key);
        }
        else
        {
          throw new SRMSecureException("Authorization Failure");
        }
      }
      catch (CryptoException ce)
      {
        throw new SRMSecureException(ce);
      }
    }

  public static void main(String[] args)
    throws Exception
  {
    // Exactly one argument (type only) or three (type, data, key) are accepted, so "genkey" runs
    // alone and the other types need data and key.
    if ((args.length < 1) || (args.length == 2) || (args.length > 3))
    {
      System.out.println("USAGE: java SRMSecure type [data] [key]");
      return;
    }

    String type = args[0];
    String data = null;
    String key = null;

    if (args.length > 1)
    {
      data = args[1];
      key = args[2];
    }

    // With a single argument, data and key stay null and encrypt or decrypt throw
    // NullPointerException; an unrecognised type prints nothing.
    if (type.equals("encrypt"))
    {
      String encryptedData = encrypt(data, key);

      System.out.println("encryptedData = " + encryptedData);
    }
    else if (type.equals("decrypt"))
    {

      String decryptedData = decrypt(data, key);

      System.out.println("decryptedData = " + decryptedData);
    }
    else if (type.equals("genkey"))
    {
      String generatedKey = generateKey();

      System.out.println("generatedKey = " + generatedKey);
    }
  }

}

// End of file
